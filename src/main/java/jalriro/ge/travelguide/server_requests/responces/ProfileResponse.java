/*
 * Turns a profile reply into a UserModel. getUser copies the fields of "params" into the model. On
 * the way it converts the server's date-of-birth string to milliseconds through MyDateUtils.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.utils.MyDateUtils;

public class ProfileResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params;

    public UserModel getUser() {
        // Passes null as the third UserModel argument, between lastName and email; gender and
        // isVerified arrive as 0 and false when absent.
        return new UserModel(params.firstName, params.lastName, null, params.email, params.tel,
                MyDateUtils.getTimeInMillisFromServerDateString(params.dateOfBirth), params.avatar, params.gender, params.country, params.isVerified);
    }

    /**
     * Static with private fields, read here by getUser; CheckVerificationCodeResponse reuses this
     * shape for its "profile".
     */
    public static class Params {
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastName")
        private String lastName;
        @SerializedName("tel")
        private String tel;
        @SerializedName("email")
        private String email;
        @SerializedName("dateOfBirth")
        private String dateOfBirth;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("gender")
        private int gender;
        @SerializedName("country")
        private CountriesResponse.Country country;
        @SerializedName("isVerified")
        private boolean isVerified;
    }
}
