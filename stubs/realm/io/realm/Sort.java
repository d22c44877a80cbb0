// Stand-in for Realm's Sort (sort order).
package io.realm;

public enum Sort {
    ASCENDING
}
