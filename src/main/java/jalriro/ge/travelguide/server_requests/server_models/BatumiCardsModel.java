/*
 * Groups three JSON shapes whose keys come from Gson's SerializedName annotations. Info describes
 * the card product. User carries the price, the purchase flag and optional BuyInfo dates. Card
 * describes one partner place with its discount, contacts, images and QR key. The outer class has
 * no fields of its own and only nests these types. Each nested type exposes its values through
 * getters only and offers no setters, so a model stays as it was read.
 */
package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

public class BatumiCardsModel implements Serializable {
    public static class Info {
        @SerializedName("id")
        private int id;
        /**
         * Read as an int, unlike the boolean activate in CityModel, so any number the JSON holds
         * is kept unchanged.
         */
        @SerializedName("activate")
        private int activate;
        @SerializedName("name")
        private MultipleLanguageStrings name;
        @SerializedName("description")
        private MultipleLanguageStrings description;
        @SerializedName("image")
        private List<String> image;

        public int getId() {
            return id;
        }

        public int getActivate() {
            return activate;
        }

        public MultipleLanguageStrings getName() {
            return name;
        }

        public MultipleLanguageStrings getDescription() {
            return description;
        }

        public List<String> getImage() {
            return image;
        }
    }

    public static class User {
        /**
         * Kept as the raw JSON string; nothing here parses it into a number or currency.
         */
        @SerializedName("price")
        private String price;

        /**
         * Key isBought maps to a primitive boolean, so a missing key reads as false.
         */
        @SerializedName("isBought")
        private boolean isBought;

        /**
         * Null when the JSON omits buyInfo, so check it before reading the dates.
         */
        @SerializedName("buyInfo")
        private BuyInfo buyInfo;

        public boolean isBought() {
            return isBought;
        }

        public String getPrice() {
            return price;
        }

        public BuyInfo getBuyInfo() {
            return buyInfo;
        }

        public static class BuyInfo {
            /**
             * Both dates stay unparsed strings in whatever format the JSON sends.
             */
            @SerializedName("startDate")
            private String startDate;
            @SerializedName("endDate")
            private String endDate;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }

    public static class Card {
        @SerializedName("id")
        private int id;
        @SerializedName("useCount")
        private int useCount;
        @SerializedName("name")
        private MultipleLanguageStrings name;
        @SerializedName("address")
        private MultipleLanguageStrings address;
        @SerializedName("sale")
        private String sale;
        /**
         * Kept as an array of strings; nothing here converts the entries to numbers.
         */
        @SerializedName("point")
        private String[] point;
        @SerializedName("phone")
        private String phone;
        @SerializedName("site")
        private String site;
        @SerializedName("image")
        private List<String> image;
        @SerializedName("qrKey")
        private String qrKey;
        /**
         * Primitive int, so a missing key reads as 0.
         */
        @SerializedName("persons")
        private int persons;

        /**
         * Returns the list object held by this model, so a caller that changes it changes the
         * model.
         */
        public List<String> getImage() {
            return image;
        }

        public String getQrKey() {
            return qrKey;
        }

        public String getSite() {
            return site;
        }

        public String getPhone() {
            return phone;
        }

        public MultipleLanguageStrings getAddress() {
            return address;
        }

        public int getUseCount() {
            return useCount;
        }

        public String getSale() {
            return sale;
        }

        public int getPersons() {
            return persons;
        }

        /**
         * Returns the array itself, not a copy, so writes by a caller alter this model.
         */
        public String[] getPoint() {
            return point;
        }

        public int getId() {
            return id;
        }

        public MultipleLanguageStrings getName() {
            return name;
        }
    }
}
