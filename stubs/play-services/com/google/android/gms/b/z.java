// Stand-in for Play services' obfuscated protobuf-nano helpers, on InternalNano: the lazy-init
// lock and arrays' equality and hash.
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class z {
    public static final Object c = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(Object[] x, Object[] y) {
        return InternalNano.equals(x, y);
    }

    public static int a(Object[] x) {
        return InternalNano.hashCode(x);
    }
}
