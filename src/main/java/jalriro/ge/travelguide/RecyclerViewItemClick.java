/*
 * Callback that receives only the position of a clicked list item.
 */
package jalriro.ge.travelguide;

public interface RecyclerViewItemClick {
    void OnItemClick(int position);
}
