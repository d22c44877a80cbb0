/*
 * Shows a static screen by inflating one fixed layout. getInstance returns a fresh fragment with
 * no arguments.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalriro.ge.travelguide.R;

public class AboutUsFragment extends BaseFragment {
    public static Fragment getInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        return inflater.inflate(R.layout.fragment_about_us, container , false);
    }
}
