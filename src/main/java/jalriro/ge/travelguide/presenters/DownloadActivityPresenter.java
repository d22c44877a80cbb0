/*
 * Relays a bulk download between the view and DownloadFileInteractor. startDownloadingItems hands
 * this presenter to the interactor as its callback, and the interactor's results come back through
 * the PIC_DownloadActivity methods, which pass them unchanged to the view. onDestroy forwards the
 * screen's teardown to the interactor.
 */
package jalriro.ge.travelguide.presenters;

import android.content.Context;

import jalriro.ge.travelguide.interactors.DownloadFileInteractor;
import jalriro.ge.travelguide.interactors.GetAdsInteractor;
import jalriro.ge.travelguide.pic_callbacks.PIC_DownloadActivity;
import jalriro.ge.travelguide.view.DownloadActivityView;

public class DownloadActivityPresenter implements PIC_DownloadActivity {
    private DownloadActivityView view;

    private DownloadFileInteractor interactor = new DownloadFileInteractor();

    public DownloadActivityPresenter(DownloadActivityView view) {
        this.view = view;
    }

    public void startDownloadingItems(Context context) {
        interactor.startDownloadAndSaveToDb(this);
    }

    /**
     * Hands the three database version numbers reported by the interactor straight to the view, in
     * the same order.
     */
    @Override
    public void onDownloadFinished(int sightDbVersion, int tourDbVersion , int companyDbVersion) {
        view.onDownloadFinished(sightDbVersion,tourDbVersion,companyDbVersion);
    }

    @Override
    public void onDownloadError(int code, String message) {
        view.onDownloadError(code,message);
    }

    @Override
    public void onShowAds(String link, String url, int skipSec, int endSec, GetAdsInteractor.AdsType type) {

    }

    public void onDestroy() {
        interactor.onDestroy();
    }
}
