/*
 * Downloads tours, companies, cities, per-city sights, menu links, cards and countries through
 * Retrofit calls, plus ads when a Context is given, and writes each successful response into the
 * default Realm. Each request has a completion flag that is set on success, and sight requests use
 * a map with one entry per city. Each success handler then runs isContentCheckedAndDownloaded and
 * calls onDownloadFinished once everything is done, passing the versions returned by the server.
 * Sight requests start only after the cities response arrives, because they are issued per city.
 * Callers start with startDownloadAndSaveToDb, which resets all state, and call onDestroy to
 * release the ads interactor.
 */
package jalriro.ge.travelguide.interactors;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.pic_callbacks.PIC_DownloadActivity;
import jalriro.ge.travelguide.realm_db.BatumiCardsDbModel;
import jalriro.ge.travelguide.realm_db.CityDbModel;
import jalriro.ge.travelguide.realm_db.CompanyDbModel;
import jalriro.ge.travelguide.realm_db.CountriesDb;
import jalriro.ge.travelguide.realm_db.MenuItemDb;
import jalriro.ge.travelguide.realm_db.PointDbModel;
import jalriro.ge.travelguide.realm_db.RoadDbModel;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.BatumiCardResponse;
import jalriro.ge.travelguide.server_requests.responces.CityResponse;
import jalriro.ge.travelguide.server_requests.responces.CompanyResponse;
import jalriro.ge.travelguide.server_requests.responces.CountriesResponse;
import jalriro.ge.travelguide.server_requests.responces.MenuItemResponse;
import jalriro.ge.travelguide.server_requests.responces.SightResponse;
import jalriro.ge.travelguide.server_requests.responces.TourResponse;
import jalriro.ge.travelguide.server_requests.server_models.BatumiCardsModel;
import jalriro.ge.travelguide.server_requests.server_models.CityModel;
import jalriro.ge.travelguide.server_requests.server_models.CompanyServerModel;
import jalriro.ge.travelguide.server_requests.server_models.SightServerModel;
import jalriro.ge.travelguide.server_requests.server_models.TourServerModel;

public class DownloadFileInteractor extends BaseServerInteractor{

    /**
     * Versions start at -1 and are overwritten by startDownloadAndSaveToDb. They are sent to the
     * server as strings, replaced by the version each response carries, and handed back through
     * onDownloadFinished.
     */
    private int sightDbVersion = -1;
    private int tourDbVersion = -1;
    private int companyDbVersion = -1;
    /**
     * Keyed by city id. An entry is false while that city's sight request is outstanding and true
     * once it succeeds. If two cities share an id, they share one entry.
     */
    private SparseBooleanArray sightReqFinished = new SparseBooleanArray();
    /**
     * Each of these seven flags is set to true only by a successful response of its own request,
     * or for ads by onFinished or by the missing Context. All of them gate the completion check.
     */
    private boolean toursReqFinished = false;
    private boolean companiesReqFinished = false;
    private boolean citiesReqFinished = false;
    private boolean menuItemsFinished = false;
    private boolean cardsReqFinished = false;
    private boolean countriesReqFinished = false;
    private boolean adsReqFinished = false;
    private GetAdsInteractor getAdsInteractor;

    {
        // Instance initializer, so every interactor owns its own ads interactor, which onDestroy
        // later releases.
        getAdsInteractor = new GetAdsInteractor();
    }

    public void startDownloadAndSaveToDb( PIC_DownloadActivity callback){
        // Passing a null Context skips the ads request and marks ads as finished at once. The -1
        // versions are sent as the string "-1".
        startDownloadAndSaveToDb(null, callback, -1, -1, -1);
    }

