/*
 * A compound input field that inflates a TextInputLayout and a CTextInputEdittext into itself and
 * configures them from XML attributes for hint, input type and touch blocking. An error is shown
 * by swapping the inner field's background. Any later text change, including setText and
 * clearText, restores the normal background and the stored hint through a text watcher. With
 * blocking set, this container intercepts every touch and the inner field is made non-focusable
 * and non-clickable, so it only displays text.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import jalriro.ge.travelguide.R;

public class CTextInputLayout extends FrameLayout {

    private TextInputLayout inputLayout;
    private CTextInputEdittext inputText;
    /**
     * Read by onInterceptTouchEvent. It is set only from the ctil_blockChildren attribute during
     * init.
     */
    private boolean childrenAreBlocked = false;
    /**
     * Set by activateError, and checked by deactivateError so that a field with no error shown is
     * left alone.
     */
    private boolean isErrorActivated = false;
    private String textHint = "";

    public CTextInputLayout(Context context) {
        super(context);
        init(null);
    }

    public CTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true steals the whole touch stream, so the inner field never sees a tap while
        // blocked.
        if (childrenAreBlocked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setHint(String hint) {
        // Kept, so that deactivateError restores this hint.
        textHint = hint;
        inputLayout.setHint(hint);
    }

    /**
     * attrs is null when built from code. obtainStyledAttributes then yields only defaults: input
     * type TYPE_CLASS_TEXT, no blocking and a null hint.
     */
    private void init(AttributeSet attrs){
        inflate(getContext(), R.layout.custom_text_input_field, this);
        // The children are found by the tag strings in resources, so the layout's tags must match
        // these resources or the casts get null.
        inputText = (CTextInputEdittext) findViewWithTag(getResources().getString(R.string.custom_text_input_text_tag));
        inputLayout = (TextInputLayout) findViewWithTag(getResources().getString(R.string.custom_text_input_layout_tag));
        // The watcher is attached before the XML hint and input type are applied.
        checkInputTextFroErrors();

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CTextInputLayout,0, 0);
        try{
            textHint = ta.getString(R.styleable.CTextInputLayout_ctil_hint);
            int inputType = ta.getInt(R.styleable.CTextInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
            inputText.setInputType(inputType);
            // The password visibility toggle is enabled for every instance, whatever input type
            // the attributes give.
            inputLayout.setPasswordVisibilityToggleEnabled(true);
            inputLayout.setHint(textHint);
            boolean blockChildren = ta.getBoolean(R.styleable.CTextInputLayout_ctil_blockChildren, false);
            if(blockChildren){
                blockChildren(blockChildren);
            }
        }finally {
            // The TypedArray is recycled in finally, so it is released even if a getter throws.
            ta.recycle();
        }
    }

    private void checkInputTextFroErrors() {
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, whether typed or set from code, so any change to the text
                // clears the error look.
                deactivateError();
            }
        });
    }


    /**
     * Only a true value changes the field. Passing false stores the flag but does not make the
     * field focusable or clickable again.
     */
    private void blockChildren(boolean blockChildren){
        childrenAreBlocked = blockChildren;
        if(blockChildren){
            inputText.setFocusable(false);
            inputText.setClickable(false);
        }
    }

    public void activateError(){
        isErrorActivated = true;
        // Only the background changes; the hint stays as it is until deactivateError puts textHint
        // back.
        inputText.setBackgroundResource(R.drawable.text_input_field_background_error);
    }

    public void deactivateError(){
        if(isErrorActivated) {
            inputText.setBackgroundResource(R.drawable.text_input_field_background);
            inputLayout.setHint(textHint);
        }
    }

    public void setText(String text){
        inputText.setText(text);
    }

    public void setText(int id){
        inputText.setText(id);
    }

    public String getInputText(){
        // Returns the current contents as a plain String.
        return inputText.getText().toString();
    }

    public void clearText(){
        // Setting an empty string also fires the watcher, so clearing the field removes any error
        // styling.
        inputText.setText("");
    }
}
