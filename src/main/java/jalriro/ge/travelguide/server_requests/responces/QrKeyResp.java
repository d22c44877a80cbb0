/*
 * Reads a discount from "params": a key string under "generatKey" plus from and to dates, all kept
 * as unparsed strings.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class QrKeyResp extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("discount")
        public Discount discount;
    }

    public class Discount {
        @SerializedName("generatKey")
        public String generatKey;

        @SerializedName("date_from")
        public String dateFrom;

        @SerializedName("date_to")
        public String dateTo;
    }
}
