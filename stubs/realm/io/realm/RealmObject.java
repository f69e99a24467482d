// Stand-in for Realm's RealmObject (Realm's native core cannot load on a JVM): the base of the models.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {
    public RealmObject() {
        // As Realm's bytecode transformer does: a proxy takes its object context before its own body runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).d();
        return state.b() != null && !state.a().closed;
    }
}
