/*
 * Reads a payment-check reply whose "params" carries a single integer status.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class CheckPaymentResp extends BaseServerResponse {
    /**
     * Named codes 1 to 4 for params.status; a reply without "status" leaves it at 0, which matches
     * none of them.
     */
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_UNDEFINED = 4;
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("status")
        public int status;
    }
}
