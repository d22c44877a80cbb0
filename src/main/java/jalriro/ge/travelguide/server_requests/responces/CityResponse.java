/*
 * Reads an array of CityModel from "params"; the JSON key is the singular "city" even though the
 * field is plural, and the array is null rather than empty when that key is absent.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.server_requests.server_models.CityModel;

public class CityResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("city")
        public CityModel[] cities;
    }
}
