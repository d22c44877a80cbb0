package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Wraps one double in a Realm object so that it can be kept in a RealmList. The value is set only
 * through the constructor.
 */
public class RealmDouble extends RealmObject implements Serializable {

    private double value;


    /**
     * Realm needs this constructor, which leaves value at 0.0.
     */
    public RealmDouble() {
    }

    public RealmDouble(double value) {
        this.value = value;
    }


    public double getValue() {
        return value;
    }

}
