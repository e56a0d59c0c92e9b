/*
 * Caps the report description at 300 characters. Before each edit it saves the current text. If
 * the edit pushes the length past 300, it restores the saved text, moves the cursor to the end,
 * updates the counter and shows a toast; otherwise it only updates the counter through
 * ReportDialog.setReportCount.
 */
package app.jobdetail.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ids.ViewIds
import app.ui.toast.CustomToast
import tw.com.ixralor.R

/**
 * 描述檢舉理由的EditText的 TextWatcher
 */
class ReportDescriptionWatcher(val reportDialog: ReportDialog) : TextWatcher {
    // 保存輸入狀態
    var previousText: String = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // The text is saved before every change, so an over-long paste or keystroke is undone as a
        // whole, not trimmed.
        previousText = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 超過300個字時, 還原成輸入前的內容並提示字數過多
        if (s != null) {
            if (s.length > 300) {
                // For example, at 298 characters a 5-character paste gives 303 > 300, so the text
                // reverts to the 298 and the counter reads 298/300. setText calls this watcher
                // again, and for the restored text that nested call takes the else branch.
                reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription).setText(previousText)
                reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription)
                    .setSelection(reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription).text.length)
                ReportDialog.setReportCount(
                    reportDialog,
                    reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription).text.length
                )
                val toast = CustomToast()
                toast.showBlueToast(
                    (reportDialog.context as Activity),
                    reportDialog.context.getString(R.string.problemDescriptionWordsTooMany)
                )
            } else {
                ReportDialog.setReportCount(
                    reportDialog,
                    reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription).text.length
                )
            }
        }
    }

}
