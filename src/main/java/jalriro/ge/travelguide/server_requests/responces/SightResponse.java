/*
 * Carries an array of SightServerModel and an integer version from "params".
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.server_requests.server_models.SightServerModel;

public class SightResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("Sight")
        public SightServerModel[] sights;

        @SerializedName("version")
        public int version;
    }
}
