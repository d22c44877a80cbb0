/*
 * Declares a request base type that carries only a private integer method id.
 */
package jalriro.ge.travelguide.server_requests;

public class BaseRequest {

    private int methodId;


}
