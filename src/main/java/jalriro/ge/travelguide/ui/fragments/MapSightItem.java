/*
 * Shows one sight as a tappable card. getInstance stores the sight id in the fragment arguments,
 * and onCreateView reads it back and loads that sight from the default Realm. It then sets the
 * name in the current language, starts loading the first image into the card, and makes a tap open
 * SightsDetail for the same id. Passing the id through arguments lets the framework restore it
 * when it recreates the fragment.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.ui.SightsDetail;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class MapSightItem extends BaseFragment{
    /**
     * Arguments key written by getInstance and read by onCreateView.
     */
    private final static String BUNDLE_SIGHT_ID = "b_sight_id";

    public static MapSightItem getInstance(int id){
        MapSightItem fr = new MapSightItem();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_SIGHT_ID, id);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sights_list_view_item, container, false);

        // Relies on getInstance having put the id; Bundle.getInt returns 0 when the key is absent.
        final int sightId =  getArguments().getInt(BUNDLE_SIGHT_ID);

        Realm realm = Realm.getDefaultInstance();
        SightDbModel sight = realm.where(SightDbModel.class).equalTo("id", sightId).findFirst();

        TextView sightName = (TextView) root.findViewById(R.id.sight_list_item_title);
        ImageView imageView = (ImageView) root.findViewById(R.id.sight_list_item_bg_img);
        sightName.setText(sight.getName().getCurrentLanguage());

        // Only the first image is used; with a null or empty image list no download is started.
        if(sight.getImages()!=null && sight.getImages().size()>0) {
            String savingPath = sight.getImages().get(0).getImageLocalAddress();

            // The ImageView is passed inside a WeakReference, so the download holds no strong
            // reference to the card's view. savingPath is the local address stored with that
            // image.
            DownloadFileUtils.downloadImageAndSaveToDb("http://media.example/" + sight.getImages().get(0).getImageUrl(),
                    savingPath, new WeakReference<ImageView>(imageView), getContext());
        }
        // Closed only once the sight has been read.
        realm.close();

        // The listener captures the plain int id rather than the Realm object, which is no longer
        // usable once the Realm is closed above.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(
                        new Intent(getContext(), SightsDetail.class)
                                .putExtra("bundle_name_sight_id", sightId)
                );
            }
        });

        return root;
    }

}
