/*
 * Turns a company record received from the server into an object stored by Realm, with plain
 * getters and setters for its fields. The server constructor copies the id and the multilingual
 * name, description and audio fields. It pairs each image URL with a local file name from
 * DownloadFileUtils. It keeps a coordinate only when the server sends exactly two values.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.CompanyServerModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class CompanyDbModel extends RealmObject {

    @PrimaryKey
    private int id;
    private PointDbModel coordinate;
    private RealmList<DownloadedFileWithUrl> images;
    private MultipleLanguageStrings name;
    private MultipleLanguageStrings description;
    private MultipleLanguageStrings audio;

    /**
     * Realm creates stored instances through this public no-argument constructor, so it has to
     * stay.
     */
    public CompanyDbModel() {
    }

    public CompanyDbModel(CompanyServerModel serverCompany) {
        super();
        this.setId(serverCompany.getId());

        // Each image keeps its index i, so a company with id 7 and two URLs gets local names built
        // from (7, 0) and (7, 1). getImages() must not be null here, because the loop reads its
        // length.
        RealmList<DownloadedFileWithUrl> imageLocalAddresses = new RealmList<>();
        for (int i = 0; i < serverCompany.getImages().length; i++) {
            DownloadedFileWithUrl downloadedFileWithUrl = new DownloadedFileWithUrl();
            downloadedFileWithUrl.setImageUrl(serverCompany.getImages()[i]);
            downloadedFileWithUrl.setImageLocalAddress(DownloadFileUtils.getFileNameForSights(serverCompany.getId(), i, true));
            imageLocalAddresses.add(downloadedFileWithUrl);
        }

        this.setImages(imageLocalAddresses);
        this.setName(serverCompany.getName());
        this.setDescription(serverCompany.getDescription());
        this.setAudio(serverCompany.getAudioFiles());
        // A null coordinate array, or one with other than two entries such as a single value,
        // leaves coordinate null.
        if (serverCompany.getCoordinates() != null) {
            if (serverCompany.getCoordinates().length == 2) {
                try {
                    this.setCoordinate(new PointDbModel(serverCompany.getCoordinates()[0], serverCompany.getCoordinates()[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public MultipleLanguageStrings getAudio() {
        return audio;
    }

    public void setAudio(MultipleLanguageStrings audio) {
        this.audio = audio;
    }
}
