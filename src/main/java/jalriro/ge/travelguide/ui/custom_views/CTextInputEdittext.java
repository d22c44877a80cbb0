/*
 * A TextInputEditText subclass with no behaviour of its own, whose three constructors forward to
 * the library ones. CTextInputLayout casts its inflated inner field to this type.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

public class CTextInputEdittext extends TextInputEditText {
    public CTextInputEdittext(Context context) {
        super(context);
    }

    public CTextInputEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextInputEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