    /**
     * Starts all requests without waiting for any of them, and reports through callback. The three
     * version arguments are sent as the versions already held for sights, tours and companies.
     */
    public void startDownloadAndSaveToDb(Context context, final PIC_DownloadActivity callback, int sightVersion,
                                         int tourVersion, int companyVersion){
        // Stored in fields so the response handlers can replace them and report the final values
        // together in onDownloadFinished.
        this.sightDbVersion = sightVersion;
        this.tourDbVersion = tourVersion;
        this.companyDbVersion = companyVersion;
        // Every flag and sight entry is cleared here before new requests start.
        sightReqFinished.clear();
        toursReqFinished = false;
        companiesReqFinished = false;
        citiesReqFinished = false;
        menuItemsFinished = false;
        cardsReqFinished = false;
        countriesReqFinished = false;
        adsReqFinished = false;
        Log.d("download_file_i", "db versions : sight = " + this.sightDbVersion + " //tours= " + this.tourDbVersion + "  //companie= " + this.companyDbVersion);
        // Only the tour and company requests carry a version here. The sight version is read later
        // by fetchSights, per city.
        ServerRequestModel tourRequestModel = ServerRequestModel.getTourRequest(String.valueOf(this.tourDbVersion));
        ServerRequestModel companyRequestModel = ServerRequestModel.getCompaniesRequest(String.valueOf(this.companyDbVersion));
        ServerRequestModel citiesRequestModel = ServerRequestModel.getCitiesRequest();
        ServerRequestModel cardsRequestModel = ServerRequestModel.getCardsRequest();
        ServerRequestModel countriesRequestModel = ServerRequestModel.getCountriesRequest();
        ServerRequestModel menuItemRequestModel = ServerRequestModel.getMenuItemsRequest();
        // Each request uses the same pattern. A successful response sets its flag, saves the data
        // to Realm and then checks whether everything is done. An unsuccessful response or a
        // failure reports its own error code.
        api.startGettingTours(tourRequestModel).enqueue(new Callback<TourResponse>() {
            @Override
            public void onResponse(Call<TourResponse> call, Response<TourResponse> response) {
                if(response.isSuccessful()){
                    // The flag is set before saving, so the completion check below also sees this
                    // request as done.
                    toursReqFinished = true;
                    saveToursToDb(response.body().getParams().tours);
                    // The server's version replaces the one sent, so a later onDownloadFinished
                    // reports what was actually downloaded.
                    tourDbVersion = response.body().getParams().version;
                    Log.d("download_file_i", "tour version = " + tourDbVersion + " //size= " + response.body().getParams().tours.length);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "sights is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "15");
                    // Codes passed to onDownloadError differ for every request and for its
                    // unsuccessful versus failed outcome, so the caller can tell the source apart.
                    callback.onDownloadError(1, "");
                }
            }

            @Override
            public void onFailure(Call<TourResponse> call, Throwable t) {
               t.printStackTrace();
                Log.d("download file int", t.toString());
                Log.e("sdsddfsdf", "1");
                callback.onDownloadError(2, "");
            }
        });

        api.startGettingCompanies(companyRequestModel).enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                if(response.isSuccessful()){
                    companiesReqFinished = true;
                    Log.d("download file int", "company is success");
                    // Inactive companies in the response are deleted locally, and active ones are
                    // inserted or updated. See saveCompaniesToDb.
                    saveCompaniesToDb(response.body().getParams().companies);
                    companyDbVersion = response.body().getParams().version;
                    Log.d("download_file_i", "company version = " + companyDbVersion + " //size = " + response.body().getParams().companies.length);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "company is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "20");
                    callback.onDownloadError(3, "");
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                Log.d("download file int", "company failed");
                Log.e("sdsddfsdf", "2");
                t.printStackTrace();
                callback.onDownloadError(4, "");
            }
        });
        api.startGettingCities(citiesRequestModel).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                if(response.isSuccessful()){
                    // Set before fetchSights runs. fetchSights adds a false entry for every city
                    // before the check below, so that check cannot pass until those sight requests
                    // succeed.
                    citiesReqFinished = true;
                    Log.d("download file int", "cities is success");
                    CityModel[] respArr = response.body().getParams().cities;
                    saveCitiesToDb(respArr);
                    // Sight requests depend on the city ids in this response, so they can only be
                    // issued from here.
                    fetchSights(respArr, callback);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "city is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "1");
                    callback.onDownloadError(5, "");
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                Log.d("download file int", "city failed");
                t.printStackTrace();
                Log.e("sdsddfsdf", "31");
                Log.e("dhjfkjsdf", "2");
                callback.onDownloadError(6, "");
            }
        });

        api.startGettingMenuItems(menuItemRequestModel).enqueue(new Callback<MenuItemResponse>() {
            @Override
            public void onResponse(Call<MenuItemResponse> call, Response<MenuItemResponse> response) {
                if(response.isSuccessful()){
                    menuItemsFinished = true;
                    List<MenuItemResponse.MenuItem> linksResponse = response.body().getParams().links;
                    // Menu links replace the whole stored set instead of being merged. See
                    // saveLinksToDb.
                    saveLinksToDb(linksResponse);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "city is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "3");
                    callback.onDownloadError(7, "");
                }
            }

            @Override
            public void onFailure(Call<MenuItemResponse> call, Throwable t) {
                Log.d("download file int", "city failed");
                t.printStackTrace();
                Log.e("sdsddfsdf", "4");
                callback.onDownloadError(8, "");
            }
        });

        api.startGettingBatumiCards(cardsRequestModel).enqueue(new Callback<BatumiCardResponse>() {
            @Override
            public void onResponse(Call<BatumiCardResponse> call, Response<BatumiCardResponse> response) {
                if(response.isSuccessful()){
                    cardsReqFinished = true;
                    Log.d("download file int", "cities is success");
                    List<BatumiCardsModel.Card> cards = response.body().getParams().cards;
                    BatumiCardsModel.Info info = response.body().getParams().info;
                    BatumiCardsModel.User user = response.body().getParams().user;
                    // Cards, info and user are stored together as one database object.
                    saveCardsToDb(cards, info, user);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "city is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "6");
                    callback.onDownloadError(9, "");
                }
            }

            @Override
            public void onFailure(Call<BatumiCardResponse> call, Throwable t) {
                Log.d("download file int", "city failed");
                t.printStackTrace();
                Log.e("sdsddfsdf", "5");
                callback.onDownloadError(10, "");
            }
        });

        api.startGettingCountries(countriesRequestModel).enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                if(response.isSuccessful()){
                    countriesReqFinished = true;
                    CountriesResponse countriesResponse = response.body();
                    // The whole response body is handed over, and CountriesDb is built from it.
                    saveCountriesToDb(countriesResponse);
                    if(isContentCheckedAndDownloaded()){
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }else {
                    Log.d("download file int", "city is not success= " + response.message() + " // int = " + response.code());
                    Log.e("dhjfkjsdf", "8");
                    callback.onDownloadError(11, "");
                }
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                Log.d("download file int", "countries failed");
                t.printStackTrace();
                Log.e("sdsddfsdf", "1");
                callback.onDownloadError(12, "");
            }
        });
        // Ads need a Context. Without one, the ads flag is set immediately so the completion check
        // is not blocked forever.
        if(context != null) {
            getAdsInteractor.startGettingAds(context, 1, new GetAdsInteractor.GetAdsCallback() {
                @Override
                public void onAdsReceived(String link, String url, int skipSec, int endSec, GetAdsInteractor.AdsType type) {
                    // Ads are forwarded to the caller as they arrive, independently of the
                    // download's completion.
                    callback.onShowAds(link, url, skipSec, endSec, type);
                }

                @Override
                public void onFinished() {
                    // Ads count as done only when the ads interactor reports onFinished, not when
                    // an ad is received.
                    adsReqFinished = true;
                    if (isContentCheckedAndDownloaded()) {
                        callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                    }
                }

                @Override
                public void onFail() {
                    Log.e("dhjfkjsdf", "20");
                    callback.onDownloadError(13, "");
                }
            });
        }else {
            // This branch runs synchronously at the end of the method. It can finish the download
            // here only if every request has already completed.
            adsReqFinished = true;
            if (isContentCheckedAndDownloaded()) {
                callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
            }
        }
    }

    /**
     * Registers every city in sightReqFinished as pending and issues one sight request per city,
     * each carrying the current sight version and the city id. With an empty array nothing is
     * registered, and the sight condition of the completion check stays satisfied.
     */
    private void fetchSights(CityModel[] cities, final PIC_DownloadActivity callback){
        for(final CityModel city :cities){
            // Marked false before the request is queued, so the completion check cannot pass while
            // this city's sights are still outstanding.
            sightReqFinished.put(city.getId(), false);
            ServerRequestModel sightRequestModel = ServerRequestModel.getSightRequest(String.valueOf(sightDbVersion), city.getId() + "");
            api.startGettingSights(sightRequestModel).enqueue(new Callback<SightResponse>() {
                @Override
                public void onResponse(Call<SightResponse> call, Response<SightResponse> response) {
                    if(response.isSuccessful()){
                        // The captured final city identifies which entry to mark. The responses
                        // may arrive in any order.
                        sightReqFinished.put(city.getId(), true);
                        saveSightsToDb(response.body().getParams().sights);
                        // Every city's response overwrites the shared sight version, so the value
                        // reported is whichever city's response was processed last.
                        sightDbVersion = response.body().getParams().version;
                        Log.d("download_file_i", "sights version = " + sightDbVersion + " //size= " + response.body().getParams().sights.length);
                        if(isContentCheckedAndDownloaded()){
                            callback.onDownloadFinished(sightDbVersion, tourDbVersion, companyDbVersion);
                        }
                    }else {
                        Log.e("dhjfkjsdf", "10");
                        callback.onDownloadError(14, "");
                    }
                }

                @Override
                public void onFailure(Call<SightResponse> call, Throwable t) {
                    Log.d("download file int", "sights error");
                    t.printStackTrace();
                    callback.onDownloadError(15, "");
                }
            });
        }
    }

    /**
     * True only when no sight entry is false and all seven flags are set. Example: with cities 4,
     * 7 and 9, the map becomes {4:false, 7:false, 9:false}, and indexOfValue(false) returns 0, so
     * the result is false. After all three succeed, indexOfValue returns -1 and only the flags
     * decide. An empty map also gives -1.
     */
    private boolean isContentCheckedAndDownloaded(){
        Log.d("download_file_int", "tourdb = " + sightReqFinished + " // sight = " + sightDbVersion + " // company = " + companyDbVersion);
        // every per-city sight request must have finished as well
        return sightReqFinished.indexOfValue(false) < 0
                && toursReqFinished
                && companiesReqFinished
                && citiesReqFinished
                && cardsReqFinished
                && countriesReqFinished
                && adsReqFinished
                && menuItemsFinished;
    }

    /**
     * Splits the server models by isActivated. Activated ones are converted and upserted, and the
     * others have their ids collected for deletion. Both lists are applied in one Realm
     * transaction, deletions first, and then the Realm instance opened here is closed.
     */
    private void saveCompaniesToDb(final CompanyServerModel[] models){
        final ArrayList<Integer> itemsToDelete = new ArrayList<>();
        final ArrayList<CompanyDbModel> itemsToAdd = new ArrayList<>();
        for(int i = 0; i < models.length; i++){
            // Conversion happens outside the transaction, so the transaction body only touches
            // Realm.
            if(models[i].isActivated()) {
                itemsToAdd.add(new CompanyDbModel(models[i]));
            }else {
                itemsToDelete.add(models[i].getId());
            }
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(int id: itemsToDelete){
                    // A deleted id that was never stored yields null from findFirst and is
                    // skipped.
                    CompanyDbModel dbModel = realm.where(CompanyDbModel.class).equalTo("id", id).findFirst();
                    if(dbModel != null){
                        dbModel.deleteFromRealm();
                    }
                }
                for(CompanyDbModel dbModel : itemsToAdd){
                    // copyToRealmOrUpdate replaces an existing row with the same primary key, so
                    // an item sent again updates rather than duplicates.
                    realm.copyToRealmOrUpdate(dbModel);
                }
            }
        });
        // Closes the instance obtained from getDefaultInstance above, balancing the open.
        realm.close();
    }

    /**
     * Same delete-or-upsert scheme as for companies, applied to cities. Cities that come back
     * inactive are removed from Realm.
     */
    private void saveCitiesToDb(final CityModel[] models){
        final ArrayList<Integer> itemsToDelete = new ArrayList<>();
        final ArrayList<CityDbModel> itemsToAdd = new ArrayList<>();
        for(int i = 0; i < models.length; i++){
            if(models[i].isActivated()) {
                itemsToAdd.add(new CityDbModel(models[i]));
            }else {
                itemsToDelete.add(models[i].getId());
            }
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(int id: itemsToDelete){
                    CityDbModel dbModel = realm.where(CityDbModel.class).equalTo("id", id).findFirst();
                    if(dbModel != null){
                        dbModel.deleteFromRealm();
                    }
                }
                for(CityDbModel dbModel : itemsToAdd){
                    realm.copyToRealmOrUpdate(dbModel);
                }
            }
        });
        realm.close();
    }

    /**
     * Unlike the other saves, every existing MenuItemDb row is removed and the received list is
     * written in its place within one transaction. An empty list therefore leaves no menu items
     * stored.
     */
    private void saveLinksToDb(final List<MenuItemResponse.MenuItem> models){
        final ArrayList<MenuItemDb> itemsToAdd = new ArrayList<>();
        for(MenuItemResponse.MenuItem item : models){
            itemsToAdd.add(new MenuItemDb(item));
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing first means links missing from the response do not survive the update.
                realm.delete(MenuItemDb.class);
                for(MenuItemDb db : itemsToAdd){
                    realm.copyToRealmOrUpdate(db);
                }
            }
        });
        realm.close();
    }

    /**
     * Builds one BatumiCardsDbModel from cards, info and user inside the transaction and upserts
     * it by its primary key.
     */
    private void saveCardsToDb(final List<BatumiCardsModel.Card> cards, final BatumiCardsModel.Info info,
                               final BatumiCardsModel.User user){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BatumiCardsDbModel batumiCardsDbModel = new BatumiCardsDbModel(cards, info, user);
                realm.copyToRealmOrUpdate(batumiCardsDbModel);
            }
        });
        realm.close();
    }

    /**
     * Builds CountriesDb from the whole response and upserts it in a single transaction.
     */
    private void saveCountriesToDb(final CountriesResponse response){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CountriesDb countriesDb = new CountriesDb(response);
                realm.copyToRealmOrUpdate(countriesDb);
            }
        });
        realm.close();
    }

    /**
     * Same delete-or-upsert scheme as for companies, applied to tours. After each upsert, it also
     * builds a debug log line describing the tour's roads and their points.
     */
    private void saveToursToDb(final TourServerModel[] tours) {
        final ArrayList<Integer> itemsToDelete = new ArrayList<>();
        final ArrayList<ToursDbModel> itemsToAdd = new ArrayList<>();
        for(int i = 0; i < tours.length; i++){
            if(tours[i].isActivated()) {
                itemsToAdd.add(new ToursDbModel(tours[i]));
            }else {
                itemsToDelete.add(tours[i].getId());
            }
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(int id: itemsToDelete){
                    ToursDbModel dbModel = realm.where(ToursDbModel.class).equalTo("id", id).findFirst();
                    if(dbModel != null){
                        dbModel.deleteFromRealm();
                    }
                }
                for(ToursDbModel dbModel : itemsToAdd){
                    realm.copyToRealmOrUpdate(dbModel);
                    // The log line starts as "roads = " when the tour has no roads, and otherwise
                    // lists, for each road, the point count and each point's latitude and
                    // longitude.
                    String log_ = "roads = ";
                    if(dbModel.getRoads() != null) {
                        log_ = "roads = " + dbModel.getRoads().size();
                        for (RoadDbModel roadDbModel : dbModel.getRoads()){
                            if(roadDbModel.getPoints() != null){
                                log_ = log_ + " / points= " + roadDbModel.getPoints().size() + " + :";
                                for (PointDbModel point : roadDbModel.getPoints()){
                                    log_ = log_ +" / " + point.getLat() + ":"+ point.getLng();
                                }
                            }
                            log_ = log_ + "//new road";
                        }
                    }
                    Log.d("custom_tour_tag", log_);
                }
            }
        });
        realm.close();
    }

    /**
     * Same delete-or-upsert scheme, applied to one city's sights. It is called once per successful
     * sight response, so each call touches only the ids in that response.
     */
    private void saveSightsToDb(final SightServerModel[] sights){
        final ArrayList<Integer> itemsToDelete = new ArrayList<>();
        final ArrayList<SightDbModel> itemsToAdd = new ArrayList<>();
        for(int i = 0; i < sights.length; i++){
            if(sights[i].isActivated()) {
                itemsToAdd.add(new SightDbModel(sights[i]));
            }else {
                itemsToDelete.add(sights[i].getId());
            }
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(int id: itemsToDelete){
                    SightDbModel dbModel = realm.where(SightDbModel.class).equalTo("id", id).findFirst();
                    if(dbModel != null){
                        dbModel.deleteFromRealm();
                    }
                }
                for(SightDbModel dbModel : itemsToAdd){
                    realm.copyToRealmOrUpdate(dbModel);
                }
            }
        });
        realm.close();
    }

    /**
     * Passes the lifecycle end on to the ads interactor. This class holds no other resource
     * between calls.
     */
    public void onDestroy(){
        getAdsInteractor.onDestroy();
    }
}
