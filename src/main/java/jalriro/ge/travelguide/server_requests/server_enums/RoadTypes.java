/*
 * Lists three route kinds with numeric codes and maps a code to a travel-mode string.
 */
package jalriro.ge.travelguide.server_requests.server_enums;

public enum RoadTypes {
    CAR(1),
    LINE(2),
    WALKING(3);

    private int numVal;
    public static final String MODE_CAR="DRIVING";
    public static final String MODE_WALKING="WALKING";

    RoadTypes(int numVal) {
        this.numVal = numVal;
    }

    public int getNumVal() {
        return numVal;
    }

    /**
     * Code 1 and any unknown code give DRIVING, and 3 gives WALKING. Code 2 (LINE) gives null, so
     * callers must handle a missing mode.
     */
    public static String getModeFromType(int type) {
        switch (type) {
            case 1:
                return MODE_CAR;
            case 2:
                return null;
            case 3:
                return MODE_WALKING;
            default:
                return MODE_CAR;
        }
    }

}
