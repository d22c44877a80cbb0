/*
 * Declares Realm accessors for a city with an int id, a multi-language name and a single
 * DownloadedFileWithUrl image rather than a list.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public interface CityDbModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public MultipleLanguageStrings realmGet$name();
    public void realmSet$name(MultipleLanguageStrings value);
    public DownloadedFileWithUrl realmGet$image();
    public void realmSet$image(DownloadedFileWithUrl value);
}
