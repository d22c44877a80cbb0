/*
 * A selectable row that inflates a text label and an indicator image and shows the indicator only
 * while selected. The label and the starting selection come from the csl_text and csl_activated
 * attributes. setSelected is overridden so that the selection state always drives the indicator's
 * visibility, both at inflation and when callers change it later.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import jalriro.ge.travelguide.R;

public class ChooseStringLayout extends FrameLayout {

    /**
     * Mirrors the indicator's visibility, as set by the overridden setSelected.
     */
    private boolean selected = false;
    private TextView textTV;
    private AppCompatImageView activateIndicatorIM;

    public ChooseStringLayout(Context context) {
        super(context);
        init(null);
    }

    public ChooseStringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChooseStringLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.choose_string_layout, this, true);
        textTV = (TextView)findViewById(R.id.choose_string_layout_text);
        activateIndicatorIM = (AppCompatImageView) findViewById(R.id.choose_string_layout_active_indicator);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        // A view built from code has no attributes, so the label and indicator keep whatever the
        // inflated layout sets.
        if(attrs == null) return;

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChooseStringLayout,0, 0);
        try{
            String text = ta.getString(R.styleable.ChooseStringLayout_csl_text);
            Boolean isActivated = ta.getBoolean(R.styleable.ChooseStringLayout_csl_activated, false);
            textTV.setText(text);
            // Routed through setSelected, so the XML value sets the indicator the same way a later
            // call would.
            setSelected(isActivated);
        }finally {
            ta.recycle();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // INVISIBLE rather than GONE keeps the indicator's space, so the label does not shift when
        // the selection changes.
        activateIndicatorIM.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
