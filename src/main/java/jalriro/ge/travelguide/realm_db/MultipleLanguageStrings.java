/*
 * Holds one text in English, Georgian, Russian and Chinese, plus a local file address for each
 * language, and returns the value for the app's current language. Gson fills the four text fields
 * from the JSON keys eng, geo, rus and chn. Both lookup methods call
 * LanguageUtils.getCurrentLanguage() each time they run, so a language change shows on the next
 * read.
 */
package jalriro.ge.travelguide.realm_db;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import jalriro.ge.travelguide.utils.LanguageUtils;

public class MultipleLanguageStrings extends RealmObject implements Serializable {

    /**
     * The serialized names match the field names, so renaming a field keeps the JSON keys the
     * same.
     */
    @SerializedName("eng")
    private String eng;
    @SerializedName("geo")
    private String geo;
    @SerializedName("rus")
    private String rus;
    @SerializedName("chn")
    private String chn;

    /**
     * Each local address belongs to the text field of the same language. They carry no
     * SerializedName, so Gson can fill them only under their field names; otherwise they are set
     * through their setters.
     */
    private String engLocalAddress;
    private String geoLocalAddress;
    private String rusLocalAddress;
    private String chnLocalAddress;

    /**
     * Realm and Gson both create instances through this public no-argument constructor.
     */
    public MultipleLanguageStrings() {
    }

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public String getChnLocalAddress() {
        return chnLocalAddress;
    }

    public void setChnLocalAddress(String chnLocalAddress) {
        this.chnLocalAddress = chnLocalAddress;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getRus() {
        return rus;
    }

    public void setRus(String rus) {
        this.rus = rus;
    }

    public String getEngLocalAddress() {
        return engLocalAddress;
    }

    public void setEngLocalAddress(String engLocalAddress) {
        this.engLocalAddress = engLocalAddress;
    }

    public String getGeoLocalAddress() {
        return geoLocalAddress;
    }

    public void setGeoLocalAddress(String geoLocalAddress) {
        this.geoLocalAddress = geoLocalAddress;
    }

    public String getRusLocalAddress() {
        return rusLocalAddress;
    }

    public void setRusLocalAddress(String rusLocalAddress) {
        this.rusLocalAddress = rusLocalAddress;
    }

    // Any language other than English, Russian or Chinese reads Georgian.
    public String getCurrentLanguage() {
        switch (LanguageUtils.getCurrentLanguage()) {
            case LanguageUtils.LI_ENGLISH: {
                return getEng();
            }
            case LanguageUtils.LI_CHINESE: {
                return getChn();
            }
            case LanguageUtils.LI_RUSSIAN: {
                return getRus();
            }
            default:
                return getGeo();
        }
    }

    /**
     * Uses the same language mapping as getCurrentLanguage, with Georgian as the default, but
     * returns the local address. A null address for the chosen language is returned as is, with no
     * fallback to another language.
     */
    public String getLocAddressForCurrentLanguage() {
        switch (LanguageUtils.getCurrentLanguage()) {
            case LanguageUtils.LI_ENGLISH: {
                return getEngLocalAddress();
            }
            case LanguageUtils.LI_CHINESE: {
                return getChnLocalAddress();
            }
            case LanguageUtils.LI_RUSSIAN: {
                return getRusLocalAddress();
            }
            default:
                return getGeoLocalAddress();
        }
    }
}
