/*
 * Holds a named image with a download URI and a local URI, plus the SQLite table layout that
 * stores them. The local URI wins only when it is non-null and not "NONE", the same rule as for
 * audio, and each row carries an integer SightId column.
 */
package jalriro.ge.travelguide.models;

import android.net.Uri;

public class Images {
    private Uri download, local;
    private String name;
    /**
     * OwnerIdKey names the column "SightId", not "OwnerId", so queries must use the constant
     * rather than a guessed name.
     */
    public static final String DownloadUrlKey = "downloadUrl", OwnerIdKey = "SightId";
    public static final String LocalUrlKey = "localUrl", Name = "Name";
    public static final String Table = "images";
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDownload(Uri download) {
        this.download = download;
    }

    public void setLocal(Uri local) {
        this.local = local;
    }

    public Uri getUri() {
        if (local != null && !local.toString().equals("NONE"))
            return local;
        else return download;
    }

    public boolean isLocal() {

        return !(local == null || local.toString().equals("NONE"));

    }

    /**
     * Built from the key constants, so renaming a constant also renames the schema column and
     * needs a table drop and recreate.
     */
    public static final String CreateTable = "CREATE TABLE IF NOT EXISTS " + Table + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " + Name + " VARCHAR, " + DownloadUrlKey + " VARCHAR, " + LocalUrlKey + " VARCHAR, " + OwnerIdKey + " INTEGER )";
    public static final String DropTable = "DROP TABLE IF EXISTS " + Table;


}
