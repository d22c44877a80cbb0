/*
 * Lists CompanyDbModel records from Realm in rows built from the sights_list_view_item layout,
 * showing a name and the first of the company's images. onCreateViewHolder inflates the row and
 * the holder caches its title and background image views. onBindViewHolder takes the model at the
 * position, lets the holder fill it, and forwards taps to the optional callback. Only the image at
 * index 0 is loaded, through DownloadFileUtils with the server address and its local path. The
 * cover drawable is used otherwise.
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
import jalriro.ge.travelguide.realm_db.CompanyDbModel;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class CompanyRealmRecyclerAdapter extends RealmRecyclerViewAdapter<CompanyDbModel,
        CompanyRealmRecyclerAdapter.CompanyRecyclerViewHolder> {

    private RecyclerListItemClick<CompanyDbModel> clickCallback;

    public CompanyRealmRecyclerAdapter(
            OrderedRealmCollection<CompanyDbModel> data,
            RecyclerListItemClick<CompanyDbModel> clickCallback) {
        // true enables Realm auto-update, so data changes refresh the list. A null callback means
        // no row is made clickable.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public CompanyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.sights_list_view_item, parent, false);

        return new CompanyRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            final CompanyRecyclerViewHolder holder, int position) {
        final CompanyDbModel model = getItem(position);
        holder.fill(model, position);
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured model is the one bound, while the position is read when the tap
                    // happens. That position is -1 if the row has been removed since.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    class CompanyRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemName;
        private final ImageView mItemImg;

        public CompanyRecyclerViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.sight_list_item_title);
            mItemImg = (ImageView) itemView.findViewById(R.id.sight_list_item_bg_img);
        }

        public void fill(CompanyDbModel model, int position) {
            mItemName.setText(model.getName().getCurrentLanguage());
            // Both a null list and an empty one fall to the cover. For example, a company with
            // zero images never reaches get(0), so no index error can occur.
            if (model.getImages() != null && model.getImages().size() > 0) {
                String path = model.getImages().get(0).getImageLocalAddress();
                // Only the first image is requested. The view is wrapped in a WeakReference so the
                // request does not hold it strongly.
                DownloadFileUtils.downloadImageAndSaveToDb(
                        "http://guide-server.example/"
                                + model.getImages().get(0).getImageUrl(),
                        path, new WeakReference<>(mItemImg), mItemImg.getContext()
                );
            } else {
                // Setting the cover also overwrites whatever picture a recycled row was showing
                // before.
                mItemImg.setImageResource(R.drawable.cover);
            }
        }
    }
}
