package joblist

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import app.ui.permission.isNetworkActivite
import menu.MenuType
import subscribedialog.SubscribeDialogType
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityData
import tw.com.ixralor.model.data.responseData.DigitAd
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.job.JobActivity
import tw.com.ixralor.view.job.JobFilterNewActivity
import tw.com.ixralor.view.job.JobFilterSortActivity

/**
 * JobActivity's observers (0 to 22, one per view-model value) and its tab clicks (23 sort,
 * 24 location, 25 category, 26 filter).
 */
class JobActivityHandler(private val activity: JobActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        val viewModel = activity.viewModel
        when (case) {
            0 -> if (value == true) {
                if (activity.isNetworkActivite()) activity.showNetError() else activity.showNetSettingError()
            } else {
                binding.netErrorView.visibility = View.GONE
            }
            1 -> {
                binding.recyclerJobList.loadMoreComplete()
                binding.recyclerJobList.setNoMore(value == true)
            }
            2 -> binding.recyclerJobList.refreshComplete()
            3 -> Timber.d("ad click counted: %s", value)
            4 -> binding.txtLocation.text = (value as String?)?.ifEmpty { null } ?: activity.getString(R.string.jobLocation)
            5 -> binding.txtCategory.text = (value as String?)?.ifEmpty { null } ?: activity.getString(R.string.jobCategory)
            6 -> {
                val count = value as Int? ?: 0
                binding.txtFilter.text = if (count > 0) "${activity.getString(R.string.jobFilterTab)}($count)" else activity.getString(R.string.jobFilterTab)
                binding.txtFilter.setTypeface(null, if (count > 0) Typeface.BOLD else Typeface.NORMAL)
            }
            7 -> binding.txtKeyword.text = value as String? ?: ""
            8 -> binding.txtSort.text = when (value) {
                "salary" -> "薪資"
                "jobUpdate" -> "更新日期"
                else -> activity.getString(R.string.jobSort)
            }
            9 -> binding.recyclerJobList.scrollToPosition(0)
            10 -> insertAds(value as AD)
            11 -> activity.adHelper?.showBanner(value as DigitAd)
            12 -> {
                binding.txtSubscribeTip.text = (value as CheckSubscribeActivityData?)?.activityJobListTip ?: ""
                JobActivity.updateSubscribeTip(activity)
            }
            13 -> binding.progressBar.visibility = if (value == true) View.VISIBLE else View.GONE
            15 -> {
                activity.jobVacanciesListAdapter.jobVacancies = value as ArrayList<JobVacancy>
                activity.jobVacanciesListAdapter.notifyDataSetChanged()
            }
            16 -> binding.txtTotalCount.text = activity.getString(R.string.jobCountToast, value as Int? ?: 0)
            17, 18 -> JobActivity.updateSubscribeTip(activity)
            19 -> activity.myMoveText?.visibility = if (value == true) View.GONE else View.VISIBLE
            20 -> if (value == true) {
                val type = if (viewModel.notificationEnabled.value == false) SubscribeDialogType.SUBSCRIBED_NOTIFICATION_OFF else SubscribeDialogType.SUBSCRIBED
                activity.showSubscribeDialog(activity, type, type == SubscribeDialogType.SUBSCRIBED_NOTIFICATION_OFF, {}, JobActivityCallback(activity, 4))
            }
            21 -> if (!(value as String?).isNullOrEmpty()) Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            22 -> if (value == "login") activity.loginLauncher.launch(Intent(activity, LoginActivity::class.java))
            23 -> activity.filterLauncher.launch(
                Intent(activity, JobFilterSortActivity::class.java).putExtra("value", viewModel.sortType.value ?: "default").putExtra("fieldName", "Sort")
            )
            24 -> openMenu(MenuType.LOCATION, "Location", R.string.jobLocation, viewModel.searchData.aa)
            25 -> openMenu(MenuType.JOB_TYPE, "JobCategory", R.string.jobCategory, viewModel.searchData.ab)
            26 -> activity.startActivityForResult(
                Intent(activity, JobFilterNewActivity::class.java).putExtra("searchCondition", viewModel.searchData.copy()), 12
            )
        }
    }

    private fun openMenu(type: MenuType, fieldName: String, title: Int, value: String) {
        val intent = Intent(activity, UtilsMenuTwoActivity::class.java)
            .putExtra("title", activity.getString(title))
            .putExtra("value", value)
            .putExtra("fieldName", fieldName)
            .putExtra("maxSel", 10)
            .putExtra(MenuType::class.java.name, type.ordinal)
        activity.filterLauncher.launch(intent)
    }

    /** The text ads go into the list as banner rows at 6, 25 and 51 (where the list is long enough), as on the job tab. */
    private fun insertAds(ad: AD) {
        val adapter = activity.jobVacanciesListAdapter
        adapter.adBanner = ad
        val jobs = adapter.jobVacancies
        val rows = ad.ads.map { JobVacancy(it.aId, it.title, it.content, "", it.side, "", false, false, false, false, false, false, false, false, true) }
        for ((index, position) in listOf(6, 25, 51).withIndex()) {
            if (index < rows.size && jobs.size > position && !jobs[position].isBanner) jobs.add(position, rows[index])
        }
        adapter.notifyDataSetChanged()
    }
}
