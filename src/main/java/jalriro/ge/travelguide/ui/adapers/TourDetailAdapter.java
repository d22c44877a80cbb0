/*
 * Displays a single Tours object as one tour_detail row showing the name, duration, description
 * and background image. getItemCount is 0 or 1, so onBindViewHolder runs only when a tour is
 * present. The holder is built through its static newInstance, which looks up the four views.
 * setItemText fills them and sizes the description from a stored preference.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.models.Tours;

public class TourDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This may be null, which makes the list empty.
     */
    private Tours mItem;
    public Context mContext;

    public TourDetailAdapter(Tours mItem, Context ctx) {
        this.mItem = mItem;
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerItemViewHolder.newInstance(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_detail, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemViewHolder viewHolder = (RecyclerItemViewHolder) holder;
        // The background is passed only when getBground().isLocal() is true. Otherwise null is
        // passed and the image view keeps whatever it already shows.
        viewHolder.setItemText(mItem.getName(), mItem.getDuration(), mItem.getDescr(),
                mItem.getBground().isLocal() ? mItem.getBground().getUri() : null, mContext);
    }

    @Override
    public int getItemCount() {
        // For example, a null tour gives 0 rows and any tour gives exactly 1, which is why
        // onBindViewHolder can use mItem without a null check.
        return mItem == null ? 0 : 1;
    }

    private static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemName;
        private final TextView mItemDurat;
        private final ImageView mItemImg;
        private final TextView mItemDesc;

        RecyclerItemViewHolder(View view, ImageView img,
                               TextView name, TextView durat, TextView desc) {
            super(view);
            mItemName = name;
            mItemDurat = durat;
            mItemImg = img;
            mItemDesc = desc;
        }

        static RecyclerItemViewHolder newInstance(View parent) {
            TextView name = (TextView)parent.findViewById(R.id.tour_detail_title);
            TextView durat = (TextView)parent.findViewById(R.id.tour_detail_duration);
            TextView desc = (TextView)parent.findViewById(R.id.tour_detail_descr);
            ImageView img = (ImageView)parent.findViewById(R.id.tour_detail_bg_img);
            return new RecyclerItemViewHolder(parent, img, name, durat, desc);
        }

        void setItemText(final CharSequence name, final CharSequence durat,
                         final CharSequence desc, final Uri img, Context ctx) {
            mItemName.setText(name);
            mItemDurat.setText(durat);
            mItemDesc.setText(desc);

            // The size is read from the travelguidepref preferences on every bind, so a changed
            // value shows up the next time the row is bound. If default_font_size was never
            // stored, 18 is used.
            int fontSize = (ctx.getSharedPreferences("travelguidepref", Context.MODE_PRIVATE))
                    .getInt("default_font_size", 18);
            // setTextSize with a bare number uses scaled pixels (sp), so 18 means 18sp.
            mItemDesc.setTextSize(fontSize);

            // A null Uri leaves the image unchanged instead of clearing it.
            if (img != null)
                mItemImg.setImageURI(img);
        }
    }
}
