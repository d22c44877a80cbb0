// Stand-in for Realm's OrderedRealmCollection: the list type the adapters show.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
