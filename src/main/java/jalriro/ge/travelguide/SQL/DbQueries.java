/*
 * Static SQL helpers that DB's wrappers call with its open handle. The inserts first look for an
 * existing row by a key column, the updates rewrite local paths keyed by download URL, and the
 * readers build Tours, Sights, Images and Audio objects from cursors. Readers follow ids into
 * related tables: a tour pulls its background image by ImageId, and a sight pulls its images by
 * SightId and its audio by AudioId. Several readers return nothing and write into SharedData
 * instead, so callers read the results there after the call.
 */
package jalriro.ge.travelguide.SQL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import jalriro.ge.travelguide.models.Audio;
import jalriro.ge.travelguide.models.Images;
import jalriro.ge.travelguide.models.Sights;
import jalriro.ge.travelguide.models.Tours;
import jalriro.ge.travelguide.ui.uiHelpers.SharedData;

public class DbQueries {

    static void InsertTour(SQLiteDatabase myDataBase, String TourId, String name, String descr, String durat, long ImageId) {

        // A TourId that already exists is skipped, so a second insert never changes the stored
        // tour.
        if (SearchTour(myDataBase, TourId)) {
            Log.d("mTag", "tour already inserted");
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put(DB.TourIdKey, TourId);
            values.put("Name", name);
            values.put("description", descr);
            values.put("duration", durat);
            values.put("ImageId", ImageId);

            // ShareUrl, BookingRedirectUrl and youtube are not set here, so they stay null for
            // tours inserted this way.
            myDataBase.insert("Tours", null, values);
            Log.d("mTag", "tour inserted");
        }

    }

    private static boolean SearchTour(SQLiteDatabase myDataBase, String TourID) {
        // Existence check: moveToFirst succeeds only when a row matches, and the cursor is closed
        // before returning.
        Cursor c = myDataBase.query("Tours", null, DB.TourIdKey + " = ? ", new String[] { TourID }, null, null, null);
        boolean has = c.moveToFirst();
        c.close();
        return has;
    }

    static long InsertSight(SQLiteDatabase myDataBase, String Title, String Text,String locUrl,
                            Double Latitude, Double Longitude, long AudioId){

        // The title acts as the uniqueness key. A duplicate returns -1, which is the same value
        // insert returns on failure.
        if (SearchSight(myDataBase, Title)) {
            return -1;
        }
        else {
            ContentValues values = new ContentValues();
            values.put("Latitude", Latitude);
            values.put("AudioId", AudioId);
            values.put("Longitude", Longitude);
            values.put("Text", Text);
            values.put("Title", Title);
            values.put("localUrl", locUrl);
            // cityId, BookingRedirectUrl, video_url and ShareUrl are left null by this insert.
            return myDataBase.insert("Sights", null, values);
        }
    }

    private static boolean SearchSight(SQLiteDatabase myDataBase, String Title) {
        Cursor c = myDataBase.query("Sights", null, "Title = ? ", new String[] { Title }, null, null, null);

        boolean has = c.moveToFirst();
        c.close();

        return has;
    }

    /**
     * There is no duplicate check here. Linking the same sight and tour twice adds two rows, and
     * SelectSights(TourId) then returns that sight twice.
     */
    static long InsertSightInTour(SQLiteDatabase myDataBase, long sightId, String tourId){

        ContentValues values = new ContentValues();
        values.put(DB.SightIdKey, sightId);
        values.put(DB.TourIdKey, tourId);
        return myDataBase.insert(DB.SightInRoutTable, null, values);

    }


