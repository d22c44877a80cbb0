/*
 * Maps the numeric gender codes 1 and 2 to enum constants and back.
 */
package jalriro.ge.travelguide.server_requests.server_enums;

import java.io.Serializable;

public enum Gender implements Serializable {
    MALE(1),
    FEMALE(2);

    Gender(int numValue) {
        this.numValue = numValue;
    }

    private int numValue;

    /**
     * Only 1 yields MALE; every other value, including 0 or negatives, yields FEMALE, so
     * getGender(2) and getGender(7) agree.
     */
    public static Gender getGender(int value) {
        switch (value) {
            case 1:
                return MALE;
            default:
                return FEMALE;
        }
    }

    public int getNumVal() {
        return this.numValue;
    }
}
