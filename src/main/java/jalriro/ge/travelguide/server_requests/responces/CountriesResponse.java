/*
 * Models a country list reply in which "params"."country" holds Country entries, each with an id,
 * two names, an alpha3Code and a list of calling codes. Country is a static nested Serializable
 * class with its own constructors, so code can build it directly. ProfileResponse also reuses it
 * to hold a user's country.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountriesResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class Country implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("nativeName")
        public String nativeName;

        @SerializedName("alpha3Code")
        public String alpha3Code;

        /**
         * A list, since one country can carry several calling codes.
         */
        @SerializedName("callingCodes")
        public List<String> callingCodes;

        public Country(String country){

        }

        /**
         * Stores the given list reference as it is, without copying it.
         */
        public Country(int id, String name, String nativeName, String alpha3Code, List<String> callingCodes) {
            this.id = id;
            this.name = name;
            this.nativeName = nativeName;
            this.alpha3Code = alpha3Code;
            this.callingCodes = callingCodes;
        }
    }

    public class Params {
        @SerializedName("country")
        public List<Country> country = new ArrayList<>();
    }
}
