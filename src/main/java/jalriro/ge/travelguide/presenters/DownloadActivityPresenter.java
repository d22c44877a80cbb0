package jalriro.ge.travelguide.presenters;

import android.content.Context;

import jalriro.ge.travelguide.interactors.DownloadFileInteractor;
import jalriro.ge.travelguide.interactors.GetAdsInteractor;
import jalriro.ge.travelguide.pic_callbacks.PIC_DownloadActivity;
import jalriro.ge.travelguide.view.DownloadActivityView;

/**
 * Forwards download results from DownloadFileInteractor to the view unchanged. The view receives
 * finished or error callbacks only.
 */
public class DownloadActivityPresenter implements PIC_DownloadActivity {
    private DownloadActivityView view;

    private DownloadFileInteractor interactor = new DownloadFileInteractor();

    public DownloadActivityPresenter(DownloadActivityView view) {
        this.view = view;
    }

    public void startDownloadingItems(Context context) {
        // The presenter passes itself as the callback, so results arrive in onDownloadFinished or
        // onDownloadError.
        interactor.startDownloadAndSaveToDb(this);
    }

    @Override
    public void onDownloadFinished(int downloadSucceedCount, int totalCount , int failedCount) {
        view.onDownloadFinished(downloadSucceedCount,totalCount,failedCount);
    }

    @Override
    public void onDownloadError(int code, String checkInternetPlease) {
        view.onDownloadError(code,checkInternetPlease);
    }

    @Override
    public void onShowAds(String image, String video, int skipSec, int durationTime, GetAdsInteractor.AdsType adsType) {

    }

    /**
     * Call this when the view goes away, so the interactor can stop its work.
     */
    public void onDestroy() {
        interactor.onDestroy();
    }
}
