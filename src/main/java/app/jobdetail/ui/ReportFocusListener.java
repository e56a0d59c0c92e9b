/*
 * Changes the background of the report description field as it gains or loses focus. The field
 * gets the focus drawable while focused and the normal edit-text drawable otherwise. Both branches
 * look up the same field in the owner's dialog and differ only in the drawable id.
 */
package app.jobdetail.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.R;

public final class ReportFocusListener implements View.OnFocusChangeListener {
    public final ReportDialog dialog;

    public ReportFocusListener(ReportDialog reportDialog) {
        this.dialog = reportDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EditText editText;
        Resources resources;
        int i;
        // z is true when the view gains focus and false when it loses focus, as
        // View.OnFocusChangeListener defines.
        if (z) {
            editText = (EditText) this.dialog.dialog.findViewById(ViewIds.editTextReportDescription);
            Intrinsics.checkNotNullExpressionValue(editText, "dialog.editTextReportDescription");
            resources = this.dialog.context.getResources();
            i = R.drawable.report_deit_text_focus_background;
        } else {
            editText = (EditText) this.dialog.dialog.findViewById(ViewIds.editTextReportDescription);
            Intrinsics.checkNotNullExpressionValue(editText, "dialog.editTextReportDescription");
            resources = this.dialog.context.getResources();
            i = R.drawable.report_edit_text_background;
        }
        // The field is looked up again on each change, so the background always goes to the view
        // the dialog currently holds.
        editText.setBackground(resources.getDrawable(i));
    }
}
