// Stand-in for Realm's RealmConfiguration: the file under Realm.init's files dir, and its schema version.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(File file, long schemaVersion, boolean deleteRealmIfMigrationNeeded) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // A negative version is kept as given in this stub, unlike Realm, which throws
            // IllegalArgumentException.
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), "default.realm"), schemaVersion, deleteRealmIfMigrationNeeded);
        }
    }
}
