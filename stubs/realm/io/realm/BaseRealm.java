// Stand-in for Realm's BaseRealm: the thread, path and open state of a Realm instance, and the
// thread's object context a generated proxy reads while it is constructed.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    static final ThreadLocal<RealmObjectContext> g_3 = ThreadLocal.withInitial(RealmObjectContext::new);
    /**
     * Realm instances throw when used from a thread other than their own; this stub records the
     * thread id but never compares it.
     */
    final long c = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    void e() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    String f() {
        return configuration.file.getPath();
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm a() {
            return realm;
        }

        Row b() {
            return row;
        }

        ColumnInfo c() {
            return columnInfo;
        }

        boolean d() {
            return acceptDefaultValue;
        }

        List<String> e() {
            return excludeFields;
        }
    }
}
