// Stand-in for Realm's Case: the one casing the app asks for.
package io.realm;

public enum Case {
    INSENSITIVE
}
