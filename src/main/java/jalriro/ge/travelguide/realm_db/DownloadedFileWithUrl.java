/*
 * Pairs the remote URL of a downloaded image with the local file name it is saved under, so one
 * entry answers both where the file came from and where it lives.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;

public class DownloadedFileWithUrl extends RealmObject {

    /**
     * Neither field has a primary key, so identical pairs held by different parents are stored as
     * separate objects.
     */
    private String imageUrl;
    private String imageLocalAddress;

    public DownloadedFileWithUrl() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLocalAddress() {
        return imageLocalAddress;
    }

    public void setImageLocalAddress(String imageLocalAddress) {
        this.imageLocalAddress = imageLocalAddress;
    }
}
