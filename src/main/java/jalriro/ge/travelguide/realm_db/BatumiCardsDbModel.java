/*
 * Realm record bundling a user's cards with their info and user data, converted from the parts of
 * a BatumiCardsModel server response. Each card is built together with the user so that it can
 * take the user's purchase end date.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;

public class BatumiCardsDbModel extends RealmObject {

    /**
     * The constructor never assigns id, so every object built from server data has primary key 0.
     */
    @PrimaryKey
    private int id;
    private RealmList<CardDb> cards;
    private InfoDb info;
    private UserDb user;

    public BatumiCardsDbModel() {
    }


    public BatumiCardsDbModel(List<BatumiCardsModel.Card> listOfCardsInServerModel, BatumiCardsModel.Info inInServerModel, BatumiCardsModel.User userInServerModel) {
        cards=copyFromCardServerModel(listOfCardsInServerModel,userInServerModel);
        info=new InfoDb(inInServerModel);
        user=new UserDb(userInServerModel);

    }

    /**
     * Keeps the server order; an empty list gives an empty RealmList, while a null list throws
     * NullPointerException in the loop.
     */
    public static RealmList<CardDb> copyFromCardServerModel(List<BatumiCardsModel.Card> list, BatumiCardsModel.User userInServerModel){
        RealmList<CardDb> listaDb=new RealmList<>();
        for (BatumiCardsModel.Card i: list){
            listaDb.add(new CardDb(i,userInServerModel));
        }
        return listaDb;
    }


    public RealmList<CardDb> getCards() {
        return cards;
    }

    public InfoDb getInfo() {
        return info;
    }

    public UserDb getUser() {
        return user;
    }
}
