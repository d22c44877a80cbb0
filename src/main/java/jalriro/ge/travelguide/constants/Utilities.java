package jalriro.ge.travelguide.constants;

/**
 * Conversions for the audio player: time labels and seek bar percentages.
 */
public class Utilities {

    /**
     * "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        String secondsString = (seconds < 10 ? "0" : "") + seconds;
        if (hours > 0) {
            return hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + secondsString;
        }
        return minutes + ":" + secondsString;
    }

    /**
     * The current position as a percentage (0-100) of the total duration.
     */
    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        return (int) (currentDuration * 100.0 / totalDuration);
    }

    /**
     * A percentage of the total duration, back in milliseconds.
     */
    public static int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
