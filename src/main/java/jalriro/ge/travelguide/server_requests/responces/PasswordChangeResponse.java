/*
 * Exposes the "success" flag of "params" as isPasswordChanged, which stays false when the flag is
 * missing.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeResponse extends BaseServerResponse {
    @SerializedName("params")
    Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("success")
        public boolean isPasswordChanged = false;
    }
}
