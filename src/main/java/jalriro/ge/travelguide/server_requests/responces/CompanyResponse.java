/*
 * Carries an array of CompanyServerModel from "params"."company" together with an integer version
 * sent in the same object.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.server_requests.server_models.CompanyServerModel;

public class CompanyResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("company")
        public CompanyServerModel[] companies;

        @SerializedName("version")
        public int version;
    }
}
