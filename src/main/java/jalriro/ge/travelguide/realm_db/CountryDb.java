/*
 * Stores one country from the server response (id, names, three-letter code and calling codes) as
 * a Realm object. It also gives back the calling codes as a plain Java list.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;

public class CountryDb extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private String nativeName;
    private String alpha3Code;
    /**
     * The codes are kept as RealmString wrappers so that the list holds Realm objects rather than
     * bare strings.
     */
    private RealmList<RealmString> callingCodes;

    public CountryDb() {
    }

    public CountryDb(CountriesResponse.Country country) {
        this.id = country.id;
        this.name = country.name;
        this.nativeName = country.nativeName;
        this.alpha3Code = country.alpha3Code;
        // The list is created even when the server sends no calling codes, so the getters return
        // an empty list rather than null.
        callingCodes = new RealmList<>();
        if (country.callingCodes != null) {
            for (String code : country.callingCodes) {
                callingCodes.add(new RealmString(code));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getAlpha3Code() {
        return alpha3Code;
    }

    public RealmList<RealmString> getCallingCodes() {
        return callingCodes;
    }

    /**
     * Copies the wrapped codes into a new ArrayList in the stored order. A country without codes
     * yields an empty list, and changes to the result do not touch the Realm list.
     */
    public List<String> getCallingCodesList() {
        List<String> codes = new ArrayList<>();
        for (RealmString callingCode : callingCodes) {
            codes.add(callingCode.getValue());
        }
        return codes;
    }
}
