/*
 * Both touch hooks check one flag before ViewPager's own drag handling runs. The flag starts true,
 * so the pager swipes normally until setCanSwipe(false) is called.
 */
package jalriro.ge.travelguide.ui.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping by touch can be turned off; setCurrentItem still changes pages.
 */
public class NonSwipeableViewPager extends ViewPager {
    private boolean canSwipe = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the child views instead of starting a page
        // drag.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
