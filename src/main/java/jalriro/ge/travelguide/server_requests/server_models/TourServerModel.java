/*
 * Carries one tour as read from JSON: a localized name, description and duration, a cost, images,
 * the list of road segments, a video link, a share URL, the city id and an optional booking
 * redirect. Getters expose every field. Setters exist for most fields, so instances can be built
 * or adjusted outside parsing. Booking is its own nested type, separate from
 * SightServerModel.Booking even though both have the same shape.
 */
package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class TourServerModel implements Serializable {
    @SerializedName("id")
    private int id;
    /**
     * Key youtube holds the video reference as a plain string.
     */
    @SerializedName("youtube")
    private String youtube;
    @SerializedName("cost")
    private String cost;
    /**
     * Null when the JSON has no booking key, so check it before calling getRedirectedUrl.
     */
    @SerializedName("booking")
    private Booking booking;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("name")
    private MultipleLanguageStrings name;
    @SerializedName("description")
    private MultipleLanguageStrings description;
    @SerializedName("duration")
    private MultipleLanguageStrings duration;
    @SerializedName("images")
    private String[] images;
    /**
     * Filled from the roads key as an array of RoadServerModel entries, in the order the JSON
     * lists them.
     */
    @SerializedName("roads")
    private RoadServerModel[] roads;
    /**
     * Primitive boolean bound to the key activate, so a missing key reads as false.
     */
    @SerializedName("activate")
    private boolean activated;
    /**
     * A string id, unlike the int tour id; it has a getter but no setter.
     */
    @SerializedName("cityId")
    private String cityId;

    public String getYoutube() {
        return youtube;
    }

    public Booking getBooking() {
        return booking;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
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

    public MultipleLanguageStrings getDuration() {
        return duration;
    }

    public void setDuration(MultipleLanguageStrings duration) {
        this.duration = duration;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    /**
     * Returns the array itself, so changes made by a caller alter this tour.
     */
    public RoadServerModel[] getRoads() {
        return roads;
    }

    public void setRoads(RoadServerModel[] roads) {
        this.roads = roads;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public String getCityId() {
        return cityId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * A separate type from SightServerModel.Booking, so instances of the two cannot be passed for
     * one another.
     */
    public static final class Booking implements Serializable {
        @SerializedName("redirectedUrl")
        private String redirectedUrl;

        public String getRedirectedUrl() {
            return redirectedUrl;
        }
    }

}
