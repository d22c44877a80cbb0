/*
 * Shows search results from a Realm collection of SightDbModel in the search_recycler_adapter_view
 * layout, each row with a title, a description, the first image and a divider. onCreateViewHolder
 * inflates a row and the holder looks up its four views. onBindViewHolder gets the sight, tells
 * the holder whether this is the last row, and wires taps to the optional callback. Images are
 * loaded straight from the server URL with Glide, so no local path is involved.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmRecyclerViewAdapter;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.SightDbModel;

public class SearchRealmRecyclerAdapter extends RealmRecyclerViewAdapter<SightDbModel,
        SearchRealmRecyclerAdapter.SearchViewHolder> {

    private RecyclerListItemClick<SightDbModel> clickCallback;

    public SearchRealmRecyclerAdapter(OrderedRealmCollection<SightDbModel> data, RecyclerListItemClick<SightDbModel> clickCallback) {
        // true turns on Realm auto-update for the result list. The click callback is optional.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.search_recycler_adapter_view, parent, false);

        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            final SearchViewHolder holder, int position) {

        final SightDbModel model = getItem(position);
        // isLast is true only for the final row. For example, with 5 results, position 4 hides the
        // divider and positions 0 to 3 show it.
        holder.fill(model, position == getData().size() - 1);
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reports the current adapter position, which is -1 if the row has
                    // been removed since it was bound.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView imageV;
        ImageView divider;
        TextView nameTV;
        TextView descriptionTV;

        public SearchViewHolder(View itemView) {
            super(itemView);
            imageV = (ImageView) itemView.findViewById(R.id.s_r_a_image);
            divider = (ImageView) itemView.findViewById(R.id.s_r_a_text_divider);
            nameTV = (TextView) itemView.findViewById(R.id.s_r_a_title);
            descriptionTV = (TextView) itemView.findViewById(R.id.s_r_a_description);
        }

        void fill(SightDbModel model, boolean isLast) {
            nameTV.setText(model.getName().getCurrentLanguage());
            descriptionTV.setText(model.getDescription().getCurrentLanguage());

            RealmList<DownloadedFileWithUrl> list = model.getImages();
            // A recycled row drops the image of the sight it showed before.
            Glide.clear(imageV);
            // A null list or an empty one loads nothing, leaving the image view empty after the
            // clear above.
            if (list != null) {
                if (model.getImages().size() > 0) {
                    // Only the first image is shown. Its URL is the server address plus the
                    // image's relative path.
                    String url = "http://guide-server.example/" + model.getImages().get(0).getImageUrl();
                    Glide.with(imageV.getContext()).load(url).into(imageV);
                }
            }

            // INVISIBLE, unlike GONE, keeps the divider's space, so the last row's layout stays
            // the same height as the others.
            divider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
