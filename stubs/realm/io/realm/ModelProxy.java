// Stand-in for the statics of the linked models' generated proxies, called by the checked-in ones.
package io.realm;

import android.util.JsonReader;

import java.util.Map;

import org.json.JSONObject;

import io.realm.internal.RealmObjectProxy;

abstract class ModelProxy {

    /**
     * Returns null in this stub, while Realm's generated proxies return the managed copy of the
     * object.
     */
    static <E> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return null;
    }

    static <E> E createDetachedCopy(E object, int depth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return null;
    }

    static <E> E createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return null;
    }

    static <E> E createUsingJsonStream(Realm realm, JsonReader reader) {
        return null;
    }

    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return 0;
    }

    static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return 0;
    }
}
