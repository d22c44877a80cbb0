// Stand-in for Realm's ProxyState: only the members the generated proxies name (never run here).
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    ProxyState(E model) {
    }

    BaseRealm getRealm$realm() {
        return null;
    }

    void setRealm$realm(BaseRealm realm) {
    }

    Row getRow$realm() {
        return null;
    }

    void setRow$realm(Row row) {
    }

    boolean getAcceptDefaultValue$realm() {
        return false;
    }

    void setAcceptDefaultValue$realm(boolean acceptDefault) {
    }

    List<String> getExcludeFields$realm() {
        return null;
    }

    void setExcludeFields$realm(List<String> excluded) {
    }

    boolean isUnderConstruction() {
        return false;
    }

    void setConstructionFinished() {
    }

    /**
     * Does nothing in this stub, while Realm throws IllegalArgumentException for an unmanaged,
     * deleted or other-Realm object.
     */
    void checkValidObject(RealmModel value) {
    }
}
