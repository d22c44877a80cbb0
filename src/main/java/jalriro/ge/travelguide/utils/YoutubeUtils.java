package jalriro.ge.travelguide.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the video id in youtube.com/watch?...v=ID, youtu.be/ID, youtube.com/embed/ID and
 * youtube.com/v/ID links (any subdomain, such as www. or m.).
 */
public class YoutubeUtils {
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtube\\.com/(?:watch\\?(?:[^#]*&)?v=|embed/|v/)|youtu\\.be/)([\\w-]+)",
            Pattern.CASE_INSENSITIVE);

    /**
     * null when the url holds no id.
     */
    public static String getYoutubeVideoId(String url) {
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
