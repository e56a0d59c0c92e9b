package resumepage

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData
import tw.com.ixralor.view.resumeCenter.Page.Profile.ResumeEducation

/** The form's rows are shown, and their values kept as loaded (leaving asks once one changed). */
class ListObserver(private val activity: ResumeEducation) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        activity.adapter.items = value
        value.forEach { activity.originalValues[it.field_name] = it.value }
        activity.adapter.notifyDataSetChanged()
    }
}

/** The rows are ready: the list shows them. */
class AdapterObserver(private val activity: ResumeEducation) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val list = activity.findViewById<RecyclerView>(R.id.resumeEducationList)
        if (list.adapter == null) list.adapter = activity.adapter
    }
}

/** A message for the page. */
class TitleObserver(private val activity: ResumeEducation) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}

/** Whether the form is being read; the page shows nothing of it. */
object DefaultObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}

/** A picked month becomes the period row's value ("yyyy-MM") and text ("yyyy/MM"). */
private fun ResumeEducation.setPeriod(year: Int, month: Int) {
    val item = adapter.items[itemPosition]
    item.value = String.format("%d-%02d", year, month + 1)
    item.text = String.format("%d/%02d", year, month + 1)
    itemTextView.text = item.text
    adapter.notifyItemChanged(itemPosition)
}

class StartDateSelectListener(private val activity: ResumeEducation) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.startYear = year
        activity.startMonth = month + 1
        activity.setPeriod(year, month)
    }
}

class EndDateSelectListener(private val activity: ResumeEducation) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.endYear = year
        activity.endMonth = month + 1
        activity.setPeriod(year, month)
    }
}

/** Saves the rows; a kept form closes the page with RESULT_OK and the row's fieldName it was opened for, a refused one says why. */
class SaveClickListener(private val activity: ResumeEducation) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        viewModel.compositeDisposable.add(viewModel.save(activity.resumeId, activity.adapter.items)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.success) {
                    activity.setResult(Activity.RESULT_OK, android.content.Intent().putExtra("fieldName", activity.fieldName))
                    activity.finish()
                } else {
                    Toast.makeText(activity, body?.message ?: "儲存失敗", Toast.LENGTH_SHORT).show()
                }
            }, { Toast.makeText(activity, "儲存失敗", Toast.LENGTH_SHORT).show() }))
    }
}

class BackClickListener(private val activity: ResumeEducation) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.confirmExit()
    }
}
