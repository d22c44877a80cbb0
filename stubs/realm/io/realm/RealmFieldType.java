// Stand-in for Realm's RealmFieldType: the column types the generated proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER, DOUBLE, STRING, OBJECT, LIST
}
