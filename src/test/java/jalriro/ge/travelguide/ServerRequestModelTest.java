/*
 * Checks the JSON bodies that ServerRequestModel's factory methods produce by serializing them
 * with a plain Gson and comparing the result as a parsed tree. Every body is an object with a
 * numeric method id and a params object. Fields left null are absent because Gson omits nulls by
 * default. Dates go as yyyy-MM-dd strings, and gender, country, version and payment ids go as
 * strings. The first test covers profile bodies field by field, and the second covers content
 * requests and the method id of every other factory.
 */
package jalriro.ge.travelguide;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.utils.MyDateUtils;
import org.junit.Test;

/** The request bodies as the app posts them (Gson, as Retrofit's GsonConverterFactory writes them). */
public class ServerRequestModelTest {
    private static final Gson GSON = new Gson();

    /**
     * Comparing JsonElement trees ignores key order and quoting style, but a missing or extra key,
     * or a number where a string is expected, still fails.
     */
    private static void assertSent(String expected, ServerRequestModel request) {
        assertEquals(GSON.fromJson(expected, JsonElement.class), GSON.fromJson(GSON.toJson(request), JsonElement.class));
    }

    @Test
    public void profileBodiesSendGenderAndDateAsStringsAndLeaveOutWhatIsNotSet() {
        // Month 4 is May, so the body carries '1990-05-17'.
        long birth = MyDateUtils.getDateInMilliFromDate(1990, 4, 17);
        // as RegistrationInteractor builds it, for a man with no phone
        assertSent("{method:4,params:{firstName:'Ana',lastName:'Beridze',email:'ana@mail.example',"
                        + "password:'secret1',dateOfBirth:'1990-05-17',gender:'1'}}",
                ServerRequestModel.getRegisterRequest("Ana", "Beridze", "ana@mail.example", "secret1",
                        MyDateUtils.getDateStringFormat(birth), null, "1"));

        // Gender is the int 2 and country and phone are null, so the edit body has gender '2' and
        // neither tel nor country; no password is sent.
        UserModel user = new UserModel("Ana", "Beridze", null, "ana@mail.example", null, birth, null, 2, null, false);
        user.setSessionId("S1");
        assertSent("{method:20,params:{firstName:'Ana',lastName:'Beridze',email:'ana@mail.example',"
                + "sessionId:'S1',dateOfBirth:'1990-05-17',gender:'2'}}", ServerRequestModel.getEditRequest(user));

        // A country parsed with only an id is enough, because the body sends just that id, '3'.
        CountriesResponse.Country country = GSON.fromJson("{id:3}", CountriesResponse.Country.class);
        user = new UserModel("Ana", "Beridze", null, "ana@mail.example", "555123", birth, null, 1, country, false);
        user.setSessionId("S1");
        assertSent("{method:20,params:{firstName:'Ana',lastName:'Beridze',email:'ana@mail.example',sessionId:'S1',"
                + "dateOfBirth:'1990-05-17',tel:'555123',gender:'1',country:'3'}}", ServerRequestModel.getEditRequest(user));

        // The verification request takes the birth date as millis and formats it itself; an empty
        // country stays as '' because only nulls are dropped.
        assertSent("{method:16,params:{sessionId:'S1',email:'ana@mail.example',country:'',dateOfBirth:'1990-05-17'}}",
                ServerRequestModel.getVerificationRequest("S1", "ana@mail.example", "", birth));
    }

    @Test
    public void contentRequestsCarryTheirVersionAndEveryRequestItsMethodId() {
        assertSent("{method:6,params:{version:'3'}}", ServerRequestModel.getTourRequest("3"));
        assertSent("{method:8,params:{version:'3',cityId:'1001'}}", ServerRequestModel.getSightRequest("3", "1001"));
        // A version of '-1' passes through unchanged.
        assertSent("{method:14,params:{version:'-1'}}", ServerRequestModel.getCompaniesRequest("-1"));
        // advertType stays a number, and paymentMethod, passed as the int 2, goes as the string
        // '2'.
        assertSent("{method:52,params:{advertType:1}}", ServerRequestModel.getAdsRequest(1));
        assertSent("{method:30,params:{sessionId:'S1',packageId:'9',lang:'2',bonus:true,paymentMethod:'2'}}",
                ServerRequestModel.getPaymentLinkRequest("S1", "9", "2", true, 2));

        ServerRequestModel[] requests = {ServerRequestModel.getLoginRequest("a@b.ge", "p"),
                ServerRequestModel.getChangePasswordRequest("o", "n", "S1"), ServerRequestModel.getProfileRequest("S1"),
                ServerRequestModel.getCheckVerificationCodeRequest("S1", "1234"), ServerRequestModel.getCountriesRequest(),
                ServerRequestModel.getCitiesRequest(), ServerRequestModel.getCardsRequest(),
                ServerRequestModel.getBookingDetailsRequest("S1", "9"), ServerRequestModel.getCheckPaymentRequest("S1", "O1"),
                ServerRequestModel.getQrKeyRequest("S1", "QR61KX"), ServerRequestModel.getRecoveryPasswordRequest("a@b.ge", "2"),
                ServerRequestModel.getMenuItemsRequest()};
        // Paired by position with the factories above; this loop checks only the method id and not
        // the params.
        int[] ids = {0, 10, 12, 18, 22, 24, 26, 28, 32, 36, 44, 54};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], GSON.fromJson(GSON.toJson(requests[i]), JsonElement.class).getAsJsonObject().get("method").getAsInt());
        }
        // The cities request sends an empty params object rather than leaving params out.
        assertSent("{method:24,params:{}}", ServerRequestModel.getCitiesRequest());
    }
}
