package jalriro.ge.travelguide.server_requests;

public class RequestApi {


    /**
     * Must end with '/', because Retrofit rejects a base URL without it. REQUEST_URL resolves
     * against it.
     */
    public static final String BASE_URL =  "https://api-host.example/";
    public static final String REQUEST_URL = "methods/services.php";


}
