/*
 * Holds one sight's data in memory: title, text, coordinates, audio, images, vote, distance and
 * three URLs. It also defines the SQLite "Sights" table that stores it. The in-memory object and
 * the table differ: coordinates become two REAL columns, audio becomes an integer AudioId column,
 * and images, distance and vote have no column here. Callers must therefore fill those fields
 * separately after reading a row.
 */
package jalriro.ge.travelguide.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Sights {
    /**
     * Stored as the separate Latitude and Longitude REAL columns rather than as one value.
     */
    private LatLng coordinats;
    /**
     * Text starts with a capital letter, which is why setText assigns it without "this". distance
     * is kept as a ready string and has no table column.
     */
    private String Text, distance;
    private Audio audio;
    /**
     * Has no column in the Sights table; each Images row points back through its own SightId
     * column instead.
     */
    private ArrayList<Images> images;
    private String title;
    /**
     * Defaults to 0 and has no table column, so a sight read only from this table keeps vote 0.
     */
    private int vote;
    private String shareUrl,bookingRedirectUrl,videoUrl;
    public static final String Table = "Sights";
    public static final String TitleKey = "Title";
    public static final String TextKey = "Text";
    public static final String VIDEO_URL = "video_url";
    public static final String LocalUrlKey = "localUrl";
    public static final String LatitudeKey = "Latitude";
    public static final String LongitudeKey = "Longitude";
    public static final String AudioIDKey = "AudioId";
    public static final String ShareKey = "ShareUrl";
    public static final String BookingRedirectUrl = "BookingRedirectUrl",CityId="cityId";
    /**
     * The column order is _id, Title, Text, localUrl, cityId, Latitude, Longitude, AudioId,
     * BookingRedirectUrl, video_url, ShareUrl. cityId is VARCHAR even though it names an id.
     */
    public static final String CreateTable = "CREATE TABLE IF NOT EXISTS " + Table + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " + TitleKey + " VARCHAR, " + TextKey + " VARCHAR, " + LocalUrlKey + " VARCHAR, " + CityId + " VARCHAR, " + LatitudeKey + " REAL, " + LongitudeKey + " REAL, " + AudioIDKey + " INTEGER, " + BookingRedirectUrl + " VARCHAR, " + VIDEO_URL + " VARCHAR, " + ShareKey + " VARCHAR )";
    public static final String DropTable = "DROP TABLE IF EXISTS " + Table;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getBookingRedirectUrl() {
        return bookingRedirectUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setBookingRedirectUrl(String bookingRedirectUrl) {
        this.bookingRedirectUrl = bookingRedirectUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public Audio getAudio() {
        return audio;
    }

    public String getText() {
        return Text;
    }

    public ArrayList<Images> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public int getVote() {
        return vote;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setImages(ArrayList<Images> images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public LatLng getCoordinats() {
        return coordinats;
    }

    public void setCoordinats(LatLng coordinats) {
        this.coordinats = coordinats;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

}
