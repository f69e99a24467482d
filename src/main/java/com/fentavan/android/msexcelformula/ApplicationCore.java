/*
 * Sets up the Realm database once per process and keeps one default instance in the static realm
 * field, opened on startup and closed in onTerminate.
 */
package com.fentavan.android.msexcelformula;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ApplicationCore extends Application {
    public static Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
        // requiring a migration.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(11L)
                .build();

        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onTerminate() {
        realm.close();
        super.onTerminate();
    }
}
