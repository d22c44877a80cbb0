// Stand-in for Realm's BaseRealm: only the members the generated proxies name (never run here).
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * checkIfValid does nothing in this stub, unlike Realm, which throws IllegalStateException when
 * the Realm is closed or used from another thread.
 */
abstract class BaseRealm {

    static ThreadLocal<RealmObjectContext> objectContext;

    long threadId;

    String getPath() {
        return null;
    }

    void checkIfValid() {
    }

    <E extends RealmModel> E get(Class<E> clazz, long row, boolean acceptDefault, List<String> excluded) {
        return null;
    }

    RealmSchema getSchema() {
        return null;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return null;
    }

    <E extends RealmModel> E copyToRealm(E object) {
        return null;
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefault, List<String> excluded) {
        return null;
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey, boolean acceptDefault,
            List<String> excluded) {
        return null;
    }

    static final class RealmObjectContext {

        BaseRealm getRealm() {
            return null;
        }

        Row getRow() {
            return null;
        }

        ColumnInfo getColumnInfo() {
            return null;
        }

        boolean getAcceptDefaultValue() {
            return false;
        }

        List<String> getExcludeFields() {
            return null;
        }

        void set(BaseRealm realm, Row row, ColumnInfo info, boolean acceptDefault, List<String> excluded) {
        }

        void clear() {
        }
    }
}
