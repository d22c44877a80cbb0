/*
 * Accepts a password only when it is non-null and at least five characters long.
 */
package jalriro.ge.travelguide.server_requests;

public class ServerValidations {

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() > 4;
    }

}
