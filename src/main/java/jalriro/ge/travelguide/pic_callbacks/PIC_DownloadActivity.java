package jalriro.ge.travelguide.pic_callbacks;

import jalriro.ge.travelguide.interactors.GetAdsInteractor;

/**
 * Callbacks to the download screen: ads to show, errors and the new content versions.
 */
public interface PIC_DownloadActivity {
    void onShowAds(String link, String url, int skipSec, int endSec, GetAdsInteractor.AdsType type);

    void onDownloadError(int errorCode, String message);

    void onDownloadFinished(int sightDbVersion, int tourDbVersion, int companyDbVersion);
}
