/*
 * Wraps the list of countries from one server response in a single Realm object, converting each
 * entry into a CountryDb.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;

public class CountriesDb extends RealmObject {
    @PrimaryKey
    private int id;

    private RealmList<CountryDb> countries;

    public CountriesDb() {

    }

    /**
     * Countries are added in the order the response gives them, and response.getParams().country
     * must not be null for the loop to run.
     */
    public CountriesDb(CountriesResponse response) {
        countries = new RealmList<>();
        for (CountriesResponse.Country country : response.getParams().country) {
            countries.add(new CountryDb(country));
        }
    }
}
