// Stand-in for Realm's ProxyState: the Realm, row and flags of one managed object.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * The model argument is dropped here, while Realm's ProxyState keeps it.
     */
    public ProxyState(E model) {
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public void a(Row row) {
        this.row = row;
    }

    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public BaseRealm a() {
        return realm;
    }

    public Row b() {
        return row;
    }

    public boolean c() {
        return acceptDefaultValue;
    }

    public boolean e() {
        return underConstruction;
    }

    public void f() {
        underConstruction = false;
    }
}
