/*
 * Stores one card info entry from the server: its id, activation value, multilingual name and
 * description, and its images. Each image URL is paired with a local file name from
 * DownloadFileUtils.getFileNameForCard.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class InfoDb extends RealmObject {

    @PrimaryKey
    private int id;
    private int activate;

    private MultipleLanguageStrings name;
    private MultipleLanguageStrings description;
    private RealmList<DownloadedFileWithUrl> image;

    public InfoDb() {
    }

    public InfoDb(BatumiCardsModel.Info info) {
        super();
        this.id = info.getId();
        this.activate = info.getActivate();
        this.name = info.getName();
        this.description = info.getDescription();
        // The list must exist before the loop below, because the loop adds to it through
        // getImage().
        this.image = new RealmList<>();

        // The counter numbers images from 0 in the order of info.getImage(), so info 3 with two
        // URLs gets local names built from (3, 0) and (3, 1).
        int counter = 0;
        for (String url : info.getImage()) {
            DownloadedFileWithUrl downloadedFileWithUrl = new DownloadedFileWithUrl();
            downloadedFileWithUrl.setImageUrl(url);
            downloadedFileWithUrl.setImageLocalAddress(DownloadFileUtils.getFileNameForCard(info.getId(), counter));
            this.getImage().add(downloadedFileWithUrl);

            counter++;
        }
    }

    public int getId() {
        return id;
    }

    public int getActivate() {
        return activate;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public MultipleLanguageStrings getDescription() {
        return description;
    }

    public RealmList<DownloadedFileWithUrl> getImage() {
        return image;
    }
}
