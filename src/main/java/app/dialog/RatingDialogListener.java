package app.dialog;

import com.belrito.base.view.RatingDialog;

/**
 * Rating listener without behaviour of its own.
 */
public class RatingDialogListener implements RatingDialog.Builder.RatingListener {

    /**
     * The helper argument is accepted but not stored.
     */
    public RatingDialogListener(DialogHelper dialogHelper) {
    }

}
