/*
 * Shows a Realm-backed list of CityDbModel rows, each with a name and a picture, inflated from the
 * cities_list_item layout. onCreateViewHolder inflates a row and keeps its text and image views in
 * the holder. onBindViewHolder reads the model at the position, has the holder fill the views, and
 * attaches a click listener that reports the model to the callback. A picture is requested through
 * DownloadFileUtils using the server address and the model's local path, and the cover drawable is
 * used when the model has no image.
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
import jalriro.ge.travelguide.realm_db.CityDbModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class BatumiCardsRealmRecyclerAdapter extends RealmRecyclerViewAdapter<CityDbModel,
        BatumiCardsRealmRecyclerAdapter.CitiesRecyclerViewHolder> {

    private RecyclerListItemClick<CityDbModel> clickCallback;

    public BatumiCardsRealmRecyclerAdapter(
            OrderedRealmCollection<CityDbModel> data,
            RecyclerListItemClick<CityDbModel> clickCallback) {
        // The true flag turns on Realm auto-update, so the adapter refreshes when the collection
        // changes. When the callback is null, no click listener is ever attached.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public CitiesRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cities_list_item, parent, false);

        return new CitiesRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            final CitiesRecyclerViewHolder holder, int position) {
        final CityDbModel model = getItem(position);
        holder.fill(model, position);
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is fixed at bind time, but getAdapterPosition is read at click
                    // time so it reflects later moves. It returns RecyclerView.NO_POSITION (-1) if
                    // the row was removed in between.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    class CitiesRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemName;
        private final ImageView mItemImg;

        public CitiesRecyclerViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.city_text_view);
            mItemImg = (ImageView) itemView.findViewById(R.id.city_image_view);
        }

        public void fill(CityDbModel model, int position) {
            mItemName.setText(model.getName().getCurrentLanguage());
            // The else branch sets the cover, which also replaces any picture left over from the
            // row's previous binding.
            if (model.getImage() != null) {
                String path = model.getImage().getImageLocalAddress();
                // The image view is passed inside a WeakReference, so the pending call does not
                // keep the row's view reachable.
                DownloadFileUtils.downloadImageAndSaveToDb(
                        "http://guide-server.example/" + model.getImage().getImageUrl(),
                        path, new WeakReference<>(mItemImg), mItemImg.getContext()
                );
            } else {
                mItemImg.setImageResource(R.drawable.cover);
            }
        }
    }
}
