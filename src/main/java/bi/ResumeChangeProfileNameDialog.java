/*
 * Shows one text field for a resume's new name. On the positive button it hands the typed text,
 * resumeId and action to resumeCallback; the caller fills those three public fields before showing
 * it.
 */
package bi;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import qh.ResumeCenterCallback;

/** Asks the resume centre's new name for a resume; confirming hands the name back with the resume and the action. */
public class ResumeChangeProfileNameDialog extends DialogFragment {
    public int resumeId;
    public int action;
    public ResumeCenterCallback resumeCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText nameInput = new EditText(requireContext());
        // With an id, the field's typed text can be saved and restored along with the dialog's
        // view state.
        nameInput.setId(android.R.id.edit);
        nameInput.setHint("請輸入履歷名稱");
        return new AlertDialog.Builder(requireContext())
                .setTitle("重新命名履歷")
                .setView(nameInput)
                .setPositiveButton("確定", (dialog, which) -> {
                    if (resumeCallback != null) {
                        // The text is passed as typed, so an empty or blank name is reported too.
                        resumeCallback.onResumeRenamed(nameInput.getText().toString(), resumeId, action);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
    }
}
