/*
 * Holds process-wide static state shared between screens: a current sight and tour, a sight list,
 * a map from LatLng to long values, and a private tour list reached only through its three
 * methods.
 */
package jalriro.ge.travelguide.ui.uiHelpers;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

import jalriro.ge.travelguide.models.Sights;
import jalriro.ge.travelguide.models.Tours;

public class SharedData {
    public static Sights sights;
    public static Tours tour;
    public static ArrayList<Sights> Sights = new ArrayList<>();
    public static HashMap<LatLng, Long> SightCoordinate = new HashMap<>();

    private static ArrayList<Tours> AllInOne = new ArrayList<>();


    public static void addTourIn(Tours obj){ AllInOne.add(obj); }

    public static void ClearTours(){AllInOne.clear();}

    /**
     * Returns the live list, so any later addTourIn or ClearTours call shows up for whoever holds
     * it.
     */
    public static ArrayList<Tours> getListForAdaprer(){return AllInOne;}

}
