package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

/**
 * A company as the server sends it, with the same keys as a sight.
 */
public class CompanyServerModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("coordinate")
    private String[] coordinates;
    @SerializedName("images")
    private String[] images;
    @SerializedName("name")
    private MultipleLanguageStrings name;
    @SerializedName("description")
    private MultipleLanguageStrings description;
    @SerializedName("audio")
    private MultipleLanguageStrings audioFiles;
    @SerializedName("activate")
    private boolean activated;

    public int getId() {
        return id;
    }

    public String[] getCoordinates() {
        return coordinates;
    }

    public String[] getImages() {
        return images;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public MultipleLanguageStrings getDescription() {
        return description;
    }

    public MultipleLanguageStrings getAudioFiles() {
        return audioFiles;
    }

    public boolean isActivated() {
        return activated;
    }
}
