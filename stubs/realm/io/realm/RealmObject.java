// Stand-in for Realm's RealmObject: the base of the stored models, plain Java objects here.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    // isValid and isManaged: named by the generated proxies only.
    public static boolean isValid(RealmModel object) {
        return false;
    }

    public static boolean isManaged(RealmModel object) {
        return false;
    }
}
