/*
 * Runs the screen where the user picks a language to start the first data download.
 * ButterKnife.bind fills the view fields and wires the four language buttons to onDownload.
 * onDownload saves the choice, applies it, asks DownloadActivityPresenter to download and shows a
 * progress dialog. The presenter answers through the DownloadActivityView callbacks:
 * onDownloadFinished stores the three returned version numbers and moves on to MainActivity.
 * onDownloadError hides the progress and shows a toast, leaving the buttons usable for another
 * try.
 */
package jalriro.ge.travelguide.ui.uiHelpers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.constants.AvailableStorage;
import jalriro.ge.travelguide.presenters.DownloadActivityPresenter;
import jalriro.ge.travelguide.ui.BaseActivity;
import jalriro.ge.travelguide.ui.MainActivity;
import jalriro.ge.travelguide.utils.LanguageUtils;
import jalriro.ge.travelguide.utils.SharedPrefUtils;
import jalriro.ge.travelguide.view.DownloadActivityView;

public class DownloadActivity extends BaseActivity implements DownloadActivityView {
    TextView[] welcomeTextView;

    TextView storage;
    TextView willStorage;

    /**
     * Built during field initialisation with this activity as its view, before onCreate runs.
     */
    private DownloadActivityPresenter presenter = new DownloadActivityPresenter(this);

    private ProgressDialog progress;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);

        // Sets the bundled font on each of the three welcome text views.
        ButterKnife.apply(welcomeTextView, new ButterKnife.Setter<TextView, Typeface>() {
            @Override
            public void set(@NonNull TextView view, Typeface value, int index) {
                view.setTypeface(value);
            }
        }, Typeface.createFromAsset(getAssets(), "athelas_regular.ttf"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            storage.setText("You have free " + AvailableStorage.getAvailableInternalMemorySize());
        }

        progress = new ProgressDialog(this);
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Package-private so that DownloadActivity_ViewBinding, in the same package, can call it from
     * the button listeners.
     */
    void onDownload(View view) {

        // An unmatched id falls back to Georgian.
        int position = LanguageUtils.LI_GEORGIAN;

        switch (view.getId()) {
            case R.id.georgian:
                position = LanguageUtils.LI_GEORGIAN;
                break;
            case R.id.english:
                position = LanguageUtils.LI_ENGLISH;
                break;
            case R.id.russian:
                position = LanguageUtils.LI_RUSSIAN;
                break;
            case R.id.chinese:
                position = LanguageUtils.LI_CHINESE;
                break;
        }

        // The choice is saved and applied before doDownload, so it is in place before any download
        // callback arrives.
        SharedPrefUtils.updateCurrentLanguage(position, this);
        LanguageUtils.updateCurrentLanguage(position, this);
        doDownload();
        progress.setMessage(getString(R.string.download_data));
        progress.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the framework teardown, and unbind runs last to clear
        // the bound view fields.
        presenter.onDestroy();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDownloadFinished(int sights,int tours,int comp) {
        // The three counts are saved as the current versions of the sights, tours and companies
        // data.
        SharedPrefUtils.saveCurrentDbVersion_Sight(sights, this);
        SharedPrefUtils.saveCurrentDbVersion_Tours(tours, this);
        SharedPrefUtils.saveCurrentDbVersion_Companies(comp, this);

        Log.d("activity download file","on download error  + " + sights + " //tours = " + tours+  " //comp" + comp);

        if (progress != null && progress.isShowing())
            progress.dismiss();
        startActivity(new Intent(DownloadActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDownloadError(int errorCode, String sTraceBack) {
        Log.d("activity download file","on download error" );

        if (progress != null && progress.isShowing())
            progress.dismiss();
        Toast.makeText(this, "Could not download, msg: " + errorCode, Toast.LENGTH_SHORT).show();
    }

    private void doDownload() {
        presenter.startDownloadingItems(this);
    }

    @Override
    public boolean isStillValid() {
        // Reports the view as valid whatever the activity's state.
        return true;
    }
}
