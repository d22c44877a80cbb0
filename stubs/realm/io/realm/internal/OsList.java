// Stand-in for Realm's OsList: only the members the generated proxies name.
package io.realm.internal;

public class OsList {

    public OsList(Row row, long column) {
    }

    public long size() {
        return 0;
    }

    public void addRow(long row) {
    }

    public void setRow(long position, long row) {
    }

    public void removeAll() {
    }
}
