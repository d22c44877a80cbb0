/*
 * Shows Realm SightDbModel records in rows of the sights_list_view_item layout, each with a title
 * over a background picture. onCreateViewHolder inflates the row and the holder caches the title
 * and image views. onBindViewHolder fetches the sight, has the holder fill it, and forwards taps
 * with the model and current position to the callback. The first image, if any, is requested
 * through DownloadFileUtils using the server address and its local path. Sights without images get
 * the cover drawable.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.lang.ref.WeakReference;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.SightDbModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class SightsRealmRecyclerAdapter extends RealmRecyclerViewAdapter<SightDbModel,
        SightsRealmRecyclerAdapter.SightListViewHolder> {

    private RecyclerListItemClick<SightDbModel> clickCallback;

    public SightsRealmRecyclerAdapter(
            OrderedRealmCollection<SightDbModel> data,
            RecyclerListItemClick<SightDbModel> clickCallback) {
        // The true argument enables Realm auto-update, so list changes redraw the rows. A null
        // callback leaves rows unclickable.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public SightListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.sights_list_view_item, parent, false);

        return new SightListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            final SightListViewHolder holder, int position) {
        final SightDbModel model = getItem(position);
        holder.fill(model, position);
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model comes from bind time and the position from click time. The
                    // position is -1 if the row has been removed.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    class SightListViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemName;
        private final ImageView mItemImg;

        public SightListViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.sight_list_item_title);
            mItemImg = (ImageView) itemView.findViewById(R.id.sight_list_item_bg_img);
        }

        public void fill(SightDbModel model, int position) {
            mItemName.setText(model.getName().getCurrentLanguage());
            // The size check keeps get(0) from running on an empty list. A sight with no images,
            // or a null list, takes the cover branch.
            if (model.getImages() != null && model.getImages().size() > 0) {
                String path = model.getImages().get(0).getImageLocalAddress();
                // Only index 0 is requested. The WeakReference means the request does not keep the
                // row's image view alive.
                DownloadFileUtils.downloadImageAndSaveToDb(
                        "http://guide-server.example/" +
                                model.getImages().get(0).getImageUrl(),
                        path, new WeakReference<>(mItemImg), mItemImg.getContext()
                );
            } else {
                // The cover also replaces a picture left from the row's previous sight.
                mItemImg.setImageResource(R.drawable.cover);
            }
        }
    }
}
