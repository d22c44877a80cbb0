/*
 * Reads one link from "params", with its URL, a multilingual title and an "enable" value.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class MyOrderMyPageResponse extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class Link {
        @SerializedName("url")
        public String url;
        @SerializedName("title")
        public MultipleLanguageStrings title;
        /**
         * An int rather than a boolean, and 0 when "enable" is absent.
         */
        @SerializedName("enable")
        public int isEnable;
    }

    public class Params {
        /**
         * The link data under the key "link"; null when absent.
         */
        @SerializedName("link")
        public Link link;
    }
}
