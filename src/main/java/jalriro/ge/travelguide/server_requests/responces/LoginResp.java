/*
 * Extracts the session id that a login reply sends in "params"; it stays null if the reply carries
 * none.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class LoginResp extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("sessionId")
        public String sessionId;
    }
}
