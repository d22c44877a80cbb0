/*
 * Declares the Realm accessors for a record that ties a user, an info object and a list of cards
 * to one int id.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.CardDb;
import jalriro.ge.travelguide.realm_db.InfoDb;
import jalriro.ge.travelguide.realm_db.UserDb;

public interface BatumiCardsDbModelRealmProxyInterface {
    public UserDb realmGet$user();
    public void realmSet$user(UserDb value);
    public InfoDb realmGet$info();
    public void realmSet$info(InfoDb value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The cards setter takes a whole RealmList rather than single CardDb items.
     */
    public RealmList<CardDb> realmGet$cards();
    public void realmSet$cards(RealmList<CardDb> value);
}
