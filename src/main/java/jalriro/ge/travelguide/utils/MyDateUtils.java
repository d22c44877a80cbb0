package jalriro.ge.travelguide.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Birth dates as "yyyy-MM-dd" in the device time zone, the same text on screen and on the wire.
 * -1 millis means no date, as in UserModel.
 */
public class MyDateUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String getDateStringFormat(long millis) {
        if (millis == -1) {
            return "";
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String getDateStringFormat(int year, int monthOfYear, int dayOfMonth) {
        return getDateStringFormat(getDateInMilliFromDate(year, monthOfYear, dayOfMonth));
    }

    /**
     * Midnight of that day; monthOfYear is zero-based, as in Calendar.
     */
    public static long getDateInMilliFromDate(int year, int monthOfYear, int dayOfMonth) {
        return new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
    }

    /**
     * -1 when the text is missing or not a date.
     */
    public static long getTimeInMillisFromServerDateString(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return -1;
        }
    }
}
