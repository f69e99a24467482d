// Stand-in for Realm's RealmFieldType: the column types the generated proxy uses.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING
}
