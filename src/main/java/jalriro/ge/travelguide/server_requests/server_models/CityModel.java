/*
 * Holds one city as read from JSON: a numeric id, an activation flag, a localized name and a
 * single image string.
 */
package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class CityModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("activate")
    private boolean activate;
    @SerializedName("name")
    private MultipleLanguageStrings name;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    /**
     * Exposes the JSON key activate under this name; the field is a primitive, so a missing key
     * reads as false.
     */
    public boolean isActivated() {
        return activate;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
