/*
 * Builds the request bodies for the server. Each static factory creates a model with a fixed
 * method id and a fresh HashMap of named parameters. When passed as a NetworkApi body, the Gson
 * converter serializes the model into JSON with method and params fields. The constructor is
 * private, so instances come only from the factories. Both fields still have public setters, so a
 * caller can change the method or swap the map after creation. The ids and map keys must match
 * what the server expects.
 */
package jalriro.ge.travelguide.server_requests;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import jalriro.ge.travelguide.models.UserModel;
import jalriro.ge.travelguide.utils.MyDateUtils;

public class ServerRequestModel implements Serializable {


    /**
     * Set by the constructor to one of the METHOD_ constants below.
     */
    private int method;
    /**
     * Null until setParams is called. Every factory sets a new map, so a factory-built model
     * always carries one, possibly empty.
     */
    private Map<String, Object> params;

    // Method ids understood by the server endpoint
    private static final int METHOD_Login = 0;
    /**
     * Values are not in declaration order. When adding one, check that no other constant already
     * uses the number, because a duplicate compiles without complaint.
     */
    private static final int METHOD_Logout = 2;
    private static final int METHOD_Register = 4;
    private static final int METHOD_GetTours = 6;
    private static final int METHOD_GetSights = 8;
    private static final int METHOD_PROFILE = 12;
    private static final int METHOD_GetCompanies = 14;
    private static final int METHOD_VERIFICATION = 16;
    private static final int METHOD_CHECK_VERIFICATION_CODE = 18;
    private static final int METHOD_EditProfile = 20;
    private static final int METHOD_GetCountries = 22;
    private static final int METHO_RecoveryPassword = 44;
    private static final int METHOD_ChangePassword = 10;
    private static final int METHOD_GetCard = 26;
    private static final int METHOD_GetBookingDetails = 28;
    private static final int METHO_getPaymentLink = 30;
    private static final int METHO_checkPayment = 32;
    private static final int METHOD_GetCity = 24;
    private static final int METHO_getGenerateKey = 36;
    private static final int METHOD_GET_ADS = 52;
    private static final int METHOD_GET_MENU_ITEMS_URLS = 54;



