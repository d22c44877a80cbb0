package jalriro.ge.travelguide.server_requests;

public class RequestApi {


    /**
     * Must end with '/', because Retrofit rejects a base URL without it. REQUEST_URL resolves
     * against it. The system property travelguide.base_url points a run at another server.
     */
    public static final String BASE_URL =  System.getProperty("travelguide.base_url", "https://api-host.example/");
    public static final String REQUEST_URL = "methods/services.php";


}
