// Stand-in for Realm's RealmSchema: only the member the generated proxies name.
package io.realm;

import io.realm.internal.ColumnInfo;

class RealmSchema {

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }
}
