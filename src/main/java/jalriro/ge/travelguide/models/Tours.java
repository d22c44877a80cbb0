/*
 * Holds one tour's name, description, duration, id, share URL, booking URL and background image,
 * and defines the SQLite "Tours" table. The background Images object is not stored inline; the
 * table keeps an integer ImageId column for it. The tour id lives in a "TourId" column whose name
 * is written literally in the schema, with no key constant.
 */
package jalriro.ge.travelguide.models;

public class Tours {
    /**
     * youtube has no setter in this class.
     */
    private String name, descr, duration, ID, shareUrl, youtube;
    /**
     * Has no column of its own; the table holds the ImageIdKey integer for it, so the Images
     * object must be loaded separately.
     */
    private Images bground;
    private String bookingRedirectUrl;
    public static final String NameKey = "Name", DurationKey = "duration", DescrKey = "description";
    public static final String Table = "Tours", ImageIdKey = "ImageId", ShareKey = "ShareUrl",YOUTUBE="youtube";

    public void setID(String id) {
        ID = id;
    }

    public String getBookingRedirectUrl() {
        return bookingRedirectUrl;
    }

    public void setBookingRedirectUrl(String bookingRedirectUrl) {
        this.bookingRedirectUrl = bookingRedirectUrl;
    }

    public String getID() {
        return ID;
    }

    public static final String BookingRedirectUrl = "BookingRedirectUrl";
    /**
     * TourId is the only column written as a literal, so code that reads it must use the same
     * spelling "TourId". The youtube column is last, just before TourId.
     */
    public static final String CreateTable = "CREATE TABLE IF NOT EXISTS " + Table + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " + NameKey +
            " VARCHAR, " + DescrKey + " VARCHAR, " + DurationKey + " VARCHAR, " + ImageIdKey + " INTEGER, " + ShareKey + " VARCHAR, " + BookingRedirectUrl + " VARCHAR, "+YOUTUBE+" VARCHAR, "+"TourId VARCHAR )";
    public static final String DropTable = "DROP TABLE IF EXISTS " + Table;

    public void setBground(Images bground) {
        this.bground = bground;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Images getBground() {
        return bground;
    }

    public String getDescr() {
        return descr;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
