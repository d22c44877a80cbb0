/*
 * Declares the get and set accessors Realm uses for the fields of a tour record. The fields are
 * the int id, the cost, three link strings, the city id, lists of images and roads, and a
 * localized name, description and duration. Each field has exactly one realmGet$ and one realmSet$
 * method, and they share the same value type.
 */
package io.realm;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;
import jalriro.ge.travelguide.realm_db.RoadDbModel;

public interface ToursDbModelRealmProxyInterface {
    public String realmGet$youtube();
    public int realmGet$id();
    public String realmGet$shareUrl();
    public String realmGet$bookingRedirectUrl();
    public void realmSet$youtube(String value);
    public void realmSet$id(int value);
    public void realmSet$shareUrl(String value);
    public void realmSet$bookingRedirectUrl(String value);
    /**
     * Images and roads are held as RealmList collections, not as single objects.
     */
    public RealmList<DownloadedFileWithUrl> realmGet$images();
    public void realmSet$images(RealmList<DownloadedFileWithUrl> value);
    public RealmList<RoadDbModel> realmGet$roads();
    public void realmSet$roads(RealmList<RoadDbModel> value);
    /**
     * The name, description and duration are MultipleLanguageStrings objects, while the links and
     * city id are plain strings.
     */
    public MultipleLanguageStrings realmGet$name();
    public void realmSet$name(MultipleLanguageStrings value);
    public MultipleLanguageStrings realmGet$description();
    public void realmSet$description(MultipleLanguageStrings value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public MultipleLanguageStrings realmGet$duration();
    public void realmSet$duration(MultipleLanguageStrings value);
    public String realmGet$cityId();
    public void realmSet$cityId(String value);
}
