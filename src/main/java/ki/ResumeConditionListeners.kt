package ki

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.ResumeConditionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.EditHandicappedResponse
import tw.com.ixralor.model.data.responseData.GetHandicappedResponse
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeConditionActivity
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeOtherAddActivity
import vj.ResumeConditionViewModel
import zi.CustomFieldAdapter

/** The conditions as read: the rows drawn, and each row's value kept to tell an unsaved change. */
class ResumeDataObserver(private val activity: ResumeConditionActivity) : Observer<ResumeSingleDataResponse> {
    override fun onChanged(value: ResumeSingleDataResponse) {
        if (value.result != "Ok") return activity.showMessage(value.msg)
        activity.resumeAdapter.resumeContents = value.reData.resumeContent
        activity.fieldValues.clear()
        for (row in value.reData.resumeContent.flatMap { it.resumeData }) {
            activity.fieldValues[row.fieldName] = row.value
            when (row.fieldName) {
                "grade" -> ResumeConditionState.gradeValue = row.value
                "vacation" -> ResumeConditionState.vacationValue = row.value
                "dispatch" -> activity.setDispatch(row.value)
                "job_chooseStr" -> activity.jobTypeValue = row.value
            }
        }
        val recycler = activity.findViewById<RecyclerView>(R.id.conditionsRecycler)
        if (recycler.adapter == null) {
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = activity.resumeAdapter
        }
        activity.resumeAdapter.notifyDataSetChanged()
    }
}

/** A row read again: its text and value replace the row's. */
class SingleFieldObserver(private val activity: ResumeConditionActivity) : Observer<ResumeSingleDataResponse> {
    override fun onChanged(value: ResumeSingleDataResponse) {
        if (value.result != "Ok") return activity.showMessage(value.msg)
        val row = activity.resumeAdapter.resumeContents.flatMap { it.resumeData }.firstOrNull { it.fieldName == value.reData.fieldName } ?: return
        row.text = value.reData.text
        row.value = value.reData.value
        // The row was saved by its page: its value as read is the one to tell a change from.
        activity.fieldValues[row.fieldName] = row.value
        activity.resumeAdapter.notifyDataSetChanged()
    }
}

/**
 * The disability items as read (a section of type and level rows each), into the conditions page's item list: each
 * item's type and level as its text, its type as its value (the section of a resume without items has no type).
 */
class HandicappedDataObserver(private val activity: BaseResumeActivity) : Observer<GetHandicappedResponse> {
    override fun onChanged(value: GetHandicappedResponse) {
        if (value.result != "Ok") return activity.showMessage(value.msg)
        val adapter = CustomFieldAdapter.getInstance()
        adapter.dataList.clear()
        for (rows in value.reData.resumeContent.map { section -> section.resumeData.associateBy { it.fieldName } }) {
            val type = rows["type"]?.value ?: ""
            if (type.isNotEmpty()) adapter.dataList.add(ResumeSingleDataResponse.Content(text = "${rows["type"]?.text}（${rows["level"]?.text}）", value = type))
        }
        adapter.notifyDataSetChanged()
    }
}

/** The disability options as read: the page reads its rows again. */
class HandicappedOptionsObserver(private val viewModel: ResumeConditionViewModel, private val activity: ResumeConditionActivity) :
    Observer<GetHandicappedResponse> {
    override fun onChanged(value: GetHandicappedResponse) {
        if (value.result != "Ok") return activity.showMessage(value.msg)
        viewModel.loadResumeCondition(activity.editApi, activity.resumeId)
    }
}

/** A disability call's reply: its message. */
class HandicappedResultObserver(private val activity: ResumeConditionActivity) : Observer<EditHandicappedResponse> {
    override fun onChanged(value: EditHandicappedResponse) = activity.showMessage(value.msg)
}

class SetHandicappedObserver(private val activity: ResumeConditionActivity) : Observer<EditHandicappedResponse> {
    override fun onChanged(value: EditHandicappedResponse) = activity.showMessage(value.msg)
}

/** The add button: the list of condition items that can be added. */
class AddOtherClickListener(private val activity: ResumeConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, ResumeOtherAddActivity::class.java)
        intent.putExtra("action", "getResumeOtherAdd")
        intent.putExtra("resumeID", activity.resumeId)
        intent.putExtra("jobTypeValue", activity.jobTypeValue)
        activity.startActivityForResult(intent, 300)
    }
}

/**
 * The save button: each row's value (an option dialog's pick as kept for it) through the save action
 * of the reply; a saved page closes with 300, so the centre reads it again.
 */
class SaveConditionsClickListener(private val activity: ResumeConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val reData = activity.viewModel.resumeData.value?.reData ?: return
        val fields = hashMapOf("resume_id" to activity.resumeId)
        for (row in activity.resumeAdapter.resumeContents.flatMap { it.resumeData }) {
            if (row.viewApi.isNotEmpty()) continue
            fields[row.fieldName] = when (row.fieldName) {
                "grade" -> ResumeConditionState.gradeValue
                "vacation" -> ResumeConditionState.vacationValue
                "dispatch" -> activity.isDispatch
                else -> row.value
            }
        }
        activity.viewModel.compositeDisposable.add(activity.viewModel.repository.save(reData.saveApi, fields)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                activity.showMessage(it.msg)
                if (it.result == "Ok") {
                    activity.setResult(300)
                    activity.finish()
                }
            }, onError = { activity.showMessage(it.message ?: "") }))
    }
}
