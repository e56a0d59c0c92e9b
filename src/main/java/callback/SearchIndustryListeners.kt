package callback

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity
import viewmodel.ConditionViewModel

private fun SearchIndustryActivity.conditionViewModel() =
    ViewModelProvider(this, ViewModelFactory.Holder.INSTANCE).get(ConditionViewModel::class.java)

/** The menu has come: the screen's list (by its title) becomes the group list, its given picks marked. */
class ListObserver(private val activity: SearchIndustryActivity) : Observer<CheckAppMenu> {
    override fun onChanged(value: CheckAppMenu) {
        val data = ConditionViewModel.menuList(value, activity.intent.getStringExtra("title").orEmpty())
        if (data.isEmpty()) return
        SearchIndustryActivity.setupTitleList(activity, data)
        SearchIndustryActivity.syncSelection(activity, data)
    }
}

/** The count of picks changed: the clear button shows it. */
class TitleObserver(private val activity: SearchIndustryActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        SearchIndustryActivity.updateClearButton(activity, activity.conditionViewModel().contentList.value ?: arrayListOf())
    }
}

/** The shown list changed: the entries list shows it. */
class ContentAdapterObserver(private val activity: SearchIndustryActivity) : Observer<ArrayList<ListDataType<Data>>> {
    override fun onChanged(value: ArrayList<ListDataType<Data>>) {
        SearchIndustryActivity.setupContentList(activity, value)
    }
}

class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

class ClearClickListener(private val activity: SearchIndustryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchIndustryActivity.clearSelections(activity, activity.conditionViewModel().contentList.value ?: return)
    }
}

/** Save: the picks' texts and values go back to the page that opened the picker. */
class SaveClickListener(private val activity: SearchIndustryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.refreshSelectionText()
        // The work experience pages tell the pickers' answers apart by their code: 325 an industry, 324 a job category;
        // the conditions page by 310 a hoped industry, 311 a hoped job category, 312 a work location.
        val code = when (activity.intent.getStringExtra("title")) {
            activity.getString(R.string.selectHopeIndustryTitle) -> 310
            activity.getString(R.string.selectHopeJobTypeTitle) -> 311
            activity.getString(R.string.selectWorkLocation) -> 312
            activity.getString(R.string.selectIndustryCategory) -> 325
            activity.getString(R.string.selectJobCategory) -> 324
            else -> Activity.RESULT_OK
        }
        activity.setResult(code, SearchIndustryActivity.buildResultIntent(activity))
        activity.finish()
    }
}
