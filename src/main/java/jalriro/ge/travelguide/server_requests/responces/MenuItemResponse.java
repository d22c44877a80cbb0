/*
 * Reads menu links from "params"."links". Each link has an id, a multilingual title, a URL and an
 * "enable" value.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class MenuItemResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class MenuItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public MultipleLanguageStrings title;
        @SerializedName("url")
        public String url;
        @SerializedName("enable")
        public String urlStatus;
    }

    public class Params {
        @SerializedName("links")
        public List<MenuItem> links = new ArrayList<>();
    }
}
