package jalriro.ge.travelguide.view;

/**
 * Download outcome: the sight, tour and company versions when done, or an error code.
 */
public interface DownloadActivityView {

    void onDownloadFinished(int sights, int tours, int companies);

    void onDownloadError(int errorCode, String message);

    boolean isStillValid();
}
