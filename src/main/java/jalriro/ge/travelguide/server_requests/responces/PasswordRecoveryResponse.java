/*
 * Exposes the "success" flag of "params" as isPasswordRecovered, which stays false when the flag
 * is missing.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class PasswordRecoveryResponse extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("success")
        public boolean isPasswordRecovered = false;
    }
}
