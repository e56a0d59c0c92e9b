/*
 * One class serves every LiveData of the match result screen; the case picks what a value updates,
 * and any case other than 1 to 9 is taken as the job count. Values arrive as Any? and are cast to
 * the type their case expects, so pairing a LiveData with the wrong case throws a
 * ClassCastException.
 */
package matchui

import android.view.View
import android.widget.Toast
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.matchResult.MatchResultActivity

/**
 * The match result view model's LiveData, one case each: 1 title, 2 loading, 3 condition tags,
 * 4 jobs, 5 conditions button, 6 all-jobs button, 7 message, 8 date, 9 empty result, 0 job count.
 */
class MatchResultObserver(private val activity: MatchResultActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (case) {
            1 -> binding.resultHeader.setTitle(value as String)
            // Only true shows the dialog; false or null dismisses it, and nothing happens while
            // loadingDialog is null.
            2 -> if (value == true) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
            3 -> activity.matchAdapter?.apply {
                tags = value as List<String>
                notifyDataSetChanged()
            }
            4 -> activity.detailAdapter?.apply {
                jobs = value as List<JobVacancy>
                notifyDataSetChanged()
            }
            5 -> binding.firstButton.visibility = if (value == true) View.VISIBLE else View.GONE
            6 -> binding.secondButton.isEnabled = value == true
            7 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            8 -> binding.resultHeader.setRightText(value as String)
            9 -> {
                binding.emptyText.visibility = if (value == true) View.VISIBLE else View.GONE
                binding.detailRecyclerView.visibility = if (value == true) View.GONE else View.VISIBLE
            }
            else -> {
                // The count fills the all-jobs button's text and sets DetailAdapter's total. That
                // total decides whether the last row leading to all jobs appears.
                binding.secondButton.text = activity.getString(R.string.match_result_all_jobs, value as Int)
                activity.detailAdapter?.apply {
                    total = value
                    notifyDataSetChanged()
                }
            }
        }
    }
}
