/*
 * Reports an edit's outcome: the updated user, a list of integer failure codes, or an error text.
 */
package jalriro.ge.travelguide.pic_callbacks;

import java.util.List;

import jalriro.ge.travelguide.models.UserModel;

public interface PIC_EditUseInfo {
    void onEditSucceed(UserModel userModel);

    void onEditFailed(List<Integer> whatArray);

    void onEditError(String error);
}
