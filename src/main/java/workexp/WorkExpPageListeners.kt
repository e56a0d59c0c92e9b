package workexp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeWorkJobEditActivity
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.WorkExpOtherAddActivity

/** The entry's rows are shown, and their values kept as read (leaving asks once one changed). */
class ResumeListObserver(private val activity: ResumeWorkJobEditActivity) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        activity.adapter.items = value
        activity.savedValues.clear()
        value.forEach { activity.savedValues[it.fieldName] = it.value }
        activity.adapter.notifyDataSetChanged()
    }
}

/** The entry's form as read: its delete action ("action:item"). */
class ResumeLoadingObserver(private val activity: ResumeWorkJobEditActivity) : Observer<GetWorkExpEditDataResponse.ReData> {
    override fun onChanged(value: GetWorkExpEditDataResponse.ReData) {
        activity.parseDeleteInfo(value.delApi)
    }
}

/** The rows are ready: the list shows them. */
class ResumeAdapterObserver(private val activity: ResumeWorkJobEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val list = activity.findViewById<RecyclerView>(R.id.workExpEditList)
        if (list.adapter == null) list.adapter = activity.adapter
    }
}

class ResumeErrorObserver(private val activity: ResumeWorkJobEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}

/** A busy page (a part read again) shows the loading dialog. */
class ResumeStateObserver(private val activity: ResumeWorkJobEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
    }
}

/** A busy page (the entry being saved) shows the loading dialog. */
class ResumeDoneObserver(private val activity: ResumeWorkJobEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
    }
}

/** A kept entry closes the page with RESULT_OK; a refused one says why. */
class ResumeSaveObserver(private val activity: ResumeWorkJobEditActivity) : Observer<BaseResponse> {
    override fun onChanged(value: BaseResponse) {
        if (value.success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            Toast.makeText(activity, value.message ?: "儲存失敗", Toast.LENGTH_SHORT).show()
        }
    }
}

class ResumeDeleteObserver(private val activity: ResumeWorkJobEditActivity) : Observer<BaseResponse> {
    override fun onChanged(value: BaseResponse) {
        if (value.success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            Toast.makeText(activity, value.message ?: "刪除失敗", Toast.LENGTH_SHORT).show()
        }
    }
}

/** A picked month becomes the period row's value ("yyyy-MM") and text ("yyyy/MM"). */
private fun ResumeWorkJobEditActivity.setPeriod(year: Int, month: Int) {
    val item = adapter.items[itemPosition]
    item.value = String.format("%d-%02d", year, month + 1)
    item.text = String.format("%d/%02d", year, month + 1)
    itemTextView.text = item.text
    adapter.notifyItemChanged(itemPosition)
}

class StartPeriodSetListener(private val activity: ResumeWorkJobEditActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.jobStartYear = year
        activity.jobStartMonth = month + 1
        activity.setPeriod(year, month)
    }
}

class EndPeriodSetListener(private val activity: ResumeWorkJobEditActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.jobEndYear = year
        activity.jobEndMonth = month + 1
        activity.setPeriod(year, month)
    }
}

class SaveClickListener(private val activity: ResumeWorkJobEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.save(activity.resumeId, activity.adapter.items)
    }
}

/** Opens the entry's other sections (company, pay, content; those of a new entry start it); the id they were kept under comes back (326). */
class AddOtherClickListener(private val activity: ResumeWorkJobEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, WorkExpOtherAddActivity::class.java)
        intent.putExtra("addAction", "getWorkExpOtherAdd")
        intent.putExtra("addApiName", "2-" + activity.editApiName.substringAfterLast("-"))
        intent.putExtra("resumeID", activity.resumeId)
        activity.startActivityForResult(intent, 326)
    }
}

class BackClickListener(private val activity: ResumeWorkJobEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.confirmExit()
    }
}
