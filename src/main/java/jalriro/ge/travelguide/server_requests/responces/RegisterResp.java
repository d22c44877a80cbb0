/*
 * Reads a registration reply: a "success" flag, which defaults to false, and the session id sent
 * alongside it in "params".
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class RegisterResp extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("success")
        public boolean isRegistered = false;

        @SerializedName("sessionId")
        public String sessionId;

    }
}
