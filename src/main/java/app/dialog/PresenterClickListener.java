/*
 * Click listener bound to one ActionItem. Each click reads the item's type, value and title at
 * that moment and passes them to the presenter's openAction.
 */
package app.dialog;

import android.view.View;

import app.model.ActionItem;

/**
 * Passes the item's values to the presenter.
 */
public final class PresenterClickListener implements View.OnClickListener {
    public final ItemPresenter presenter;
    public final ActionItem item;

    public PresenterClickListener(ItemPresenter presenter, ActionItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        presenter.openAction(item.getType(), item.getValue(), item.getTitle());
    }
}
