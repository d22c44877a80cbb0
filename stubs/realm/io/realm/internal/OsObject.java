// Stand-in for Realm's OsObject: only the members the generated proxies name.
package io.realm.internal;

public interface OsObject {

    static long createRow(Table table) {
        return 0;
    }

    static long createRowWithPrimaryKey(Table table, long column, Object primaryKey) {
        return 0;
    }
}
