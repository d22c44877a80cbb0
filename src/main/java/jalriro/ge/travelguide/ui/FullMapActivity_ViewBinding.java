/*
 * Binds FullMapActivity's card and title fields and wires two debounced click handlers: the card
 * calls onCardViewClicked and the back icon calls onBackPresses. unbind clears both fields,
 * removes both listeners, and throws if called a second time.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class FullMapActivity_ViewBinding implements Unbinder {
  private FullMapActivity target;

  /**
   * view7f090018 holds the back icon and view7f0900fd the card; both are kept only so unbind can
   * detach their listeners.
   */
  private View view7f090018;

  private View view7f0900fd;

  @UiThread
  public FullMapActivity_ViewBinding(FullMapActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullMapActivity_ViewBinding(final FullMapActivity target, View source) {
    this.target = target;

    View view;
    // The card is both a field and a click source, so it is found once, cast to CardView, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.marker_container, "field 'mCardView' and method 'onCardViewClicked'");
    target.mCardView = Utils.castView(view, R.id.marker_container, "field 'mCardView'", CardView.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.act_full_map_title, "field 'titleTV'", TextView.class);
    // The back icon has no field in the activity; a missing id throws with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.act_full_map_back_icon, "method 'onBackPresses'");
    view7f090018 = view;
    // The debounced listener drops repeat taps until it re-enables itself, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPresses();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullMapActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.titleTV = null;

    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090018.setOnClickListener(null);
    view7f090018 = null;
  }
}
