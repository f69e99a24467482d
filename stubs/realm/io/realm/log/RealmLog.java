// Stand-in for Realm's RealmLog: a warning to Android's log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void a(String format, Object... args) {
        Log.w("REALM", String.format(format, args));
    }
}
