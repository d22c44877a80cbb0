/*
 * Maps a reply whose "params" holds a list of cards, an info block and a user block, each typed by
 * a nested class of BatumiCardsModel.
 */
package jalriro.ge.travelguide.server_requests.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;

public class BatumiCardResponse extends BaseServerResponse {
    @SerializedName("params")
    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public class Params {
        @SerializedName("cards")
        public List<BatumiCardsModel.Card> cards;
        @SerializedName("info")
        public BatumiCardsModel.Info info;
        @SerializedName("user")
        public BatumiCardsModel.User user;
    }
}
