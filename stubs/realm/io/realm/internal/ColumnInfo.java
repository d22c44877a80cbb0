// Stand-in for Realm's ColumnInfo: only the members the generated proxies name.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int count) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String name, OsObjectSchemaInfo info) {
        return 0;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
