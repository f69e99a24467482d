// Stand-in for Realm's Table: named, typed columns (from an OsObjectSchemaInfo) and rows of cells, in memory.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final String name;
    private final OsObjectSchemaInfo columns;
    final List<Object[]> rows = new ArrayList<>();

    Table(String name, OsObjectSchemaInfo columns) {
        this.name = name;
        this.columns = columns;
    }

    // A new row: 0 in each required integer column, null elsewhere.
    public Row addRow() {
        Object[] cells = new Object[columns.names.size()];
        for (int i = 0; i < cells.length; i++) {
            // A required string column starts at null in this stub, where Realm's core gives an
            // empty string.
            if (columns.types.get(i) == RealmFieldType.INTEGER && !columns.nullable.get(i)) {
                cells[i] = 0L;
            }
        }
        rows.add(cells);
        return new Row(this, rows.size() - 1);
    }

    public long b() {
        return columns.names.size();
    }

    public String b(long col) {
        return columns.names.get((int) col);
    }

    public RealmFieldType c(long col) {
        return columns.types.get((int) col);
    }

    public boolean a(long col) {
        return columns.nullable.get((int) col);
    }

    public boolean d() {
        return columns.primaryKey >= 0;
    }

    public long c() {
        return columns.primaryKey;
    }

    public String i() {
        return name;
    }

    public void a(long col, long row, long value, boolean isDefault) {
        rows.get((int) row)[(int) col] = value;
    }

    public void a(long col, long row, String value, boolean isDefault) {
        rows.get((int) row)[(int) col] = value;
    }

    public void a(long col, long row, boolean isDefault) {
        rows.get((int) row)[(int) col] = null;
    }
}
