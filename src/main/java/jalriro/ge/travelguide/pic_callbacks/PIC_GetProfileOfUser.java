package jalriro.ge.travelguide.pic_callbacks;

import jalriro.ge.travelguide.models.UserModel;

/**
 * Reports the outcome of loading a profile: either the user or an error text.
 */
public interface PIC_GetProfileOfUser {

    /**
     * If data get filled this callback executes
     *
     * @param userModel user model
     */
    void onUserDownloaded(UserModel userModel);

    /**
     * If any error we perform with this method
     *
     * @param error error description
     */
    void onUserDownloadedError(String error);
}
