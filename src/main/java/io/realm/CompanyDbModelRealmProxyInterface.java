/*
 * Declares Realm accessors for a company. It has an int id, multi-language name, description and
 * audio, a PointDbModel coordinate and a list of image files.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;
import jalriro.ge.travelguide.realm_db.PointDbModel;

public interface CompanyDbModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public MultipleLanguageStrings realmGet$name();
    public void realmSet$name(MultipleLanguageStrings value);
    public MultipleLanguageStrings realmGet$description();
    public void realmSet$description(MultipleLanguageStrings value);
    /**
     * coordinate is an object reference, so it can be null where the int id cannot.
     */
    public PointDbModel realmGet$coordinate();
    public void realmSet$coordinate(PointDbModel value);
    public MultipleLanguageStrings realmGet$audio();
    public void realmSet$audio(MultipleLanguageStrings value);
    /**
     * images uses the same DownloadedFileWithUrl element type that CardDb uses for its image list.
     */
    public RealmList<DownloadedFileWithUrl> realmGet$images();
    public void realmSet$images(RealmList<DownloadedFileWithUrl> value);
}
