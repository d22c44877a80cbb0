/*
 * Stores a user's purchase record from the server: whether it was bought, its price, and the start
 * and end dates, kept as the strings received.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;

public class UserDb extends RealmObject {
    @PrimaryKey
    private int id;
    private boolean isBought;
    private String startDate;
    private String endDate;
    private String price;

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public UserDb() {
    }

    /**
     * Needs non-null buy info; id is never assigned here, so it stays 0 for every instance built
     * this way.
     */
    public UserDb(BatumiCardsModel.User user) {
        setBought(user.isBought());
        this.price = user.getPrice();
        this.startDate = user.getBuyInfo().getStartDate();
        this.endDate = user.getBuyInfo().getEndDate();
    }

    public String getPrice() {
        return price;
    }
}
