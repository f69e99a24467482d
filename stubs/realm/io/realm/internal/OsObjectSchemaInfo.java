// Stand-in for Realm's OsObjectSchemaInfo: the columns a class's table is made with.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final List<String> names = new ArrayList<>();
    final List<RealmFieldType> types = new ArrayList<>();
    final List<Boolean> nullable = new ArrayList<>();
    long primaryKey = -1;

    public static class Builder {
        private final OsObjectSchemaInfo info = new OsObjectSchemaInfo();

        /**
         * The class name is dropped here, and the indexed flag below, while Realm's builder keeps
         * both.
         */
        public Builder(String className) {
        }

        public Builder a(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            if (primaryKey) {
                info.primaryKey = info.names.size();
            }
            info.names.add(name);
            info.types.add(type);
            info.nullable.add(!required);
            return this;
        }

        public OsObjectSchemaInfo a() {
            return info;
        }
    }
}
