/*
 * Models a server reply carrying ad media (image, video, YouTube and link strings) plus skip and
 * end second counts for the image and the video, all read by Gson from the "params" object
 * alongside the shared status fields.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class AdsResp extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("image")
        public String image;
        @SerializedName("video")
        public String video;
        @SerializedName("youtube")
        public String youtube;
        @SerializedName("link")
        public String link;
        @SerializedName("image_skip_sec")
        public int image_skip_sec;
        @SerializedName("image_end_sec")
        public int image_end_sec;
        @SerializedName("video_skip_sec")
        public int video_skip_sec;
        @SerializedName("video_end_sec")
        public int video_end_sec;
    }
}
