/*
 * Opens the TravelGuide.db SQLite database at schema version 5 and creates five tables on first
 * use: audios, images, Tours, Sights and the sight-to-tour link table. When the stored version is
 * older, every table is dropped and rebuilt empty. Each public wrapper calls doOpen before it
 * delegates to DbQueries, so callers need no separate open step. SelectSight is the only wrapper
 * that closes the helper afterwards.
 */
package jalriro.ge.travelguide.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import jalriro.ge.travelguide.models.Sights;

/**
 * SQLite helper for the local tour data. It keeps one writable handle in myDataBase, and its
 * wrappers pass that handle to DbQueries.
 */
public class DB extends SQLiteOpenHelper {
    public static final String TAG = "DBHelper";
    private SQLiteDatabase  myDataBase;

    public final static String dbname = "TravelGuide.db";
    /**
     * Raising this value makes onUpgrade drop every table, so all stored rows are lost.
     */
    public static final int dbversion = 5;

    public final static String IdKey = "_id";
    public final static String TourIdKey = "TourId";

    public final static String SightInRoutTable = "SightInRoutTable";

    public final static String SightIdKey = "sightId";

    /**
     * The link table maps a sight's integer _id to a tour's string TourId. Neither column is
     * unique, so one sight can belong to several tours.
     */
    public final static String CreateTable = "CREATE TABLE IF NOT EXISTS " + SightInRoutTable + " ( "+ IdKey + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
            SightIdKey + " INTEGER, " +
            TourIdKey + " VARCHAR" +
            " )";

    public final static String DropTable = "DROP TABLE IF EXISTS " + SightInRoutTable;


    private Context mContext = null;


    /**
     * The database is opened right away. A failure here is only logged, so the object is still
     * built, and each later wrapper call tries again through doOpen.
     */
    public DB(final Context pContext) {
        super(pContext, dbname, null, dbversion);
        this.mContext = pContext;



        try {
            doOpen();
        }catch(Exception e){
            Log.d(TAG," DB() - exception ");
        }


        Log.d(TAG, "DB constructor");

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DbQueries reads these columns by position, so adding or reordering columns shifts the
        // indexes it relies on.
        db.execSQL("CREATE TABLE IF NOT EXISTS audios ( _id INTEGER PRIMARY KEY AUTOINCREMENT, downloadUrl VARCHAR, localUrl VARCHAR )");
        db.execSQL("CREATE TABLE IF NOT EXISTS images ( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name VARCHAR, downloadUrl VARCHAR, localUrl VARCHAR, SightId INTEGER )");

        db.execSQL("CREATE TABLE IF NOT EXISTS Tours ( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name VARCHAR, description VARCHAR, duration VARCHAR, ImageId INTEGER, ShareUrl VARCHAR, BookingRedirectUrl VARCHAR, youtube VARCHAR, TourId VARCHAR )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Sights ( _id INTEGER PRIMARY KEY AUTOINCREMENT, Title VARCHAR, Text VARCHAR, localUrl VARCHAR, cityId VARCHAR, Latitude REAL, Longitude REAL, AudioId INTEGER, BookingRedirectUrl VARCHAR, video_url VARCHAR, ShareUrl VARCHAR )");

        db.execSQL(CreateTable);


        Log.d(TAG, "Table '' created");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped before onCreate runs, so each one is rebuilt from the current
        // CREATE statements.
        db.execSQL("DROP TABLE IF EXISTS audios");
        db.execSQL("DROP TABLE IF EXISTS images");

        db.execSQL("DROP TABLE IF EXISTS Tours");
        db.execSQL("DROP TABLE IF EXISTS Sights");
        db.execSQL(DropTable);



        onCreate(db);

    }


    /**
     * getWritableDatabase returns the helper's already open database when there is one. It creates
     * or upgrades the file only when it first opens it.
     */
    public void doOpen(){

        myDataBase = this.getWritableDatabase();
    }

    /**
     * This closes the helper's database. The next wrapper call reopens it through doOpen.
     */
    public void doclose(){
        this.close();
    }

    public void InsertTour(String TourId, String name, String descr, String durat, long ImageId) {
        doOpen();
        DbQueries.InsertTour(myDataBase, TourId, name, descr, durat, ImageId);
    }


    /**
     * Returns the new Sights row id, or -1 when a sight with the same title already exists.
     */
    public long InsertSight(String Title, String Text,String locUrl,
                                  Double Latitude, Double Longitude, long AudioId) {
        doOpen();
        return DbQueries.InsertSight(myDataBase,Title, Text, locUrl, Latitude, Longitude, AudioId);
    }

    public long InsertSightInTour(long SightId, String TourId) {
        doOpen();
        return DbQueries.InsertSightInTour(myDataBase, SightId, TourId);
    }


    /**
     * Returns the _id of an existing image with the same download URL instead of inserting a
     * second row.
     */
    public long InsertImage(String Name, String Download, String local, long SightID) {
        doOpen();
        return DbQueries.InsertImage(myDataBase,Name, Download, local, SightID);
    }
    public void UpdateImage(String Download, String local) {
        doOpen();
        DbQueries.UpdateImage(myDataBase, Download, local);
    }


    public long InsertAudio(String Download, String local) {
        doOpen();
        return DbQueries.InsertAudio(myDataBase, Download, local);
    }
    public void UpdateAudio(String Download, String local) {
        doOpen();
        DbQueries.UpdateAudio(myDataBase, Download, local);
    }

    /**
     * Returns true when at least one tour was read. The tours themselves are placed in SharedData,
     * not returned.
     */
    public boolean getAllTours() {
        Log.d("mTag", "getAllTours call");
        doOpen();
        return DbQueries.SelectToursAll(myDataBase);
    }

    public ArrayList<Sights> getSights(String TourId) {
        doOpen();
        return DbQueries.SelectSights(myDataBase, TourId);
    }

    public ArrayList<Sights> getSights() {
        doOpen();
        return DbQueries.SelectSights(myDataBase);
    }

    /**
     * Fills SharedData.SightCoordinate with each sight's position mapped to its _id. Nothing is
     * returned.
     */
    public void SelectCordinateAll() {
        doOpen();
        DbQueries.getCoordinatsAll(myDataBase);
    }


    /**
     * The sight is loaded into SharedData.sights, and then the helper is closed.
     */
    public void SelectSight(long SightId) {
        doOpen();
        DbQueries.SelectSight(myDataBase, SightId);
        doclose();
    }
}
