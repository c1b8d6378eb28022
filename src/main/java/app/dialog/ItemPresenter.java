package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;

/**
 * Handles the items of a list screen: a tapped item, and an item's action (type, value, title).
 */
public interface ItemPresenter {

    void selectItem(ListItem item);

    /**
     * The action comes as three strings as the item gives them; none is checked here.
     */
    void openAction(String type, String value, String title);

    /**
     * An adapter whose rows report taps to its presenter.
     */
    abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set before rows can be tapped; rows report to whichever presenter is held at the moment
         * of the tap.
         */
        public ItemPresenter presenter;
    }
}
