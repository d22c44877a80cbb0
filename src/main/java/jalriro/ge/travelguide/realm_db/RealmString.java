package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Wraps one string in a Realm object so that it can be kept in a RealmList, as CountryDb does for
 * calling codes.
 */
public class RealmString extends RealmObject implements Serializable {

    private String value;


    /**
     * Realm needs this constructor, which leaves value null.
     */
    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }


    public String getValue() {
        return value;
    }

}
