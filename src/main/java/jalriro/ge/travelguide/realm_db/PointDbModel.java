/*
 * Stores a geographic point as latitude and longitude strings, taken exactly as received, plus an
 * optional position number.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;

public class PointDbModel extends RealmObject {
    /**
     * Stays 0 when the two-argument constructor is used, so only points built with an explicit
     * order carry a meaningful position.
     */
    private int order;
    private String lat;
    private String lng;

    public PointDbModel() {
    }

    public PointDbModel(String lat, String lng) {
        this.setLat(lat);
        this.setLng(lng);
    }

    public PointDbModel(String lat, String lng, int order) {
        this.setLat(lat);
        this.setLng(lng);
        this.setOrder(order);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
