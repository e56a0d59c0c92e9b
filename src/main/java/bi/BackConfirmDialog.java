package bi;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks before leaving an edit screen with unsaved changes. Confirming tells the listener (which
 * closes the screen); cancelling keeps the user on the page.
 */
public class BackConfirmDialog extends DialogFragment {

    public BackConfirmListener listener;

    public BackConfirmDialog() {
    }

    public BackConfirmDialog(BackConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("尚未儲存")
                .setMessage("資料尚未儲存，確定要離開嗎？")
                .setPositiveButton("離開", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
