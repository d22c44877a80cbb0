/*
 * Fills rows of the country_list_item layout from a Realm collection of CountryDb, showing each
 * country's native name. onCreateViewHolder inflates a row and the holder finds its CTextView
 * once. onBindViewHolder gets the country at the position, sets its text, and wires a click that
 * hands the model and the row's current position to the callback.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.callbacks.RecyclerListItemClick;
import jalriro.ge.travelguide.realm_db.CountryDb;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class CountriesRealmRecyclerAdapter extends RealmRecyclerViewAdapter<CountryDb,
        CountriesRealmRecyclerAdapter.CountriesRecyclerViewHolder> {

    private RecyclerListItemClick<CountryDb> clickCallback;

    public CountriesRealmRecyclerAdapter(
            OrderedRealmCollection<CountryDb> data,
            RecyclerListItemClick<CountryDb> clickCallback) {
        // With true, the Realm adapter updates itself as the collection changes. A null callback
        // leaves rows without a click listener.
        super(data, true);
        this.clickCallback = clickCallback;
    }

    @Override
    public CountriesRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.country_list_item, parent, false);

        return new CountriesRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            final CountriesRecyclerViewHolder holder, int position) {
        final CountryDb model = getItem(position);
        holder.fill(model, position);
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time so that it matches the row's current
                    // place in the list. It is -1 if the row was removed after binding.
                    clickCallback.onItemClicked(model, holder.getAdapterPosition());
                }
            });
        }
    }

    class CountriesRecyclerViewHolder extends RecyclerView.ViewHolder {
        private final CTextView mItemName;

        public CountriesRecyclerViewHolder(View itemView) {
            super(itemView);
            // The view is cast to CTextView, so the layout's country_name view must be of that
            // type or the cast throws.
            mItemName = (CTextView) itemView.findViewById(R.id.country_name);
        }

        public void fill(CountryDb model, int position) {
            // Only the native name is shown, and it is not looked up per language.
            mItemName.setText(model.getNativeName());
        }
    }
}
