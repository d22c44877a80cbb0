/*
 * Realm-stored copy of an advert, holding a click link, image, video and YouTube sources, plus
 * separate skip and end times in seconds for the image and the video. It can be built empty and
 * filled through the setters, or copied from a server AdsResp.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.responces.AdsResp;

public class AdsDb extends RealmObject {

    /**
     * Realm primary key; the AdsResp constructor does not set it, so it stays 0 unless setId is
     * called.
     */
    @PrimaryKey
    private int id;

    public String link;
    public String image;
    public String video;
    public String youtube;

    public int image_skip_sec;
    public int image_end_sec;
    public int video_skip_sec;
    public int video_end_sec;

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public void setImage_skip_sec(int image_skip_sec) {
        this.image_skip_sec = image_skip_sec;
    }

    public void setImage_end_sec(int image_end_sec) {
        this.image_end_sec = image_end_sec;
    }

    public void setVideo_skip_sec(int video_skip_sec) {
        this.video_skip_sec = video_skip_sec;
    }

    public void setVideo_end_sec(int video_end_sec) {
        this.video_end_sec = video_end_sec;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public AdsDb() {

    }
    /**
     * Copies link, image, video and the four timing values from adsResp.getParams(), leaving
     * youtube and id to the setters; getParams() must not return null, or the first assignment
     * throws.
     */
    public AdsDb(AdsResp adsResp) {
        this.link=adsResp.getParams().link;
        this.image=adsResp.getParams().image;
        this.video=adsResp.getParams().video;
        this.image_skip_sec=adsResp.getParams().image_skip_sec;
        this.image_end_sec=adsResp.getParams().image_end_sec;
        this.video_skip_sec=adsResp.getParams().video_skip_sec;
        this.video_end_sec=adsResp.getParams().video_end_sec;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getYoutube() {
        return youtube;
    }

    public int getImage_skip_sec() {
        return image_skip_sec;
    }

    public int getImage_end_sec() {
        return image_end_sec;
    }

    public int getVideo_skip_sec() {
        return video_skip_sec;
    }

    public int getVideo_end_sec() {
        return video_end_sec;
    }
}
