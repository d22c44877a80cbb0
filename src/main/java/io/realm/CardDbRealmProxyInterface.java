/*
 * Declares the Realm accessor pairs for a card record. Its fields are plain Strings and ints,
 * MultipleLanguageStrings for name and adress, and RealmLists for the point and image entries.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;
import jalriro.ge.travelguide.realm_db.RealmString;

public interface CardDbRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public MultipleLanguageStrings realmGet$name();
    public void realmSet$name(MultipleLanguageStrings value);
    public String realmGet$sale();
    public void realmSet$sale(String value);
    /**
     * point is a list of RealmString items, not plain Java Strings.
     */
    public RealmList<RealmString> realmGet$point();
    public void realmSet$point(RealmList<RealmString> value);
    public MultipleLanguageStrings realmGet$adress();
    public void realmSet$adress(MultipleLanguageStrings value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$qrKey();
    public void realmSet$qrKey(String value);
    public RealmList<DownloadedFileWithUrl> realmGet$image();
    public void realmSet$image(RealmList<DownloadedFileWithUrl> value);
    /**
     * useCount and persons are primitive ints, so they read as 0 when never set, and the interface
     * puts no range on them.
     */
    public int realmGet$useCount();
    public void realmSet$useCount(int value);
    public int realmGet$persons();
    public void realmSet$persons(int value);
    /**
     * endDate is a String here too, so any date parsing has to happen outside these accessors.
     */
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$site();
    public void realmSet$site(String value);
}
