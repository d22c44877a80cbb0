/*
 * Binds a live Realm collection of voucher cards to a RecyclerView, where each row shows only an
 * image. The card's first stored image is loaded through DownloadFileUtils into the row's
 * ImageView, or a cover drawable is used when the card has none. Taps are passed to an optional
 * callback with the bound card and the row's adapter position at click time.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.lang.ref.WeakReference;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.CardDb;
import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.utils.DownloadFileUtils;

public class VouchersRealmRecyclerAdapter extends RealmRecyclerViewAdapter<CardDb, VouchersRealmRecyclerAdapter.VouchersRecyclerViewHolder> {

    private RecyclerListItemClick<CardDb> clickCallback;

    public VouchersRealmRecyclerAdapter(OrderedRealmCollection<CardDb> data, RecyclerListItemClick<CardDb> clickCallback) {
        // The true flag turns on Realm auto-update, so collection changes refresh the list without
        // manual notify calls.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public void onBindViewHolder(final VouchersRecyclerViewHolder holder, int position) {
        final CardDb model = getItem(position);
        holder.fill(model, position);

        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is fetched on click because rows may have shifted after
                    // binding; the card itself is the one captured at bind time.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public VouchersRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voucher_list_item, viewGroup, false);
        return new VouchersRecyclerViewHolder(view);
    }

    class VouchersRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mItemImg;

        public VouchersRecyclerViewHolder(View itemView) {
            super(itemView);
            mItemImg = (ImageView) itemView.findViewById(R.id.voucher_image_view);
        }

        public void fill(CardDb item, int pos) {
            // A null or empty image collection shows the cover drawable, which also overwrites an
            // image left in a recycled row.
            if (item.getImage() != null && !item.getImage().isEmpty()) {

                DownloadedFileWithUrl image=item.getImage().first();

                String localPath = image.getImageLocalAddress();
                // The view is passed wrapped in a WeakReference, so the download helper does not
                // keep a discarded row's view reachable.
                DownloadFileUtils.downloadImageAndSaveToDb("http://media-host.example/" +
                        image.getImageUrl(), localPath, new WeakReference<>(mItemImg),
                        mItemImg.getContext());
            } else {
                mItemImg.setImageResource(R.drawable.cover);
            }
        }

    }
}
