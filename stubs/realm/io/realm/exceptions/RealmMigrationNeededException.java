// Stand-in for Realm's RealmMigrationNeededException: a stored schema that does not match the model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
