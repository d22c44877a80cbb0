/*
 * Wraps a verification-code reply whose "params"."profile" object is parsed with the same
 * ProfileResponse.Params shape that a profile reply uses.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

public class CheckVerificationCodeResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("profile")
        ProfileResponse.Params profile;
    }
}
