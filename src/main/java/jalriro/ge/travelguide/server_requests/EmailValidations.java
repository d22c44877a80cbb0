package jalriro.ge.travelguide.server_requests;

import android.util.Patterns;

public class EmailValidations {

    /**
     * The address must match Android's email pattern.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
