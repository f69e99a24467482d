// Stand-in for Realm's Sort: the one order the app asks for.
package io.realm;

public enum Sort {
    ASCENDING
}
