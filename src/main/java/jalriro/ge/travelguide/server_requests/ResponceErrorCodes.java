/*
 * Gives names to the integer result codes in server replies: 0 means success, and 1 through 6 name
 * specific failures such as a duplicate email or a session timeout.
 */
package jalriro.ge.travelguide.server_requests;

public class ResponceErrorCodes {

    public static final int SUCCESS = 0;
    public static final int PERSON_WITH_THIS_MAIL_ALREADY_EXISTS = 1;
    public static final int USERNAME_OR_PASS_INCORECT = 2;

    public static final int SESSION_TIME_OUT = 3;
    public static final int INVALID_JSON = 4;
    public static final int PASSWORD_IS_INCORRECT = 5;
    public static final int EMAIL_NOT_VALID = 6;

}
