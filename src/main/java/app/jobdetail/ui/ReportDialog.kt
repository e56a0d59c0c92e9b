/*
 * Builds the job report dialog and drives its display. createDialog inflates the layout and sizes
 * the window. It wires each reason label to a ReportDialogClickListener with index 0 to 5, the
 * cancel button with 6, the confirm button to ReportSubmitAction, and the description field to
 * focus and length listeners. Reason labels are mapped to indicator images so highlightSelected
 * can light one and dim the rest. The companion helpers take the instance and read the lateinit
 * dialog, so createDialog must run first.
 */
package app.jobdetail.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ids.ViewIds
import app.util.setSafeOnClickListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ReportKind
import unnamed.ReportDialogClickListener

/**
 * 檢舉工作的對話框相關的UI操作
 */
class ReportDialog(@JvmField val context: Context, @JvmField val jobDetailCallback: ReportCallback) {
    /**
     * Starts as NONE, and nothing in this class changes it.
     */
    @JvmField var reportKind: ReportKind = ReportKind.NONE
    /**
     * Assigned only in createDialog; calling any other member before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Maps each reason label to its indicator image; highlightSelected iterates its keys.
     */
    val indicatorViews = HashMap<TextView, ImageView>()

    /**
     * 建立檢舉工作對話框
     */
    fun createDialog(): Dialog {
        // The field is assigned first because clearDescriptionFocus and the lookups below all read
        // it.
        dialog = Dialog(this.context, R.style.customContainEditTextDialog)
        dialog.setContentView(R.layout.job_detail_report_dilaog)
        dialog.setOnShowListener(ReportDialogShowListener(this))

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full width with wrap-content height; the safe call skips sizing if the window is null.
        dialog.window?.setLayout(width, height)

        // 顯示時隱藏軟鍵盤
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Together these let both the back button and a tap outside dismiss the dialog.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // This must come after setContentView, because it looks up the description field inside
        // the dialog.
        clearDescriptionFocus()

        // 添加指示燈View對照表, 設定點選時,將要改變顏色的View指向指示燈的對照
        this.indicatorViews[dialog.findViewById(ViewIds.textContractError)] = dialog.findViewById(
            ViewIds.imageContractError)
        this.indicatorViews[dialog.findViewById(ViewIds.textJobIsIllegal)] = dialog.findViewById(
            ViewIds.imageJobIsIllegal)
        this.indicatorViews[dialog.findViewById(ViewIds.textNoVacancyStillOpen)] =
            dialog.findViewById(ViewIds.imageNoVacancyStillOpen)
        this.indicatorViews[dialog.findViewById(ViewIds.textDescriptionError)] =
            dialog.findViewById(ViewIds.imageDescriptionError)
        this.indicatorViews[dialog.findViewById(ViewIds.textWorkPlaceError)] = dialog.findViewById(
            ViewIds.imageWorkPlaceError)
        this.indicatorViews[dialog.findViewById(ViewIds.textOther)] =
            dialog.findViewById(ViewIds.imageOther)

        // Only the index passed in tells the listeners apart: 0 to 5 follow the label order here,
        // and 6 is cancel.
        dialog.findViewById<TextView>(ViewIds.textContractError)
            .setOnClickListener(ReportDialogClickListener(0, this))
        dialog.findViewById<TextView>(ViewIds.textJobIsIllegal)
            .setOnClickListener(ReportDialogClickListener(1, this))
        dialog.findViewById<TextView>(ViewIds.textNoVacancyStillOpen)
            .setOnClickListener(ReportDialogClickListener(2, this))
        dialog.findViewById<TextView>(ViewIds.textDescriptionError)
            .setOnClickListener(ReportDialogClickListener(3, this))
        dialog.findViewById<TextView>(ViewIds.textWorkPlaceError)
            .setOnClickListener(ReportDialogClickListener(4, this))
        dialog.findViewById<TextView>(ViewIds.textOther)
            .setOnClickListener(ReportDialogClickListener(5, this))
        dialog.findViewById<AppCompatButton>(ViewIds.buttonReportCancel)
            .setOnClickListener(ReportDialogClickListener(6, this))

        // Inside apply, this is the button, so this@ReportDialog is needed to pass the dialog;
        // only submit uses setSafeOnClickListener.
        dialog.findViewById<AppCompatButton>(ViewIds.buttonReportConfirm)
            .apply { setSafeOnClickListener(ReportSubmitAction(this@ReportDialog)) }

        // Both listeners receive this ReportDialog and reach the field through dialog rather than
        // holding the view.
        dialog.findViewById<EditText>(ViewIds.editTextReportDescription)
            .onFocusChangeListener = ReportFocusListener(this)
        dialog.findViewById<EditText>(ViewIds.editTextReportDescription)
            .addTextChangedListener(ReportDescriptionWatcher(this))
        return dialog
    }


    /**
     * 清除描述框的焦點
     */
    fun clearDescriptionFocus() {
        if (dialog.findViewById<EditText>(ViewIds.editTextReportDescription).hasFocus()) dialog.findViewById<EditText>(
            ViewIds.editTextReportDescription).clearFocus()
    }


    companion object {
        /**
         * 隱藏軟件鍵盤
         */
        @JvmStatic
        fun hideKeyboard(reportDialog: ReportDialog) {
            val imm = reportDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // The description field supplies only the window token of the dialog window.
            imm.hideSoftInputFromWindow(reportDialog.dialog.findViewById<EditText>(ViewIds.editTextReportDescription).windowToken,
                0)
        }

        /**
         * 設定描述框訊息數量
         */
        @JvmStatic
        fun setReportCount(reportDialog: ReportDialog, count: Int) {
            // For example, count 298 shows "298/300". This 300 is fixed text, kept separate from
            // the limit checked in ReportDescriptionWatcher.
            reportDialog.dialog.findViewById<TextView>(ViewIds.textReportCount).text = "$count/300"
        }

        /**
         * 選取檢舉理由之後, 改變視覺顯示, ex 指示燈亮起
         */
        @JvmStatic
        fun highlightSelected(reportDialog: ReportDialog, view: TextView) {
            // Every label is visited, so at most one stays lit. A view that is not a key leaves
            // all of them dimmed; INVISIBLE keeps the images' layout space.
            for (tv: TextView in reportDialog.indicatorViews.keys) {
                // A map lookup returns a nullable value, hence the safe calls on iv below.
                val iv = reportDialog.indicatorViews[tv]

                // 選取之後改變顯示
                if (tv == view) {
                    // 亮燈
                    tv.setTextColor(reportDialog.context.resources.getColor(R.color.colorPrimary))

                    iv?.visibility = View.VISIBLE
                } else {
                    // 滅燈
                    tv.setTextColor(reportDialog.context.resources.getColor(R.color.colorBlack_4C))

                    iv?.visibility = View.INVISIBLE
                }
            }
        }
    }
}
