/*
 * Builds the stored form of a sight from its server model: copies name, description and links,
 * pairs each image URL with a local file name, and parses cost, vote, tour ids, city and
 * coordinate, each inside its own try so one bad field does not stop the rest. Cost and vote start
 * at zero in both constructors, so they stay zero when the server value is missing or unreadable.
 */
package jalriro.ge.travelguide.realm_db;

import android.util.Log;

import com.google.gson.Gson;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.SightServerModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class SightDbModel extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * Tour ids are kept as a Gson JSON string rather than as a list.
     */
    private String tourIdsJson;
    private Double cost;
    private int vote;
    private PointDbModel coordinate;
    private RealmList<DownloadedFileWithUrl> images;
    private MultipleLanguageStrings name;
    private MultipleLanguageStrings description;
    private MultipleLanguageStrings audioFiles;
    private String cityId;
    private String shareUrl;
    private String videoUrl;
    private String bookingRedirectUrl;

    /**
     * Realm needs this public no-argument constructor to create instances when reading.
     */
    public SightDbModel() {
        setCost(0d);
        setVote(0);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBookingRedirectUrl() {
        return bookingRedirectUrl;
    }

    public SightDbModel(SightServerModel sightServerModel) {
        setCost(0d);
        setVote(0);
        Gson gson = new Gson();
        setId(sightServerModel.getId());

        // Each image keeps both its remote URL and a local file name derived from the sight id,
        // its index in the array and the true flag.
        RealmList<DownloadedFileWithUrl> downloadedFileWithUrls = new RealmList<>();
        for (int i = 0; i < sightServerModel.getImages().length; i++) {
            DownloadedFileWithUrl tmp = new DownloadedFileWithUrl();
            tmp.setImageUrl(sightServerModel.getImages()[i]);
            tmp.setImageLocalAddress(DownloadFileUtils.getFileNameForSights(sightServerModel.getId(), i, true));
            downloadedFileWithUrls.add(tmp);
        }
        setImages(downloadedFileWithUrls);

        setName(sightServerModel.getName());
        setDescription(sightServerModel.getDescription());
        this.shareUrl = sightServerModel.getShareUrl();
        this.videoUrl = sightServerModel.getVideoUrl();

        // Without booking data, bookingRedirectUrl stays null.
        if (sightServerModel.getBooking() != null) {
            this.bookingRedirectUrl = sightServerModel.getBooking().getRedirectedUrl();
        }
        // The server model must supply audio files, because the three setters below are called on
        // the result without a null check; the local names use index 0 for Geo, 1 for Eng and 2
        // for Rus, with the false flag.
        setAudioFiles(sightServerModel.getAudioFiles());
        getAudioFiles().setEngLocalAddress(DownloadFileUtils.getFileNameForSights(sightServerModel.getId(), 1, false));
        getAudioFiles().setGeoLocalAddress(DownloadFileUtils.getFileNameForSights(sightServerModel.getId(), 0, false));
        getAudioFiles().setRusLocalAddress(DownloadFileUtils.getFileNameForSights(sightServerModel.getId(), 2, false));

        // A null or empty cost string skips parsing; text such as "12.5" becomes 12.5, while "abc"
        // throws, is caught, and cost stays 0.0.
        try {
            if (sightServerModel.getCost() != null && !sightServerModel.getCost().isEmpty())
                setCost(Double.parseDouble(sightServerModel.getCost()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same rule for vote, but parsed as an int: "4" gives 4, whereas "4.5" throws and vote
        // stays 0.
        try {
            if (sightServerModel.getVote() != null && !sightServerModel.getVote().isEmpty())
                setVote(Integer.parseInt(sightServerModel.getVote()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String json = gson.toJson(sightServerModel.getTourIds());
            setTourIdsJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.cityId = sightServerModel.getCity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs at least two coordinate values; if the array is missing or too short, the
        // exception is caught, the sight name is logged and coordinate stays null.
        try {
            setCoordinate(new PointDbModel(sightServerModel.getCoordinates()[0], sightServerModel.getCoordinates()[1]));
        } catch (Exception e) {
            Log.d("message_for_incorre", "sight name = " + sightServerModel.getName().getGeo());
            e.printStackTrace();
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTourIdsJson() {
        return tourIdsJson;
    }

    public void setTourIdsJson(String tourIdsJson) {
        this.tourIdsJson = tourIdsJson;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public PointDbModel getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(PointDbModel coordinate) {
        this.coordinate = coordinate;
    }

    public RealmList<DownloadedFileWithUrl> getImages() {
        return images;
    }

    public void setImages(RealmList<DownloadedFileWithUrl> images) {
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

    public MultipleLanguageStrings getAudioFiles() {
        return audioFiles;
    }

    public void setAudioFiles(MultipleLanguageStrings audioFiles) {
        this.audioFiles = audioFiles;
    }

    public String getCityId() {
        return cityId;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
