/*
 * Shared helpers for fragments: short toasts, a single spinner dialog that is created lazily and
 * reused, and a default back-press answer.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import jalriro.ge.travelguide.R;

public abstract class BaseFragment extends Fragment {

    private ProgressDialog progress;
    protected void showToast(String message){
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int resId){
        if(getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showProgressDialog() {
        // The dialog is built once, with a themed context, and reused by every later call.
        if (progress == null) {
            progress = new ProgressDialog(new ContextThemeWrapper(getContext(),
                    android.R.style.Theme_Holo_Light_Dialog));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A tap outside the dialog does not dismiss it, so only cancelProgressDialog hides it.
            progress.setCanceledOnTouchOutside(false);
        }
        // An early return while the dialog is already showing, so repeated calls do not stack
        // dialogs.
        if (progress.isShowing()) {
            return;
        }
        progress.setMessage(getString(R.string.please_wait));
        progress.show();
    }

    protected void cancelProgressDialog() {
        // Nothing happens if the dialog was never created or is already hidden.
        if (progress != null) {
            if (progress.isShowing()) {
                progress.cancel();
            }
        }
    }

    /**
     * The default answer is true. Subclasses can override this to answer differently.
     */
    public boolean onBackPressed() {
        return true;
    }
}
