/*
 * Realm copy of a user's purchase period, holding its start and end dates as the strings the
 * server sent; the server-model constructor copies only those two and leaves the primary key id at
 * 0.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;

public class BuyInfoDb extends RealmObject{
    @PrimaryKey
    private int id;
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public BuyInfoDb() {
    }

    public BuyInfoDb(BatumiCardsModel.User.BuyInfo inServerModel) {
        startDate=inServerModel.getStartDate();
        endDate=inServerModel.getEndDate();
    }
}
