/*
 * Checks a report and sends it when the dialog's submit view is tapped. The selected report kind
 * decides which checks run. A failed check sends a fixed error text to the callback and stops. If
 * the checks pass, the kind and the description text go to the callback's submitReport.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.model.data.requestParameter.ReportKind;

public final class ReportSubmitAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ReportDialog owner;

    public ReportSubmitAction(ReportDialog reportDialog) {
        super(1);
        this.owner = reportDialog;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            ReportDialog reportDialog = this.owner;
            // The kind at ordinal 5 needs a description; the kind at ordinal 6 is rejected.
            int ordinal = reportDialog.reportKind.ordinal();
            // i works as a pass flag: 1 means submit, and each failed check below sets it to 0.
            int i = 1;
            ReportCallback callback;
            String str;
            // A kind at any ordinal other than 5 or 6 passes without checks, so its description
            // may be empty.
            if (ordinal != 5) {
                if (ordinal == 6) {
                    callback = reportDialog.jobDetailCallback;
                    str = "請選擇檢舉原因";
                    callback.showError(str);
                    i = 0;
                }
            } else {
                Dialog dialog = reportDialog.dialog;
                // An unset dialog throws here, while the submit step below reads the dialog
                // without this check.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                EditText editText = (EditText) dialog.findViewById(ViewIds.editTextReportDescription);
                Intrinsics.checkNotNullExpressionValue(editText, "dialog.editTextReportDescription");
                // Only an exactly empty description fails; a description made only of spaces, such
                // as "  ", passes.
                if (Intrinsics.areEqual(editText.getText().toString(), "")) {
                    callback = reportDialog.jobDetailCallback;
                    str = "請說明原因";
                    callback.showError(str);
                    i = 0;
                }
            }
            // Example: a kind at ordinal 5 with the text "late pay" keeps i at 1 and reaches
            // submitReport with that text.
            if (i != 0) {
                ReportDialog submitDialog = this.owner;
                ReportCallback jobDetailCallback = submitDialog.jobDetailCallback;
                ReportKind reportKind = submitDialog.reportKind;
                EditText editText = (EditText) submitDialog.dialog.findViewById(ViewIds.editTextReportDescription);
                Intrinsics.checkNotNullExpressionValue(editText, "dialog.editTextReportDescription");
                // The description is read again from the field at submit time, so kinds that
                // skipped the check still send whatever text is there.
                jobDetailCallback.submitReport(reportKind, editText.getText().toString());
            }
            return Unit.INSTANCE;
        }
        // A null view makes this Kotlin check throw; the throw null after it is never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
