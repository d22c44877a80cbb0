/*
 * Describes a booking offer read from "params"."booking": price strings, multilingual descriptions
 * and purchase state. The nested classes carry no @SerializedName, so their JSON keys are the
 * field names as written, such as "packageId" and "buyInfo".
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class BookingResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static final class Booking implements Serializable {
        /**
         * Boxed Boolean and Integer fields stay null when a key is absent, so callers must
         * null-check before unboxing.
         */
        public Boolean bonus;
        public Integer packageId;
        public Price price;
        public Drowable drowable;
        public BuyInfo buyInfo;

        public static final class Price implements Serializable {
            /**
             * Amounts are kept as the strings the server sent, not parsed into numbers.
             */
            public String total;
            public String current;
            public String bonus;
        }

        public static final class Drowable implements Serializable {
            public MultipleLanguageStrings bonusDesc;
            public MultipleLanguageStrings serviceDesc;
            public MultipleLanguageStrings duration;
        }

        public static final class BuyInfo implements Serializable {
            public Info info;
            public Boolean isBought;
        }

        public static final class Info implements Serializable {
            public Boolean bonus;
            public MultipleLanguageStrings bonusIdentifier;
        }
    }

    public class Params {
        /**
         * Keyed by the field name "booking" and null until a reply supplies it.
         */
        public Booking booking;
    }
}
