/*
 * Binds a live Realm collection of tours to a RecyclerView. Each row shows the tour's name and
 * duration in the current language, plus the tour's first image. That image is loaded through
 * DownloadFileUtils into the row's ImageView, or a cover drawable is shown when there are no
 * images. Row clicks go to an optional callback, which receives the bound model and the row's
 * adapter position at click time.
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
import jalriro.ge.travelguide.realm_db.ToursDbModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class TourRealmRecyclerAdapter extends RealmRecyclerViewAdapter<ToursDbModel, TourRealmRecyclerAdapter.TourRecyclerViewHolder> {

    private RecyclerListItemClick<ToursDbModel> clickCallback;

    public TourRealmRecyclerAdapter(OrderedRealmCollection<ToursDbModel> data, RecyclerListItemClick<ToursDbModel> clickCallback) {
        // Passing true enables Realm auto-update, so the adapter refreshes its rows by itself when
        // the collection changes.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public void onBindViewHolder(final TourRecyclerViewHolder holder, int position) {
        final ToursDbModel model = getItem(position);
        holder.fill(model, position);

        // With a null callback no listener is attached, so rows do not react to taps.
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, because rows may have
                    // moved since; it can be -1 if the row has already been removed.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public TourRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marshut_list_view_item, viewGroup, false);
        return new TourRecyclerViewHolder(view);
    }

    class TourRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemName;
        private final ImageView mItemImg;
        private final TextView mItemDurat;

        public TourRecyclerViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.sight_list_item_title);
            mItemImg = (ImageView) itemView.findViewById(R.id.sight_list_item_bg_img);
            mItemDurat = (TextView) itemView.findViewById(R.id.marshut_list_durat);
        }

        /**
         * Only the first image is used: the remote URL is built by prefixing a fixed host to the
         * stored relative URL and passed with the local path.
         */
        public void fill(ToursDbModel item, int pos) {
            mItemName.setText(item.getName().getCurrentLanguage());
            mItemDurat.setText(item.getDuration().getCurrentLanguage());
            // Null and empty image lists both fall back to the cover drawable, which also replaces
            // any image left over from a recycled row.
            if (item.getImages() != null && item.getImages().size() > 0) {
                String localPath = item.getImages().get(0).getImageLocalAddress();
                DownloadFileUtils.downloadImageAndSaveToDb("http://media-host.example/" +
                        item.getImages().get(0).getImageUrl(), localPath, new WeakReference<>(mItemImg),
                        mItemImg.getContext());
            } else {
                mItemImg.setImageResource(R.drawable.cover);
            }
        }

    }
}
