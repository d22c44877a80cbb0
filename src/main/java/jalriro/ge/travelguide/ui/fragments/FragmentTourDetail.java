/*
 * Shows one tour's name and description, either a YouTube player or an image gallery, and a
 * booking button that opens the tour's redirect URL in WebViewActivity. onCreateView binds the
 * views, loads the tour from a Realm instance that stays open for the view's life, and lets
 * initPager choose between player and gallery. When the player is used, this fragment is its
 * initialization listener and tracks fullscreen, so onBackPressed can leave fullscreen first.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import io.realm.Realm;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.ui.WebViewActivity;
import jalriro.ge.travelguide.ui.adapers.ImageSliderPagerAdapter;
import jalriro.ge.travelguide.ui.adapers.adapter_animation.DepthPageTransformer;
import jalriro.ge.travelguide.utils.YoutubeUtils;

public class FragmentTourDetail extends BaseFragment implements
        YouTubePlayer.OnInitializedListener{

    private static final String BUNDLE_TOUR_ID = "b_tour_id";

    /**
     * Live Realm object loaded in onCreateView; it is usable only while defaultInstance is open.
     */
    private ToursDbModel model;
    private Realm defaultInstance;
    private Unbinder unbinder;
    /**
     * Kept in sync by the player's fullscreen listener and read by onBackPressed.
     */
    private boolean isFullScreen = false;
    /**
     * Set by initPager before the player is initialized, and read in onInitializationSuccess.
     */
    String videoId;
    private YouTubePlayer youTubePlayer;

    /**
     * These view fields are filled by FragmentTourDetail_ViewBinding when ButterKnife.bind runs,
     * and cleared on unbind.
     */
    TextView titleTV;
    TextView descTV;

    ViewPager viewPager;

    TabLayout viewPagerDots;

    ViewGroup galleryContainer;
    ViewGroup playerContainer;

    public FragmentTourDetail(){}

    public static FragmentTourDetail getInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TOUR_ID, id);
        FragmentTourDetail instance = new FragmentTourDetail();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tour_detail_recicler, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Expects a tour with this id to be stored, because the description, name and booking URL
        // are read from the result directly.
        int tourId = getArguments().getInt(BUNDLE_TOUR_ID);

        defaultInstance = Realm.getDefaultInstance();
        model = defaultInstance.where(ToursDbModel.class).equalTo("id", tourId).findFirst();

        descTV.setText(model.getDescription().getCurrentLanguage());
        titleTV.setText(model.getName().getCurrentLanguage());

        // Without a booking URL the book button is hidden, so onBookTourPressed can only be
        // reached when a URL exists.
        if (model.getBookingRedirectUrl() == null){
            inflate.findViewById(R.id.act_tour_detail_book_btn).setVisibility(View.GONE);
        }

        initPager(model);
        return inflate;
    }

    public void onBookTourPressed(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("redirectedUrl", model.getBookingRedirectUrl());
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // If we are in fullScreen mode first leave that mode
        if(isFullScreen) {
            // The assignment flips isFullScreen to false and passes false to the player, so this
            // back press only leaves fullscreen; every other case returns true.
            youTubePlayer.setFullscreen(isFullScreen = !isFullScreen);
            return false;
        }
        return true;
    }

    /**
     *
     * @param model
     * Decide whether to init ViewPager, or showing Video.
     */
    private void initPager(ToursDbModel model) {
        // The gallery is shown both when no YouTube link is stored and when no video id can be
        // extracted from it; the player is shown only for a non-empty id.
        if (!TextUtils.isEmpty(this.model.getYoutube())) {
            videoId = YoutubeUtils.getYoutubeVideoId(this.model.getYoutube());
            if (!TextUtils.isEmpty(videoId)) {
                galleryContainer.setVisibility(View.GONE);
                // The player lives in the child fragment with id youtube_player; initializing it
                // with the developer key from resources calls back into onInitializationSuccess or
                // onInitializationFailure here.
                playerContainer.setVisibility(View.VISIBLE);

                ((YoutubeFragment) getChildFragmentManager().findFragmentById(R.id.youtube_player))
                        .initialize(getString(R.string.youtube_developer_key), this);
            } else {
                galleryContainer.setVisibility(View.VISIBLE);
                playerContainer.setVisibility(View.GONE);

                // The TabLayout serves as page dots; the true flag makes it refresh its tabs when
                // the pager's adapter changes, which matters because the adapter is set on the
                // next line.
                viewPagerDots.setupWithViewPager(viewPager, true);
                viewPager.setAdapter(new ImageSliderPagerAdapter(
                        this.model.getImages(),
                        getActivity().getSupportFragmentManager()));
                viewPager.setPageTransformer(true, new DepthPageTransformer());
            }
        } else {
            galleryContainer.setVisibility(View.VISIBLE);
            playerContainer.setVisibility(View.GONE);

            viewPagerDots.setupWithViewPager(viewPager, true);
            viewPager.setAdapter(new ImageSliderPagerAdapter(
                    this.model.getImages(),
                    getActivity().getSupportFragmentManager()));
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        this.youTubePlayer = player;
        // Set the player's control preferences
        player.setFullscreenControlFlags(7);
        // Keep track of the player's fullscreen state.
        player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullscreen) {
                isFullScreen = fullscreen;
            }
        });
        if (videoId != null) {
            if (wasRestored) {
                // A restored player resumes the video it already holds, while a fresh one loads
                // videoId.
                player.play();
            } else {
                player.loadVideo(videoId);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        // Only errors the user can recover from get a dialog; other failures are ignored.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(getActivity(), 1).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // model is read by the click handlers, so its instance stays open until the view goes.
        defaultInstance.close();
    }
}
