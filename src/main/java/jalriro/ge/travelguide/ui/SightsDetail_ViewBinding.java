/*
 * Connects SightsDetail to its layout: it fills the activity's view fields and routes clicks on
 * the play/pause, back, share and booking views to the matching methods. unbind clears those
 * fields and listeners and can run only once; SightsDetail calls it from onDestroy.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class SightsDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing things twice.
   */
  private SightsDetail target;

  /**
   * These four views are kept only so that unbind can remove the click listeners set on them.
   */
  private View playPauseView;
  private View backIconView;
  private View shareIconView;
  private View bookButtonView;

  @UiThread
  public SightsDetail_ViewBinding(SightsDetail target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightsDetail_ViewBinding(final SightsDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, naming the field in the message.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'mSeekBar'", SeekBar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.controls_container, "field 'mCardView'", CardView.class);
    // One view is both the mPlayPause field and the play/pause click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPause' and method 'onPlayPauseClicked'");
    target.mPlayPause = Utils.castView(view, R.id.play_pause, "field 'mPlayPause'", ImageButton.class);
    playPauseView = view;
    // The debouncing listener lets a quick double tap toggle playback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClicked();
      }
    });
    // The remaining fields are plain lookups with no click handlers.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.tour_detail_title, "field 'titleLabel'", TextView.class);
    target.descrLabel = Utils.findRequiredViewAsType(source, R.id.tour_detail_descr, "field 'descrLabel'", TextView.class);
    target.mExtraInfo = Utils.findRequiredViewAsType(source, R.id.startText, "field 'mExtraInfo'", TextView.class);
    target.mapIconButton = Utils.findRequiredViewAsType(source, R.id.google_map_icon, "field 'mapIconButton'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_pager_view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.image_pager_view_tab, "field 'viewPagerDots'", TabLayout.class);
    target.galleryContainer = Utils.findRequiredViewAsType(source, R.id.content_sight_det_pager_view, "field 'galleryContainer'", ViewGroup.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.content_sight_det_player_view, "field 'playerContainer'", ViewGroup.class);
    // The back icon goes through onBackPressed, so it also leaves video fullscreen first and
    // pauses audio that is playing.
    view = Utils.findRequiredView(source, R.id.act_sight_detail_back_icon, "method 'onBackPressed'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The share and booking views are bound even when onCreate hides them; a view that is GONE
    // receives no clicks.
    view = Utils.findRequiredView(source, R.id.act_sight_detail_share_icon, "method 'onSharePressed'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sight_detail_book_btn, "method 'onBookSightPressed'");
    bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookSightPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeat call fails at once with the exception
    // below.
    SightsDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer refers to the layout's views once it is
    // destroyed.
    target.mSeekBar = null;
    target.mCardView = null;
    target.mPlayPause = null;
    target.titleLabel = null;
    target.descrLabel = null;
    target.mExtraInfo = null;
    target.mapIconButton = null;
    target.viewPager = null;
    target.viewPagerDots = null;
    target.galleryContainer = null;
    target.playerContainer = null;

    // The listeners are removed so the views no longer keep this binding and its target reachable.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
  }
}
