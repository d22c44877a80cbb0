/*
 * Turns the road arrays received from the server into Realm-storable lists, one RoadDbModel per
 * road, each holding the road's type and a RealmList of points built from each point's latlng pair
 * and order.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;

import jalriro.ge.travelguide.server_requests.server_models.RoadServerModel;

public class RoadDbModel extends RealmObject {

    private int type;
    RealmList<PointDbModel> points;

    /**
     * Keeps input order: roads and their points are added in array order, and each point's order
     * value is only copied, not used to sort. Every point needs at least two latlng entries, read
     * as index 0 and index 1.
     */
    static public RealmList<RoadDbModel> copyFromRoadServerModel(RoadServerModel[] models) {
        RealmList<RoadDbModel> roads = new RealmList<>();
        for (RoadServerModel roadServerModel : models) {
            RoadDbModel roadDbModel = new RoadDbModel();
            roadDbModel.setType(roadServerModel.getType());
            RealmList<PointDbModel> points = new RealmList<>();
            for (int i = 0; i < roadServerModel.getPoints().length; i++) {
                points.add(new PointDbModel(roadServerModel.getPoints()[i].getLatlng()[0], roadServerModel.getPoints()[i].getLatlng()[1], roadServerModel.getPoints()[i].getOrder()));
            }
            roadDbModel.setPoints(points);
            roads.add(roadDbModel);
        }
        return roads;
    }

    public RoadDbModel() {
    }

    public RealmList<PointDbModel> getPoints() {
        return points;
    }

    public int getType() {
        return type;
    }

    public void setPoints(RealmList<PointDbModel> points) {
        this.points = points;
    }

    public void setType(int type) {
        this.type = type;
    }
}
