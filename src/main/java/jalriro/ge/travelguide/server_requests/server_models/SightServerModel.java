/*
 * Carries one sight as read from JSON: location, media, localized texts, cost, vote, the tours it
 * belongs to and an optional booking redirect. Unlike the read-only models, most fields also have
 * setters, so other code can fill or patch an instance after parsing. Ids of the city and tours
 * are strings, while the sight's own id is an int. The class implements Serializable, and the
 * nested Booking does as well.
 */
package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class SightServerModel implements Serializable {
    /**
     * Has no SerializedName annotation, so Gson matches it by the field name id.
     */
    private int id;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("cityId")
    private String cityId;
    /**
     * The JSON key is ToursId with a capital T; a payload that spells it differently leaves
     * tourIds null.
     */
    @SerializedName("ToursId")
    private String[] tourIds;
    @SerializedName("booking")
    private Booking booking;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("cost")
    private String cost;
    @SerializedName("vote")
    private String vote;
    /**
     * Key coordinate (singular) fills this array, and the entries are kept as strings.
     */
    @SerializedName("coordinate")
    private String[] coordinates;
    @SerializedName("images")
    private String[] images;
    @SerializedName("name")
    private MultipleLanguageStrings name;
    @SerializedName("description")
    private MultipleLanguageStrings description;
    /**
     * Key audio fills audioFiles, stored as a MultipleLanguageStrings like the name and
     * description.
     */
    @SerializedName("audio")
    private MultipleLanguageStrings audioFiles;
    @SerializedName("activate")
    private boolean activated;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Booking getBooking() {
        return booking;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters let code other than the JSON parser build or modify a sight.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String[] getTourIds() {
        return tourIds;
    }

    public void setTourIds(String[] tourIds) {
        this.tourIds = tourIds;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    /**
     * Returns the array itself, so a caller's writes change this model.
     */
    public String[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String[] coordinates) {
        this.coordinates = coordinates;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public void setName(MultipleLanguageStrings name) {
        this.name = name;
    }

    public MultipleLanguageStrings getDescription() {
        return description;
    }

    public void setDescription(MultipleLanguageStrings description) {
        this.description = description;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public MultipleLanguageStrings getAudioFiles() {
        return audioFiles;
    }

    public void setAudioFiles(MultipleLanguageStrings audioFiles) {
        this.audioFiles = audioFiles;
    }

    /**
     * Returns the raw cityId string, not a CityModel; the getter name differs from the field name.
     */
    public String getCity() {
        return cityId;
    }

    /**
     * Implements Serializable so the booking field does not stop Java serialization of the outer
     * model.
     */
    public static final class Booking implements Serializable {
        @SerializedName("redirectedUrl")
        private String redirectedUrl;

        public String getRedirectedUrl() {
            return redirectedUrl;
        }
    }

}
