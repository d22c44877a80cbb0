package jalriro.ge.travelguide.pic_callbacks;

import jalriro.ge.travelguide.interactors.GetAdsInteractor;

/**
 * Callbacks to the download screen: ads to show, errors and the final file counts.
 */
public interface PIC_DownloadActivity {
    void onShowAds(String adsUrl, String adsRedirectUrl, int width, int height, GetAdsInteractor.AdsType outerAds);

    void onDownloadError(int what, String error);

    void onDownloadFinished(int successfullFiles, int totalFiles, int failedFiles);
}
