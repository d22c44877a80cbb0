/*
 * Carries the "link" and "orderId" strings from a payment reply's "params"; orderId is kept as a
 * string, not a number.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class PaymentResp extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("link")
        public String link;

        @SerializedName("orderId")
        public String orderId;
    }
}
