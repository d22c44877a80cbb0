/*
 * Holds a user profile that Gson maps by the SerializedName keys, and it is Serializable so it can
 * be passed whole. Field initializers give defaults: dateOfBirth -1, gender FEMALE and isVerified
 * false. These defaults stay in place whenever the no-arg constructor is used and a value is not
 * set later. The full constructor converts an integer gender code to the Gender enum, and
 * getDefault uses it to build a placeholder profile.
 */
package jalriro.ge.travelguide.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.server_requests.server_enums.Gender;

public class UserModel implements Serializable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    /**
     * Milliseconds, as shown by getDefault passing Calendar time in millis; -1 is kept when
     * nothing sets it.
     */
    @SerializedName("dateOfBirth")
    private long dateOfBirth = -1;

    /**
     * The JSON key is "avatar" while the field and its accessors are called image.
     */
    @SerializedName("avatar")
    private String image;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("tel")
    private String telNumber;

    @SerializedName("gender")
    private Gender gender = Gender.FEMALE;

    @SerializedName("isVerified")
    private boolean isVerified;

    public CountriesResponse.Country getCountry() {
        return country;
    }

    @SerializedName("country")
    private CountriesResponse.Country country;

    /**
     * The third parameter is not stored anywhere, and sessionId is left null. gender is an integer
     * code turned into the enum by Gender.getGender.
     */
    public UserModel(String firstName, String lastName, String ignore, String email, String
            telNumber, long dateOfBirth, String image, int gender, CountriesResponse.Country
                             country, boolean isVerified) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.telNumber = telNumber;
        this.email = email;
        this.dateOfBirth = dateOfBirth;
        this.image = image;
        this.gender = Gender.getGender(gender);
        this.country = country;
        this.isVerified = isVerified;
    }

    /**
     * Builds a fixed placeholder user: date of birth set to the current time, gender code 1,
     * country null and not verified.
     */
    public static UserModel getDefault(String email) {
        return new UserModel("John", "Doe", "password", "john@mail.example", "555000",
                Calendar.getInstance().getTimeInMillis(),
                "https://images.example/avatar.jpeg", 1, null, false);
    }

    /**
     * Leaves every field at its initializer: dateOfBirth -1, gender FEMALE, isVerified false, and
     * all others null.
     */
    public UserModel() {

    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Joins the two names with one space, for example "John" and "Doe" give "John Doe". A missing
     * part shows as the text "null".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * true maps to MALE and false to FEMALE through the enum overload, so there is no third value.
     */
    public void setGender(boolean male) {
        if (male)
            setGender(Gender.MALE);
        else setGender(Gender.FEMALE);
    }

    public void setCountry(CountriesResponse.Country country) {
        this.country = country;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
