/*
 * Carries a TourServerModel array from "params"."tours" and the version number sent with it, which
 * is 0 when absent.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.server_requests.server_models.TourServerModel;

public class TourResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("tours")
        public TourServerModel[] tours;

        @SerializedName("version")
        public int version;
    }
}
