// Stand-in for Realm's RealmResults: the rows a query matched when it ran (not auto-updating).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }
}
