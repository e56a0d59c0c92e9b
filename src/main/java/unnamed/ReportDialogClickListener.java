/*
 * Handles taps in the job report dialog. Actions 0 to 4 each choose a fixed reason: they hide the
 * description area, set reportKind, highlight the tapped option, hide the keyboard and clear the
 * description's focus. Action 5 chooses OTHER: it shows the description area and puts the cursor
 * at the end of the description text. Action 6 cancels the dialog. dialog is a ReportDialog whose
 * inner dialog field holds the views, so every lookup goes through that field. reportKind is
 * overwritten on each choice, so the last reason tapped is the one kept.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.jobdetail.ui.ReportDialog;
import tw.com.ixralor.model.data.requestParameter.ReportKind;

public final class ReportDialogClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      // Action 0 selects the contract error reason.
      case 0: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        // GONE rather than INVISIBLE, so the hidden description area also gives up its space in
        // the layout.
        reportLayout.setVisibility(View.GONE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.CONTRACT_ERROR;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textContractError);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textContractError");
        // highlightSelected receives the ReportDialog and the TextView of the tapped option.
        ReportDialog.highlightSelected(reportDialog, option);
        ReportDialog.hideKeyboard((ReportDialog) dialog);
        // clearDescriptionFocus runs after reportKind is set, so it sees the new choice. Every
        // fixed-reason case keeps this order.
        ((ReportDialog) dialog).clearDescriptionFocus();
        break;
      }
      case 1: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        reportLayout.setVisibility(View.GONE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.ILLEGAL;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textJobIsIllegal);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textJobIsIllegal");
        ReportDialog.highlightSelected(reportDialog, option);
        ReportDialog.hideKeyboard((ReportDialog) dialog);
        ((ReportDialog) dialog).clearDescriptionFocus();
        break;
      }
      case 2: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        reportLayout.setVisibility(View.GONE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.NO_VACANCY_STILL_OPEN;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textNoVacancyStillOpen);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textNoVacancyStillOpen");
        ReportDialog.highlightSelected(reportDialog, option);
        ReportDialog.hideKeyboard((ReportDialog) dialog);
        ((ReportDialog) dialog).clearDescriptionFocus();
        break;
      }
      case 3: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        reportLayout.setVisibility(View.GONE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.DESCRIPTION_ERROR;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textDescriptionError);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textDescriptionError");
        ReportDialog.highlightSelected(reportDialog, option);
        ReportDialog.hideKeyboard((ReportDialog) dialog);
        ((ReportDialog) dialog).clearDescriptionFocus();
        break;
      }
      case 4: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        reportLayout.setVisibility(View.GONE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.WORK_PACE_ERROR;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textWorkPlaceError);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textWorkPlaceError");
        ReportDialog.highlightSelected(reportDialog, option);
        ReportDialog.hideKeyboard((ReportDialog) dialog);
        ((ReportDialog) dialog).clearDescriptionFocus();
        break;
      }
      case 5: {
        ViewGroup reportLayout = (ConstraintLayout) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.consLayoutReport);
        Intrinsics.checkNotNullExpressionValue(reportLayout, "dialog.consLayoutReport");
        // This is the only branch that makes the description area VISIBLE, undoing the GONE set by
        // actions 0 to 4.
        reportLayout.setVisibility(View.VISIBLE);
        ReportDialog reportDialog = (ReportDialog) dialog;
        reportDialog.reportKind = ReportKind.OTHER;
        TextView option = (TextView) reportDialog.dialog.findViewById(ViewIds.textOther);
        Intrinsics.checkNotNullExpressionValue(option, "dialog.textOther");
        // After the highlight, focus moves into the description EditText, and the keyboard is not
        // hidden here, unlike the fixed-reason branches.
        ReportDialog.highlightSelected(reportDialog, option);
        ((EditText) ((ReportDialog) dialog).dialog.findViewById(ViewIds.editTextReportDescription))
            .requestFocus();
        EditText editText = (EditText) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.editTextReportDescription);
        EditText descriptionText = (EditText) ((ReportDialog) dialog).dialog
            .findViewById(ViewIds.editTextReportDescription);
        Intrinsics.checkNotNullExpressionValue(descriptionText, "dialog.editTextReportDescription");
        // Putting the selection at the text length places the cursor at the end: for existing text
        // "abc" that is index 3, and for empty text it is 0.
        editText.setSelection(descriptionText.getText().length());
        break;
      }
      // Dialog.cancel runs any cancel listener and then dismisses the dialog, without touching
      // reportKind.
      case 6: {
        ((ReportDialog) dialog).dialog.cancel();
        break;
      }
      default:throw null;
    }
  }

  public ReportDialogClickListener(final int action, final Object dialog) {
    this.action=action;
    this.dialog=dialog;
  }

  public final int action;

  public final Object dialog;
}
