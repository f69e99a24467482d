// Stand-in for Realm's Row: one row of a Table, read and written cell by cell.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table b() {
        return table;
    }

    public long c() {
        return index;
    }

    public long f(long col) {
        return (Long) table.rows.get((int) index)[(int) col];
    }

    public String k(long col) {
        return (String) table.rows.get((int) index)[(int) col];
    }

    public void a(long col, long value) {
        table.a(col, index, value, false);
    }

    public void a(long col, String value) {
        table.a(col, index, value, false);
    }

    public void c(long col) {
        table.a(col, index, false);
    }
}
