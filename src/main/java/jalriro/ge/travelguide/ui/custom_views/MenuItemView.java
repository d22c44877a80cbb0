/*
 * A menu row that inflates its layout, shows a name and remembers the list position it was given.
 * setContent fills the name and position, and activateMenuItem and deactivateMenuItem switch the
 * text colour and an activated flag. Callers read the flag back through amIActivated and the
 * position through getMyPosition.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalriro.ge.travelguide.R;

public class MenuItemView extends RelativeLayout {

    RelativeLayout container;
    private boolean iAmActivated = false;
    /**
     * Stays at -1 until setContent assigns a position.
     */
    private int myPosition = -1;
    TextView nameTV;

    public MenuItemView(Context context) {
        super(context);
        init();
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.menu_item_model_view, this, true);
        nameTV = (TextView)findViewById(R.id.menu_item_view_text);
        container = (RelativeLayout)findViewById(R.id.menu_item_view_main);

    }

    /**
     * Private, so the name is set only through setContent, together with the position.
     */
    private void setName(String name){
        nameTV.setText(name);
    }
    public boolean amIActivated(){
        return iAmActivated;
    }

    public int getMyPosition(){
        return myPosition;
    }
    public void activateMenuItem(){
        // Changes only the text colour; the container background keeps whatever it had.
        nameTV.setTextColor(Color.parseColor("#E8B810"));
        iAmActivated = true;
    }

    public void deactivateMenuItem(){
        nameTV.setTextColor(Color.parseColor("#FFFFFF"));
        // Resets both the text colour and the container background to fixed values.
        container.setBackgroundColor(Color.parseColor("#3D3D3D"));
        iAmActivated = false;
    }

    public void setContent(int position, String name){
        this.myPosition = position;
        setName(name);
    }

}
