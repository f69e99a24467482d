// Stand-in for Realm's RealmResults: a List of stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    // Orders these results themselves (ascending, the one order the app asks) and returns them.
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String field, Sort order) {
        Collections.sort(this, (x, y) -> ((Comparable<Object>) Realm.value(x, field)).compareTo(Realm.value(y, field)));
        return this;
    }

    public void deleteAllFromRealm() {
        synchronized (realm.store) {
            for (E item : this) {
                realm.store.list(item.getClass()).remove(item);
            }
        }
        clear();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, new ArrayList<>(this));
    }
}
