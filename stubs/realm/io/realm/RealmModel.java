// Stand-in for Realm's RealmModel: the type every stored object has.
package io.realm;

public interface RealmModel {
}
