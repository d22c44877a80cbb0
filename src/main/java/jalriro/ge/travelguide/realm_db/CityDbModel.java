/*
 * Realm record for a city, holding its id, multilingual name and one image, converted from a
 * server CityModel. The image URL is paired with a local file name from
 * DownloadFileUtils.getFileNameForCity, so the file is stored under a name derived from the city
 * id.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.CityModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class CityDbModel extends RealmObject{
    @PrimaryKey
    private int id;
    private DownloadedFileWithUrl image;
    private MultipleLanguageStrings name;

    public CityDbModel() {
    }

    public CityDbModel(CityModel cityModelFromServer) {
        this.id=cityModelFromServer.getId();
        DownloadedFileWithUrl img=new DownloadedFileWithUrl();
        img.setImageUrl(cityModelFromServer.getImage());
        // A city has a single image, so the index argument is fixed at 1 rather than counted as it
        // is in CardDb.
        img.setImageLocalAddress(DownloadFileUtils.getFileNameForCity(cityModelFromServer.getId(),1));
        this.name=cityModelFromServer.getName();
        this.image=img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DownloadedFileWithUrl getImage() {
        return image;
    }

    public void setImage(DownloadedFileWithUrl image) {
        this.image = image;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public void setName(MultipleLanguageStrings name) {
        this.name = name;
    }
}
