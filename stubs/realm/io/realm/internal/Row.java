// Stand-in for Realm's Row: only the members the generated proxies name.
package io.realm.internal;

public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long column);

    double getDouble(long column);

    void setDouble(long column, double value);

    String getString(long column);

    void setString(long column, String value);

    void setNull(long column);

    boolean isNullLink(long column);

    long getLink(long column);

    void setLink(long column, long value);

    void nullifyLink(long column);

    OsList getModelList(long column);
}