    static long InsertImage(SQLiteDatabase myDataBase, String Name,
                            String Download, String local, long sightID) {

        long id;
        // The download URL is the lookup key. On a match, the existing row's _id (column 0) is
        // returned, and its Name, localUrl and SightId stay as they were.
        Cursor c = myDataBase.query("images", null, "downloadUrl = ? ", new String[] { Download }, null, null, null);
        if (c.moveToFirst()) {
            id = c.getLong(0);
            c.close();
            return id;
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("Name", Name);
        values.put("downloadUrl", Download);
        values.put("localUrl", local);
        values.put("SightId", sightID);
        id = myDataBase.insert("images", null, values);
        return id;
    }
    /**
     * Rewrites localUrl on every images row with this download URL. Nothing is inserted when no
     * row matches.
     */
    static void UpdateImage(SQLiteDatabase myDataBase, String Download, String local) {
        ContentValues values = new ContentValues();
        values.put("localUrl", local);
        myDataBase.update("images", values, "downloadUrl = ? ", new String[] { Download });
    }


    /**
     * Same pattern as InsertImage, applied to audios and keyed by download URL.
     */
    static long InsertAudio(SQLiteDatabase myDataBase, String Download, String local) {
        long id;
        Cursor c = myDataBase.query("audios", null, "downloadUrl = ? ", new String[] { Download }, null, null, null);
        if (c.moveToFirst()) {
            id = c.getLong(0);
            c.close();
            return id;
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("downloadUrl", Download);
        values.put("localUrl", local);
        id = myDataBase.insert("audios", null, values);
        return id;
    }
    /**
     * Rewrites localUrl on every audios row with this download URL, and adds nothing when no row
     * matches.
     */
    static void UpdateAudio(SQLiteDatabase myDataBase, String Download, String local) {
        ContentValues values = new ContentValues();
        values.put("localUrl", local);
        myDataBase.update("audios", values, "downloadUrl = ? ", new String[] { Download });
    }


    /**
     * Indexes follow the Tours column order: Name 1, description 2, duration 3, ImageId 4,
     * ShareUrl 5.
     */
    private static Tours cursorToTour(Cursor cursor, SQLiteDatabase myDataBase) {
        Tours tours = new Tours();

        tours.setName(cursor.getString(1));
        tours.setDescr(cursor.getString(2));
        tours.setDuration(cursor.getString(3));

        // When no images row has this ImageId, getImage returns an empty Images object rather than
        // null.
        tours.setBground(DbQueries.getImage(myDataBase, cursor.getLong(4)));
        tours.setShareUrl(cursor.getString(5));

        // TourId is the ninth column of the Tours table
        tours.setID(cursor.getString(8));

        return tours;
    }



    /**
     * Reads the images columns by position: Name 1, downloadUrl 2 and localUrl 3. An empty
     * localUrl string becomes a null local Uri.
     */
    private static Images cursorToImage(Cursor cI){

        Images image = new Images();
        image.setName(cI.getString(1));

        image.setDownload(Uri.parse(cI.getString(2)));
        String str = cI.getString(3);
        if (str.equals("")) image.setLocal(null);
        else image.setLocal(Uri.parse(str));
        return image;
    }



    /**
     * Column 0 is the sight's _id. It is used to collect every images row whose SightId matches.
     */
    private static Sights cursorToSight(Cursor cursor, SQLiteDatabase myDataBase) {

        Sights sights = new Sights();
        ArrayList<Images> images = new ArrayList<>();
        Cursor cI = DbQueries.getImages(myDataBase, cursor.getLong(0));
        if (cI.moveToFirst()) {
            do {
                images.add(cursorToImage(cI));
            } while (cI.moveToNext());
        }
        cI.close();

        sights
                .setTitle(cursor.getString(1));

        sights
                .setText(cursor.getString(2));

        // The vote is set to 7 for every sight, because no column stores it.
        sights
                .setVote(7);


        // Columns: _id, Title, Text, localUrl, cityId, Latitude, Longitude, AudioId, ...
        sights
                .setCoordinats(new LatLng(cursor.getDouble(5), cursor.getDouble(6)));



        // The audio is found by AudioId (column 7). A missing row still yields an Audio object.
        sights
                .setAudio(DbQueries.getAudio(myDataBase, cursor.getLong(7)));

        sights.setImages(images);

        // ..., BookingRedirectUrl 8, video_url 9, ShareUrl 10
        sights.setBookingRedirectUrl(cursor.getString(8));
        sights.setVideoUrl(cursor.getString(9));
        sights.setShareUrl(cursor.getString(10));

        return sights;
    }

    /**
     * Clears the tours in SharedData before reading, so an empty table leaves SharedData with no
     * tours. Returns whether at least one row was read.
     */
    static boolean SelectToursAll(SQLiteDatabase myDataBase) {

        SharedData.ClearTours();
        boolean has = false;

        Cursor c = myDataBase.query("Tours", null, null, null, null, null, null);

        if (c.moveToFirst()) {
            has = true;
            do {
                // Each tour costs one extra images query, for its background image.
                Tours tour = DbQueries.cursorToTour(c, myDataBase);
                SharedData.addTourIn(tour);
            } while (c.moveToNext());
        }
        c.close();
        return has;

    }

    /**
     * Two-step lookup: the link table gives the sight ids for this tour, and each id is then
     * fetched from Sights. An id with no Sights row is skipped.
     */
    static ArrayList<Sights> SelectSights(SQLiteDatabase myDataBase, String TourId) {
        ArrayList<Sights> sightsList = new ArrayList<>();
        long SightId;

        Cursor C = myDataBase.query(DB.SightInRoutTable, new String[] { DB.SightIdKey },
                        DB.TourIdKey + " = ? ", new String[] { TourId }, null, null, null);

        if (C.moveToFirst()) {
            do {
                SightId = C.getLong(0);
                Cursor c = myDataBase.query("Sights", null,
                        DB.IdKey + " = ? ", new String[] { String.valueOf(SightId) }, null, null, null);
                if (c.moveToFirst()) {
                    sightsList.add(cursorToSight(c, myDataBase));
                }
                c.close();
            } while (C.moveToNext());
        }
        C.close();
        return sightsList;
    }

    /**
     * Returns every sight, each with its images and audio attached.
     */
    static ArrayList<Sights> SelectSights(SQLiteDatabase myDataBase) {
        ArrayList<Sights> sightsList = new ArrayList<>();

        Cursor C = myDataBase.query("Sights", null,
                null, null, null, null, null);

        if (C.moveToFirst()) {
            do {
                sightsList.add(cursorToSight(C, myDataBase));
            } while (C.moveToNext());
        }
        C.close();
        return sightsList;
    }

    /**
     * When no row has this id, SharedData.sights keeps its previous value.
     */
    static void SelectSight(SQLiteDatabase myDataBase, long SightID) {

        Cursor c = myDataBase.query("Sights", null,
                DB.IdKey + " = ? ", new String[] { String.valueOf(SightID) }, null, null, null);
        if (c.moveToFirst()) {
            SharedData.sights = cursorToSight(c, myDataBase);
        }
        c.close();
    }

    static void getCoordinatsAll(SQLiteDatabase myDataBase) {

        // Only _id, Latitude and Longitude are read. Entries are added to
        // SharedData.SightCoordinate without clearing it first.
        Cursor c = myDataBase.query(true,"Sights", new String[]{DB.IdKey,"Latitude","Longitude"}, null, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                SharedData.SightCoordinate.put(new LatLng(c.getDouble(1), c.getDouble(2)), c.getLong(0));
            } while (c.moveToNext());
        }

        c.close();
    }


    /**
     * Starts from a blank Images object, so the result is never null. For example, ImageId 0
     * matches no AUTOINCREMENT row, so the blank object is returned.
     */
    static Images getImage(SQLiteDatabase myDataBase, long ImageId) {

        Images image = new Images();
        Cursor cI = myDataBase.query("images", null, DB.IdKey + " = ? ", new String[] { String.valueOf(ImageId) }, null, null, null);
        if (cI.moveToFirst()) {
            image = cursorToImage(cI);
        }
        cI.close();


        return image;
    }

    /**
     * The caller must close the returned cursor, as cursorToSight does.
     */
    private static Cursor getImages(SQLiteDatabase myDataBase, long SightId) {
        return myDataBase.query("images", null, "SightId = ? ", new String[] { String.valueOf(SightId) }, null, null, null);
    }

    /**
     * Reads downloadUrl from column 1 and localUrl from column 2. With no matching row, the Audio
     * is returned with no fields set.
     */
    static Audio getAudio(SQLiteDatabase myDataBase, long AudioId) {
        String str;
        Cursor CA = myDataBase.query("audios", null, DB.IdKey + " = ? ",
                new String[] { String.valueOf(AudioId) }, null, null, null);
        Audio audio = new Audio();
        if (CA.moveToFirst()) {
            audio.setDownload(Uri.parse(CA.getString(1)));

            str = CA.getString(2);
            if (str.equals("")) audio.setLocal(null);
            else audio.setLocal(Uri.parse(str));
        }
        CA.close();
        return audio;
    }

}
