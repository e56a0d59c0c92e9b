/*
 * One listener class serves all six buttons of ChatOptionsDialog, and the id given at construction
 * picks which ChatOptionsListener callback fires. Ids 0 to 3 forward report, block, delete and
 * cancel. Ids 4 and 5 answer the company and job detail checks with a flag worked out from the
 * chat's toast text. Every branch does nothing while the dialog's listener is null.
 */
package app.chat.holder;

import android.view.View;

// 初始化點下去要做的事
public final class ChatOptionClickListener implements View.OnClickListener {
    /**
     * Must be 0 to 5; any other value reaches the default branch, where throw null raises a
     * NullPointerException on click.
     */
    public final int id;
    /**
     * Typed as Object and cast to ChatOptionsDialog in every branch, so an object of any other
     * type fails with ClassCastException on click.
     */
    public final Object dialog;

    public ChatOptionClickListener(int id, Object dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0: {
                ChatOptionsDialog.ChatOptionsListener listener = ((ChatOptionsDialog) dialog).listener;
                if (listener != null) {
                    listener.onReportClick();
                }
                break;
            }
            case 1: {
                ChatOptionsDialog options = (ChatOptionsDialog) dialog;
                ChatOptionsDialog.ChatOptionsListener listener = options.listener;
                if (listener != null) {
                    // Passes the blocked flag as it stands at click time, the same field that
                    // chose the button's text.
                    listener.onBlockClick(options.blocked);
                }
                break;
            }
            case 2: {
                ChatOptionsDialog.ChatOptionsListener listener = ((ChatOptionsDialog) dialog).listener;
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            }
            case 3: {
                ChatOptionsDialog.ChatOptionsListener listener = ((ChatOptionsDialog) dialog).listener;
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            }
            case 4: {
                ChatOptionsDialog options = (ChatOptionsDialog) dialog;
                // Non-empty company toast text sends false and empty text sends true; for example,
                // any one-character toast gives onCompanyCheck(false).
                if (options.chat.getViewCompanyToast().length() > 0) {
                    if (options.listener != null) {
                        options.listener.onCompanyCheck(false);
                    }
                } else {
                    if (options.listener != null) {
                        options.listener.onCompanyCheck(true);
                    }
                }
                break;
            }
            case 5: {
                ChatOptionsDialog options = (ChatOptionsDialog) dialog;
                // Same rule as id 4 but with the job toast: non-empty text sends false to
                // onJobDetailCheck, empty sends true.
                if (options.chat.getViewJobToast().length() > 0) {
                    if (options.listener != null) {
                        options.listener.onJobDetailCheck(false);
                    }
                } else {
                    if (options.listener != null) {
                        options.listener.onJobDetailCheck(true);
                    }
                }
                break;
            }
            default:
                throw null;
        }
    }
}
