/*
 * Binds FullScreenAdsActivity's skip button and clickable content, plus the image and video views
 * when present, and routes skip taps to onSkipBtnClick. unbind clears all four fields, detaches
 * the skip listener, and throws if run twice.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class FullScreenAdsActivity_ViewBinding implements Unbinder {
  private FullScreenAdsActivity target;

  private View view7f090172;

  @UiThread
  public FullScreenAdsActivity_ViewBinding(FullScreenAdsActivity target) {
    // Uses the decor view as the root, so onCreate binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenAdsActivity_ViewBinding(final FullScreenAdsActivity target, View source) {
    this.target = target;

    View view;
    // The skip button is both a field and a click source; view7f090172 keeps it so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skipButton' and method 'onSkipBtnClick'");
    target.skipButton = view;
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipBtnClick();
      }
    });
    // Required in either layout; the activity attaches its own link-opening listener after
    // binding.
    target.adsClickableContent = Utils.findRequiredView(source, R.id.ads_clickable_content, "field 'adsClickableContent'");
    // The image and video views are optional: a missing id leaves the field null instead of
    // throwing. Binding therefore succeeds for a layout that holds only one of them.
    target.adsImageView = Utils.findOptionalViewAsType(source, R.id.ads_img, "field 'adsImageView'", AppCompatImageView.class);
    target.adsVideoView = Utils.findOptionalViewAsType(source, R.id.ads_video, "field 'adsVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenAdsActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipButton = null;
    target.adsClickableContent = null;
    target.adsImageView = null;
    target.adsVideoView = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
