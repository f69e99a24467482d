// Stand-in for Realm's RealmObjectProxy: what a generated proxy implements.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void a();

    ProxyState<?> d();
}
