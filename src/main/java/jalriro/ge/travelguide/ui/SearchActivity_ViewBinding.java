/*
 * Connects SearchActivity to its layout: it finds the search field and the list, stores them in
 * the activity's fields, and routes clicks on the back view to onBackClicked. unbind reverses all
 * of this and may be called only once.
 */
package jalriro.ge.travelguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private SearchActivity target;

  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.act_search_search_text, "field 'searchTV'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_search_back, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap calls
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTV = null;
    target.recyclerView = null;

    // The listener is removed so the view no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
