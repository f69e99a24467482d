// Stand-in for Realm's SharedRealm: the tables of one Realm file, in memory.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public final class SharedRealm {
    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    /**
     * Only the path is kept and no file is opened, unlike Realm's SharedRealm.
     */
    public SharedRealm(String path) {
        this.path = path;
    }

    public Table createTable(String name, OsObjectSchemaInfo columns) {
        Table table = new Table(name, columns);
        tables.put(name, table);
        return table;
    }

    public boolean a(String name) {
        return tables.containsKey(name);
    }

    public Table b(String name) {
        return tables.get(name);
    }

    public String g() {
        return path;
    }
}
