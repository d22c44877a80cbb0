/*
 * Builds the stored form of a tour from its server model, copying text fields and links, pairing
 * each image URL with a local file name, and converting roads through
 * RoadDbModel.copyFromRoadServerModel. Cost starts at 0 and is replaced only when the server
 * string parses, and the city id is read inside its own try.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.TourServerModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class ToursDbModel extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * A primitive double here, unlike the boxed Double in SightDbModel, so it can never be null.
     */
    private double cost;
    private MultipleLanguageStrings name;
    private MultipleLanguageStrings description;
    private MultipleLanguageStrings duration;
    private RealmList<DownloadedFileWithUrl> images;
    private RealmList<RoadDbModel> roads;
    private String shareUrl;
    /**
     * Video link stored as received from getYoutube; it has no setter.
     */
    private String youtube;
    private String cityId;
    private String bookingRedirectUrl;

    public String getBookingRedirectUrl() {
        return bookingRedirectUrl;
    }

    public ToursDbModel(TourServerModel tourServerModel) {
        setCost(0D);

        // The id must be set before the image loop, which reads it back through getId() for each
        // local file name.
        setId(tourServerModel.getId());
        setName(tourServerModel.getName());
        setDescription(tourServerModel.getDescription());
        setDuration(tourServerModel.getDuration());
        setShareUrl(tourServerModel.getShareUrl());

        if (tourServerModel.getBooking() != null) {
            this.bookingRedirectUrl = tourServerModel.getBooking().getRedirectedUrl();
        }
        this.youtube = tourServerModel.getYoutube();
        // The images and roads arrays from the server are iterated without null checks, so both
        // must be present; image i gets a local name from the tour id, i and the true flag.
        RealmList<DownloadedFileWithUrl> downloadedFileWithUrls = new RealmList<>();
        for (int i = 0; i < tourServerModel.getImages().length; i++) {
            DownloadedFileWithUrl tmp = new DownloadedFileWithUrl();
            tmp.setImageUrl(tourServerModel.getImages()[i]);
            tmp.setImageLocalAddress(DownloadFileUtils.getFileNameForTours(getId(), i, true));
            downloadedFileWithUrls.add(tmp);
        }
        setImages(downloadedFileWithUrls);
        setRoads(RoadDbModel.copyFromRoadServerModel(tourServerModel.getRoads()));

        // Double.parseDouble throws on a null string as well as on text like "free"; either way
        // the catch keeps cost at 0, while "25" sets it to 25.0.
        try {
            setCost(Double.parseDouble(tourServerModel.getCost()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.cityId = tourServerModel.getCityId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Public no-argument constructor that Realm uses when it creates instances itself.
     */
    public ToursDbModel() {
        setCost(0D);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }



    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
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

    public RealmList<DownloadedFileWithUrl> getImages() {
        return images;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setImages(RealmList<DownloadedFileWithUrl> images) {
        this.images = images;
    }


    public RealmList<RoadDbModel> getRoads() {
        return roads;
    }

    public void setRoads(RealmList<RoadDbModel> roads) {
        this.roads = roads;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
