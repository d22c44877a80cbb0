/*
 * Declares the Retrofit interface for the travel guide server. Every JSON call posts a body to the
 * same relative path, REQUEST_URL, and the calls differ only in the Java type Gson decodes the
 * reply into, so the operation the server runs must be chosen from the posted body, such as a
 * ServerRequestModel with its method id. A separate GET streams a file from any absolute URL. The
 * nested Factory keeps one shared Retrofit instance with 60-second timeouts and hands out proxies
 * of this interface.
 */
package jalriro.ge.travelguide.server_requests;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import jalriro.ge.travelguide.server_requests.responces.AdsResp;
import jalriro.ge.travelguide.server_requests.responces.BatumiCardResponse;
import jalriro.ge.travelguide.server_requests.responces.BookingResponse;
import jalriro.ge.travelguide.server_requests.responces.CheckPaymentResp;
import jalriro.ge.travelguide.server_requests.responces.CheckVerificationCodeResponse;
import jalriro.ge.travelguide.server_requests.responces.CityResponse;
import jalriro.ge.travelguide.server_requests.responces.CompanyResponse;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.server_requests.responces.EditingResp;
import jalriro.ge.travelguide.server_requests.responces.LoginResp;
import jalriro.ge.travelguide.server_requests.responces.MenuItemResponse;
import jalriro.ge.travelguide.server_requests.responces.PasswordChangeResponse;
import jalriro.ge.travelguide.server_requests.responces.PasswordRecoveryResponse;
import jalriro.ge.travelguide.server_requests.responces.PaymentResp;
import jalriro.ge.travelguide.server_requests.responces.ProfileResponse;
import jalriro.ge.travelguide.server_requests.responces.QrKeyResp;
import jalriro.ge.travelguide.server_requests.responces.RegisterResp;
import jalriro.ge.travelguide.server_requests.responces.SightResponse;
import jalriro.ge.travelguide.server_requests.responces.TourResponse;
import jalriro.ge.travelguide.server_requests.responces.VerificationResponse;

public interface NetworkApi {

    /**
     * Each POST below serializes the given body to JSON with the Gson converter and sends it to
     * REQUEST_URL resolved against BASE_URL. The return type only decides how the reply is parsed,
     * so the caller must pair each body with the method whose response type matches what the
     * server returns for that body.
     */
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<LoginResp> startLoginRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<SightResponse> startGettingSights(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<TourResponse> startGettingTours(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<MenuItemResponse> startGettingMenuItems(@Body Object body);
    /**
     * Reuses LoginResp as its reply type, so the orders reply is decoded into the same fields as a
     * login reply.
     */
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<LoginResp> startMyOrdersMyPage(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<CompanyResponse> startGettingCompanies(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<RegisterResp> startRegisterRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<ProfileResponse> startGettingUserProfile(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<CountriesResponse> startGettingCountries(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<BatumiCardResponse> startGettingBatumiCards(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<CityResponse> startGettingCities(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<PasswordRecoveryResponse> startRecoveryPassword(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<PasswordChangeResponse> startChangePassword(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<BookingResponse> startGettingBookingDetails(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<EditingResp> startEditingRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<PaymentResp> startPaymentRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<CheckPaymentResp> checkPaymentRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<QrKeyResp> startQrKeyRequest(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<VerificationResponse> startVerification(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<CheckVerificationCodeResponse> startCheckVerificationCode(@Body Object body);
    @Headers({"Content-Type: application/json"})
    @POST(RequestApi.REQUEST_URL)
    Call<AdsResp> startAdsRequest(@Body Object body);
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDinamicUrl(@Url String fileUrl);


    /**
     * Instances serve only to hold a configured Retrofit, and the static serverApi keeps the first
     * one created.
     */
    class Factory {

        /**
         * Null until the first getApi call, then reused by every later call.
         */
        static Factory serverApi = null;
        /**
         * Shared builder with 60-second connect, write and read timeouts, from which each Factory
         * builds its own OkHttpClient.
         */
        static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        /**
         * Instance field, so it is built when a Factory is constructed. The Gson converter turns
         * Object bodies into JSON and JSON replies into the declared response types.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(RequestApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Lazily creates a shared Retrofit holder; a new API proxy is created on every call
        public static NetworkApi getApi() {
            if (serverApi == null) {
                serverApi = new Factory();
            }

            // Proxies returned by different calls share this one Retrofit and its OkHttp client,
            // so they share its connection pool and timeouts.
            return serverApi.retrofit.create(NetworkApi.class);
        }

    }
}
