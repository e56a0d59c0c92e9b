/*
 * Confirms a resume deletion in the resume centre. The caller sets resumeId, action and
 * resumeCallback on the public fields before showing it. Only the positive button reports back;
 * cancelling just dismisses.
 */
package bi;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import qh.ResumeCenterCallback;

/** Asks before the resume centre deletes a resume; confirming hands the resume and the action back. */
public class DeleteResumeDialog extends DialogFragment {
    public int resumeId;
    public int action;
    public ResumeCenterCallback resumeCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("刪除履歷")
                .setMessage("確定要刪除這份履歷嗎？")
                .setPositiveButton("刪除", (dialog, which) -> {
                    if (resumeCallback != null) {
                        // The delete confirmation goes through the same callback as a rename, with
                        // an empty name beside the id and action.
                        resumeCallback.onResumeRenamed("", resumeId, action);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
    }
}
