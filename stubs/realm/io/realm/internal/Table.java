// Stand-in for Realm's Table: only the members the generated proxies name.
package io.realm.internal;

public interface Table {

    long NO_MATCH = -1;

    long getNativePtr();

    String getName();

    Row getUncheckedRow(long row);

    long findFirstLong(long column, long value);

    void setNull(long column, long row, boolean isDefault);

    void setString(long column, long row, String value, boolean isDefault);

    void setDouble(long column, long row, double value, boolean isDefault);

    void setLink(long column, long row, long value, boolean isDefault);

    static long nativeFindFirstInt(long table, long column, long value) {
        // Always 0 in this stub, meaning row 0 matched, while Realm returns the matching row index
        // or NO_MATCH (-1).
        return 0;
    }

    static void nativeSetNull(long table, long column, long row, boolean isDefault) {
    }

    static void nativeSetString(long table, long column, long row, String value, boolean isDefault) {
    }

    static void nativeSetDouble(long table, long column, long row, double value, boolean isDefault) {
    }

    static void nativeSetLink(long table, long column, long row, long value, boolean isDefault) {
    }

    static void nativeNullifyLink(long table, long column, long row) {
    }

    static void throwDuplicatePrimaryKeyException(Object value) {
    }
}
