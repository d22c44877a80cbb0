/*
 * Only the inherited status fields carry data, since Params declares no fields and Gson skips any
 * content sent under "params".
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class VerificationResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
    }
}
