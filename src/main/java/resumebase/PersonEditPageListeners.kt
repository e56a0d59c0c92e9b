package resumebase

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ResumeData
import tw.com.ixralor.view.resumeCenter.Page.Profile.PersonEditActivity
import tw.com.ixralor.view.resumeCenter.Page.Profile.ProfileOtherAddActivity

/** The loading dialog shows while the page's form is read. */
class LoadingDialogObserver(private val activity: PersonEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
    }
}

/** The form's rows are shown, and their values kept as loaded (leaving asks once one changed). */
class RefreshDataObserver(private val activity: PersonEditActivity) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        activity.resumeDataHolder.dataList = value
        value.forEach { activity.originalValues[it.fieldName] = it.value }
        activity.findViewById<RecyclerView>(R.id.personEditPageList).adapter = activity.resumeDataHolder
        activity.resumeDataHolder.notifyDataSetChanged()
    }
}

/** A message for the page. */
class OpenDropBoxObserver(private val activity: PersonEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}

/** Nothing in the first commit posts these: the page shows nothing of them. */
class OpenDutyTypeObserver(private val activity: PersonEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
    }
}

class GraduationStatusObserver(private val activity: PersonEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
    }
}

/** The education row read again replaces the row it was opened from. */
class EduCollegeObserver(private val activity: PersonEditActivity) : Observer<ResumeData> {
    override fun onChanged(value: ResumeData) {
        activity.resumeDataHolder.dataList[activity.itemPosition] = value
        activity.resumeDataHolder.notifyItemChanged(activity.itemPosition)
    }
}

/** The other items the resume can add (ProfileOtherAddActivity). */
class AddOtherClickListener(private val activity: PersonEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ProfileOtherAddActivity::class.java).putExtra("addAction", "getResumeOtherFieldView")
            .putExtra("addApiName", "other").putExtra("resumeID", activity.resumeId))
    }
}

/** Saves the rows; a kept form closes the page with RESULT_OK. */
class SaveClickListener(private val activity: PersonEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.saved.observe(activity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        activity.viewModel.save(activity.resumeId, activity.resumeDataHolder.dataList)
    }
}
