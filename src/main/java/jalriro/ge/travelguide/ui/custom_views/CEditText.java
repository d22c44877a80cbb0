/*
 * A plain EditText subclass with no behaviour of its own. Its four constructors pass straight to
 * the platform ones, so it can be built from code or inflated from XML with a style attribute or a
 * style resource.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CEditText extends EditText {

    public CEditText(Context context) {
        super(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
