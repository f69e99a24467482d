// Stand-in for Realm's ColumnInfo: the column indexes a generated proxy resolves in its table.
package io.realm;

import io.realm.internal.Table;

public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    // The column's index in the table, or -1 when the table has no column of that name.
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        for (long i = 0; i < table.b(); i++) {
            if (table.b(i).equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
