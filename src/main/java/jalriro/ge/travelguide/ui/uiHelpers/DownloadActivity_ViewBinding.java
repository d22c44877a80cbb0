/*
 * Binds DownloadActivity's views. The constructor finds each view in the given root, assigns the
 * activity's storage, willStorage and welcomeTextView fields, and gives the four language buttons
 * debouncing listeners that all call onDownload. The button views are kept in fields only so that
 * unbind can detach those listeners. unbind then clears the activity's fields and can run once per
 * binding.
 */
package jalriro.ge.travelguide.ui.uiHelpers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalriro.ge.travelguide.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View georgianView;

  private View englishView;

  private View russianView;

  private View chineseView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    target.storage = Utils.findRequiredViewAsType(source, R.id.text_storage_free, "field 'storage'", TextView.class);
    target.willStorage = Utils.findRequiredViewAsType(source, R.id.text_storage_will_be, "field 'willStorage'", TextView.class);
    // findRequiredView throws an exception naming the method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.georgian, "method 'onDownload'");
    georgianView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls onDownload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.english, "method 'onDownload'");
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.russian, "method 'onDownload'");
    russianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese, "method 'onDownload'");
    chineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownload(clicked);
      }
    });
    // The order sets each view's index in the array: text1 is 0 and text3 is 2.
    target.welcomeTextView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text1, "field 'welcomeTextView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text2, "field 'welcomeTextView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'welcomeTextView'", TextView.class));
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storage = null;
    target.willStorage = null;
    target.welcomeTextView = null;

    georgianView.setOnClickListener(null);
    georgianView = null;
    englishView.setOnClickListener(null);
    englishView = null;
    russianView.setOnClickListener(null);
    russianView = null;
    chineseView.setOnClickListener(null);
    chineseView = null;
  }
}
