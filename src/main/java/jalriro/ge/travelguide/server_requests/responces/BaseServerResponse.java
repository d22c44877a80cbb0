package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields shared by every server response. The -1 defaults mean a reply with no errorCode counts as
 * neither success nor timeout.
 */
public class BaseServerResponse implements Serializable {

    @SerializedName("errorCode")
    private int errorCode = -1;
    /**
     * JSON key "method" maps to methodId.
     */
    @SerializedName("method")
    private int methodId = -1;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        //requests are returnin 0 if success
        return errorCode == 0;
    }

    public boolean sessionTimedout() {
        //requests are returnin 3 if session timedout
        return errorCode == 3;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getMethod() {
        return methodId;
    }
}
