package jalriro.ge.travelguide.callbacks;

/**
 * Callback for a click on a list row: the row's item and its position.
 */
public interface RecyclerListItemClick<T> {
    void onItemClicked(T item, int position);
}
