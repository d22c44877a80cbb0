/*
 * Declares Realm accessors for an int id and a RealmList of CountryDb entries grouped under it.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.CountryDb;

public interface CountriesDbRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<CountryDb> realmGet$countries();
    public void realmSet$countries(RealmList<CountryDb> value);
}
