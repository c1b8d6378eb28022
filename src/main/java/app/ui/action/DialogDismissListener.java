package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

/**
 * On click listener which dismisses the dialog.
 *
 */
public class DialogDismissListener implements View.OnClickListener {
    /**
     * Closes the dialog without any other action.
     */
    public final BelritoAlertDialogBuilder dialogBuilder;

    /**
     * Instantiates a new Dialog dismiss listener.
     *
     * @param adapter       the adapter
     * @param dialogBuilder the dialog builder
     */
    public DialogDismissListener(ChatListAdapter adapter,
        BelritoAlertDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        dialogBuilder.dialog.dismiss();
    }
}
