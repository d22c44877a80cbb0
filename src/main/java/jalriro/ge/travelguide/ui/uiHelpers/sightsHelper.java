/*
 * Fills a SliderLayout with one slide per image of a sight, each loaded from the image's local
 * address. It then sets the slider's cycling, transition, indicator and animation options.
 */
package jalriro.ge.travelguide.ui.uiHelpers;

import android.content.Context;
import android.os.Bundle;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.SightDbModel;

public class sightsHelper {


    public static void sliderInit(SliderLayout sliderLayout, Context context, SightDbModel sight) {
        // Slides are appended, so any slides already in the layout stay; a sight with no images
        // gets none added.
        for (DownloadedFileWithUrl file : sight.getImages()) {
            TextSliderView textSliderView = new TextSliderView(context);

            // An empty description gives each slide no caption text; CenterCrop fills the slide
            // and crops the overflow.
            textSliderView.description("").image(file.getImageLocalAddress()).setScaleType(BaseSliderView.ScaleType.CenterCrop);


            textSliderView.bundle(new Bundle());

            sliderLayout.addSlider(textSliderView);

        }
        // Auto-cycling is stopped, so the user moves between slides by hand.
        sliderLayout.stopAutoCycle();
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(3000);
    }


}
