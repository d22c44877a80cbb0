/*
 * Builds one page of an image pager. getInstance stores the remote URL and the local address in
 * the fragment arguments, and onCreateView reads them back and asks DownloadFileUtils to fill the
 * page's image view from them.
 */
package jalriro.ge.travelguide.ui.fragments.pager_fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.fragments.BaseFragment;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class ImagePagerItemFragment extends BaseFragment{

    private static final String BUNDLE_IMAGE_URL = "b_image_url";
    private static final String BUNDLE_IMAGE_LOC_ADDRESS = "b_image_loc_address";

    AppCompatImageView imageView;

    String imageUrl = "";
    String imageLocAddress = "";

    public static ImagePagerItemFragment getInstance(String url, String localAddress){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_IMAGE_URL, url);
        bundle.putString(BUNDLE_IMAGE_LOC_ADDRESS, localAddress);
        ImagePagerItemFragment fragment = new ImagePagerItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_pager_item, container, false);
        // The inflated root is the image view itself, so the cast requires the layout's top
        // element to be an AppCompatImageView.
        imageView = (AppCompatImageView) view;
        imageUrl = getArguments().getString(BUNDLE_IMAGE_URL);
        imageLocAddress = getArguments().getString(BUNDLE_IMAGE_LOC_ADDRESS);
        // Only a weak reference to the view is handed over, so the pending work does not keep a
        // destroyed page's view in memory.
        DownloadFileUtils.downloadImageAndSaveToDb(imageUrl, imageLocAddress, new WeakReference<>(imageView) ,getActivity());
        return view;
    }
}
