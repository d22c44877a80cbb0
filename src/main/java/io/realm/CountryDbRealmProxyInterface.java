/*
 * Declares Realm accessors for a country's int id, its name, native name and alpha3Code Strings,
 * and a list of calling codes.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.RealmString;

public interface CountryDbRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * callingCodes is a RealmList of RealmString, so one country can carry several codes.
     */
    public RealmList<RealmString> realmGet$callingCodes();
    public void realmSet$callingCodes(RealmList<RealmString> value);
    public String realmGet$alpha3Code();
    public void realmSet$alpha3Code(String value);
    public String realmGet$nativeName();
    public void realmSet$nativeName(String value);
}
