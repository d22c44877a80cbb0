/*
 * Realm record for one card, built from a server card plus the owning user. The conversion
 * constructor keeps the card's id and text fields, pairs each image URL with a local file name for
 * later download, takes the expiry date from the user's purchase info rather than from the card,
 * and wraps each point string in a RealmString. The setters and the no-argument constructor let
 * Realm and other code fill the record directly.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class CardDb extends RealmObject{
    @PrimaryKey
    private int id;
    private String qrKey;
    private MultipleLanguageStrings name;
    /**
     * Each entry pairs a remote image URL with the local file name it is saved under.
     */
    private RealmList<DownloadedFileWithUrl> image;
    /**
     * The conversion constructor sets this from the user's buy info, so all cards built for one
     * user share the same end date.
     */
    private String endDate;
    private String site;
    private String phone;
    private MultipleLanguageStrings adress;
    private int useCount;
    private String sale;
    private int persons;
    private RealmList<RealmString> point;

    public CardDb() {
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getQrKey() {
        return qrKey;
    }

    public void setQrKey(String qrKey) {
        this.qrKey = qrKey;
    }

    public MultipleLanguageStrings getName() {
        return name;
    }

    public void setName(MultipleLanguageStrings name) {
        this.name = name;
    }

    public RealmList<DownloadedFileWithUrl> getImage() {
        return image;
    }

    public void setImage(RealmList<DownloadedFileWithUrl> image) {
        this.image = image;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MultipleLanguageStrings getAdress() {
        return adress;
    }

    public void setAdress(MultipleLanguageStrings adress) {
        this.adress = adress;
    }



    public int getUseCount() {
        return useCount;
    }


    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public RealmList<RealmString> getPoint() {
        return point;
    }

    public void setPoint(RealmList<RealmString> point) {
        this.point = point;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public CardDb(BatumiCardsModel.Card cardInServerModel, BatumiCardsModel.User user) {
        this.id=cardInServerModel.getId();
        this.qrKey=cardInServerModel.getQrKey();
        this.name=cardInServerModel.getName();

        // counter is the image's position, starting at 0, and is passed with the card id to
        // DownloadFileUtils.getFileNameForVoucher; a card with id 7 and two images gets the names
        // for (7, 0) and (7, 1), which keeps the names distinct per image.
        this.image=new RealmList<>();
        int counter = 0;
        for(String i:cardInServerModel.getImage()){
            DownloadedFileWithUrl downloaded=new DownloadedFileWithUrl();
            downloaded.setImageUrl(i);
            downloaded.setImageLocalAddress(DownloadFileUtils.getFileNameForVoucher(cardInServerModel.getId(),counter));
            this.image.add(downloaded);
            counter++;
        }

        // user.getBuyInfo() must be non-null here, otherwise this line throws.
        this.endDate=user.getBuyInfo().getEndDate();
        this.site=cardInServerModel.getSite();
        this.phone=cardInServerModel.getPhone();
        this.adress=cardInServerModel.getAddress();
        this.useCount=cardInServerModel.getUseCount();
        this.sale=cardInServerModel.getSale();
        this.persons=cardInServerModel.getPersons();


        // Point strings are kept in server order, one RealmString per entry.
        this.point=new RealmList<>();
        for (String i:cardInServerModel.getPoint()){
            this.point.add(new RealmString(i));
        }

    }
}
