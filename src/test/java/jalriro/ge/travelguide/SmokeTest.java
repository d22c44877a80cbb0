package jalriro.ge.travelguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import jalriro.ge.travelguide.ui.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.findViewById(R.id.main_container));
    }
    @Test public void ads() {
        Ads a = Robolectric.buildActivity(Ads.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
