package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import app.dialog.CustomDialog;

/**
 * Displays a dialog when the photo could not be loaded.
 */
public final class ErrorDialogRunnable implements Runnable {
    /**
     * The dialog is built on this activity, so the runnable should run while that activity is
     * still showing.
     */
    public final MainEditingActivity activity;
    public ErrorDialogRunnable(MainEditingActivity mainEditingActivity) {
        super();

        activity = mainEditingActivity;
    }
    /**
     * Displays a dialog with an error message and a button
     * that runs {@link FinishActivityAction}.
     */
    @Override
    public final void run() {
        final MainEditingActivity activity = this.activity;
        // display error message & title
        String message = "Something is wrong. We cannot load your photo.";
        String buttonText = "Back to Home screen";

        // FinishActivityAction gets the same activity, so the button acts on this screen.
        CustomDialog errorDialog = new CustomDialog(activity,
                null,
                message,
                buttonText,
                false,
                new FinishActivityAction(activity),
                null,
                false,
                210);
        // show error dialog
        errorDialog.show();
    }
}
