/*
 * Holds the status fields that every reply class in this package inherits: an error code, a method
 * id and a message. isSuccess and sessionTimedout compare the code with ResponceErrorCodes
 * constants. Each subclass adds its own "params" payload.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.server_requests.ResponceErrorCodes;

public class BaseServerResponse implements Serializable {

    @SerializedName("errorCode")
    private int errorCode = -1;
    /**
     * Read from the JSON key "method", not "methodId"; getMethod exposes it.
     */
    @SerializedName("method")
    private int methodId = -1;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return errorCode == ResponceErrorCodes.SUCCESS;
    }

    public boolean sessionTimedout() {
        return errorCode == ResponceErrorCodes.SESSION_TIME_OUT;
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
