package jalriro.ge.travelguide.server_requests.server_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tour's road: its type (RoadTypes) and its points, each a [lat, lng] pair of strings with its
 * place in the road.
 */
public class RoadServerModel implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("points")
    private Point[] points;

    public int getType() {
        return type;
    }

    public Point[] getPoints() {
        return points;
    }

    public static class Point implements Serializable {
        @SerializedName("latlng")
        private String[] latlng;
        @SerializedName("order")
        private int order;

        public String[] getLatlng() {
            return latlng;
        }

        public int getOrder() {
            return order;
        }
    }
}