    /**
     * Email and password are stored as given. A null argument becomes a null entry, which HashMap
     * permits.
     */
    public static ServerRequestModel getLoginRequest(String email, String pass) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_Login);
        Map<String,Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", pass);
        requestModel.setParams(params);
        return requestModel;
    }


    public static ServerRequestModel getSightRequest(String version, String id) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetSights);
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        // When id is null the cityId key is left out entirely rather than sent as null, so the
        // body then carries only version.
        if (id != null) {
            params.put("cityId", id);
        }
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getTourRequest(String version) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetTours);
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * The map stays empty, so the body still carries params, which serializes as {}.
     */
    public static ServerRequestModel getMenuItemsRequest() {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GET_MENU_ITEMS_URLS);
        Map<String, Object> params = new HashMap<>();
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getAdsRequest(int advertNumber) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GET_ADS);
        Map<String, Object> params = new HashMap<>();
        // advertNumber is sent under the key advertType as a JSON number, unlike the string values
        // most other factories send.
        params.put("advertType", advertNumber);
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getCompaniesRequest(String version) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetCompanies);
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * Passes all seven strings through unchanged. dateOfBirth and gender reach the server in
     * whatever format the caller built them, unlike getEditRequest, which formats both itself.
     */
    public static ServerRequestModel getRegisterRequest(String name, String surName, String email, String pass, String dateOfBirth, String tel, String gender) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_Register);
        Map<String, Object> params = new HashMap<>();
        params.put("firstName", name);
        params.put("lastName", surName);
        params.put("email", email);
        params.put("password", pass);
        params.put("dateOfBirth", dateOfBirth);
        params.put("tel", tel);
        params.put("gender", gender);
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getProfileRequest(String sessionId) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_PROFILE);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getVerificationRequest(String sessionId, String email, String country, long dateOfBirth) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_VERIFICATION);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("email", email);
        params.put("country", country);
        // The long value is turned into text by MyDateUtils.getDateStringFormat, so the server
        // receives a formatted date rather than the raw number.
        params.put("dateOfBirth", MyDateUtils.getDateStringFormat(dateOfBirth));
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getCheckVerificationCodeRequest(String sessionId, String code) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_CHECK_VERIFICATION_CODE);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("code", code);
        requestModel.setParams(params);
        return requestModel;
    }


    /**
     * Reads every value from userModel, so userModel and its gender must be non-null, or this
     * throws NullPointerException before any request exists.
     */
    public static ServerRequestModel getEditRequest(UserModel userModel) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_EditProfile);
        Map<String, Object> params = new HashMap<>();
        params.put("firstName", userModel.getFirstName());
        params.put("lastName", userModel.getLastName());
        params.put("email", userModel.getEmail());
        params.put("sessionId", userModel.getSessionId());
        params.put("dateOfBirth", MyDateUtils.getDateStringFormat(userModel.getDateOfBirth()));
        params.put("tel", userModel.getTelNumber());
        // Gender is sent as its numeric value in string form. For example, a numVal of 1 becomes
        // "1".
        params.put("gender", String.valueOf(userModel.getGender().getNumVal()));
        // country is optional. Without one, the key is omitted. Otherwise its id is sent as a
        // string through concatenation, so an id of 5 becomes "5".
        if (userModel.getCountry() != null) {
            params.put("country", "" + userModel.getCountry().id);
        }

        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * Same shape as getMenuItemsRequest: a method id with an empty params map.
     */
    public static ServerRequestModel getCountriesRequest() {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetCountries);
        Map<String, Object> params = new HashMap<>();
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getCardsRequest() {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetCard);
        Map<String, Object> params = new HashMap<>();
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getCitiesRequest() {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetCity);
        Map<String, Object> params = new HashMap<>();
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getChangePasswordRequest(String oldPass, String newPass, String sessionId) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_ChangePassword);
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPass);
        params.put("newPassword", newPass);
        params.put("sessionId", sessionId);
        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * language_id is sent with a snake_case key, unlike the camelCase keys the other factories
     * use.
     */
    public static ServerRequestModel getRecoveryPasswordRequest(String email, String language_id) {
        ServerRequestModel requestModel = new ServerRequestModel(METHO_RecoveryPassword);
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("language_id", language_id);
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getBookingDetailsRequest(String sessionId, String packageId) {
        ServerRequestModel requestModel = new ServerRequestModel(METHOD_GetBookingDetails);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("packageId", packageId);
        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * bonus stays a Boolean and serializes as JSON true or false. paymentMethod is converted to a
     * string, so 2 becomes "2".
     */
    public static ServerRequestModel getPaymentLinkRequest(String sessionId, String packageId, String lang, boolean bonus, int paymentMethod) {
        ServerRequestModel requestModel = new ServerRequestModel(METHO_getPaymentLink);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("packageId", packageId);
        params.put("lang", lang);
        params.put("bonus", bonus);
        params.put("paymentMethod", String.valueOf(paymentMethod));
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getCheckPaymentRequest(String sessionId, String orderId) {
        ServerRequestModel requestModel = new ServerRequestModel(METHO_checkPayment);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("orderId", orderId);
        requestModel.setParams(params);
        return requestModel;
    }

    public static ServerRequestModel getQrKeyRequest(String sessionId, String qrCode) {
        ServerRequestModel requestModel = new ServerRequestModel(METHO_getGenerateKey);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("qrCode", qrCode);
        requestModel.setParams(params);
        return requestModel;
    }

    /**
     * Private, so every instance comes from a factory. params stays null until setParams runs.
     */
    private ServerRequestModel(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Returns the live map, not a copy, so edits made through it change what will be sent.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Stores the caller's map reference rather than a copy, so later changes to that map appear in
     * the request.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
