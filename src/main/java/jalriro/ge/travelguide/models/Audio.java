/*
 * Stores where an audio file can be found, as a download URI and a local URI, and picks one to
 * play. The local URI counts only when it is non-null and its text is not "NONE", so a row saved
 * with "NONE" still falls back to the download URI. The static strings give the SQLite table and
 * column names.
 */
package jalriro.ge.travelguide.models;

import android.net.Uri;

public class Audio {
    private Uri download, local = null;

    public void setDownload(Uri download) {
        this.download = download;
    }

    public void setLocal(Uri local) {
        this.local = local;
    }

    /**
     * Example: with local "NONE" or null, the download URI is returned, which may itself be null
     * if it was never set.
     */
    public Uri getUri() {
        if (local != null && !local.toString().equals("NONE"))
            return local;
        else return download;
    }

    public boolean isLocal() {

        return !(local == null || local.toString().equals("NONE"));

    }

    public static final String Table = "audios";
    public static final String DownloadUrlKey = "downloadUrl";
    public static final String LocalUrlKey = "localUrl";
    public static final String CreateTable = "CREATE TABLE IF NOT EXISTS audios ( _id INTEGER PRIMARY KEY AUTOINCREMENT, downloadUrl VARCHAR, localUrl VARCHAR )";
    public static final String DropTable = "DROP TABLE IF EXISTS audios";


}
