// Stand-in for Realm's RealmModel marker interface (Realm's native core cannot load on a JVM).
package io.realm;

public interface RealmModel {
}
