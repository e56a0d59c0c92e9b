/*
 * Enforces the 300-character limit on the problem description by taking a snapshot of the text
 * before each edit and restoring it when an edit goes over the limit. After every edit it
 * refreshes the character counter and recomputes the confirm button from the description and
 * contact information fields. The restore relies on beforeTextChanged running before
 * onTextChanged, which is the order TextWatcher calls them in.
 */
package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;

/**
 * Limits the problem description to 300 characters and keeps the counter and confirm button in sync.
 */
public final class ContractProblemWatcher implements TextWatcher {
    public final ContractCustomerServiceActivity activity;
    /**
     * Text as it stood before the current edit; it starts empty, so an over-limit first edit
     * restores an empty field.
     */
    public String lastText;

    public ContractProblemWatcher(ContractCustomerServiceActivity activity) {
        this.activity = activity;
        this.lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Refreshed before every edit, so a revert restores the last text that was accepted.
        this.lastText = String.valueOf(s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CustomToast customToast;
        if (s != null) {
            ContractCustomerServiceActivity contractCustomerServiceActivity;
            // Example: 299 characters plus a 5-character paste gives 304, so the field is reset to
            // the 299-character snapshot; an edit that lands on exactly 300 is kept.
            if (s.length() > 300) {
                ((EditText) this.activity.findViewById(ViewIds.editTextProblemDescription)).setText(this.lastText);
                ((EditText) this.activity.findViewById(ViewIds.editTextProblemDescription)).setSelection(((EditText) this.activity.findViewById(ViewIds.editTextProblemDescription)).getText().length());
                // Resetting the text re-enters this watcher with the restored text. The cursor is
                // then moved to the end, and the counter is taken from the field's restored length
                // rather than from s.
                contractCustomerServiceActivity = this.activity;
                EditText editText = (EditText) contractCustomerServiceActivity.findViewById(ViewIds.editTextProblemDescription);
                Intrinsics.checkNotNullExpressionValue(editText, "editTextProblemDescription");
                ContractCustomerServiceActivity.updateDescriptionCounter(contractCustomerServiceActivity, editText.getText().length());
                customToast = new CustomToast();
                contractCustomerServiceActivity = this.activity;
                // The toast tells the user why the edit vanished.
                String string = contractCustomerServiceActivity.getString(R.string.problemDescriptionWordsTooMany);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.problemDescriptionWordsTooMany)");
                customToast.showBlueToast(contractCustomerServiceActivity, string);
            } else {
                // Within the limit, the counter simply follows the new length.
                ContractCustomerServiceActivity.updateDescriptionCounter(this.activity, s.length());
            }
        }
        // Runs even when s is null, and after a revert it reads the restored text from the field
        // rather than from s.
        ContractCustomerServiceActivity contractCustomerServiceActivity2 = this.activity;
        EditText editText2 = (EditText) this.activity.findViewById(ViewIds.editTextProblemDescription);
        Intrinsics.checkNotNullExpressionValue(editText2, "editTextProblemDescription");
        String textOf = editText2.getText().toString();
        EditText editText3 = (EditText) this.activity.findViewById(ViewIds.editTextContractInformation);
        Intrinsics.checkNotNullExpressionValue(editText3, "editTextContractInformation");
        ContractCustomerServiceActivity.updateConfirmButton(contractCustomerServiceActivity2, textOf, editText3.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
