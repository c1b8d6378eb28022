/*
 * Click listener bound to one ListItem. Each click passes that item to the presenter of the
 * adapter that created the listener.
 */
package app.dialog;

import android.view.View;

import app.model.ListItem;

/**
 * Hands the clicked item to the adapter's presenter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemPresenter.ItemAdapter owner;
    public final ListItem item;

    public ItemClickListener(ItemPresenter.ItemAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        owner.presenter.selectItem(item);
    }
}
