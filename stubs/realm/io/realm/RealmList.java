// Stand-in for Realm's RealmList: a plain list of linked objects.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

import io.realm.internal.OsList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    // This constructor and isManaged: named by the generated proxies only.
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
    }

    public boolean isManaged() {
        return false;
    }

    public E first() {
        return get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    /** The items sorted by the field (ascending, the app's only order); the list stays as it is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort order) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(Comparator.comparing(item -> (Comparable) RealmQuery.value(item, field)));
        return sorted;
    }
}
