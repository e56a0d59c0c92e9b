/*
 * One function-type observer class serves five view model streams; each instance is fixed to one
 * stream by its case number. The value arrives untyped and each branch casts it to its stream's
 * type, so the case must match the stream observed or the cast throws. The company branch fills
 * the header, refreshes the pager, attaches the tabs once and recolours them. The status branch
 * drives one loading dialog kept per instance, the share branch opens the system share sheet, and
 * the last two toggle badges.
 */
package companyinfo

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import i6.ActivityNavigator
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CompanyInfoData
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity
import viewmodel.CompanyInfoViewModel

/**
 * The VIP company page's observers: 0 the company (header, pages, tabs, VIP colours), 1 the load
 * state (loading dialog, error notice), 2 the share link (share sheet), 3 the fraud-prevention
 * notes and 4 the fast-reply flag (each a badge whose tap explains it in a tooltip).
 */
class CompanyInfoObserver(private val activity: CompanyInfoVIPActivity, private val case: Int) : (Any?) -> Unit {
    /**
     * The dialog is created on the first status value and reused afterwards, so show and dismiss
     * act on the same dialog.
     */
    private var loadingDialog: Dialog? = null

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (case) {
            0 -> {
                // A null company is ignored and the header stays as it was.
                val info = value as CompanyInfoData? ?: return
                binding.tvCompanyName.text = info.companyName
                Glide.with(activity)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_photo_loading).error(R.drawable.ic_photo_error))
                    .load(info.logoUrl).into(binding.ivLogo)
                binding.ivCollect.isSelected = info.isFollowed
                // As on the regular company page: the jobs button works only when there are jobs.
                binding.btnCompanyJobs.isEnabled = info.jobsCount > 0
                binding.btnCompanyJobs.setText(if (info.jobsCount > 0) R.string.garreTro else R.string.companyDoNotHaveJobList)
                // isVip takes the company's plus-version flag before the pages and tabs are
                // refreshed.
                activity.isVip = info.isPlusVersion
                activity.adapter.notifyDataSetChanged()
                // The mediator is attached only while there are no tabs, so later company updates,
                // such as a reload after following, do not attach a second one. Tab titles come
                // from each section's title resource.
                if (binding.tabLayout.tabCount == 0) {
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                        tab.text = activity.getString(activity.sections[position].type.title)
                    }.attach()
                }
                CompanyInfoVIPActivity.updateTabColors(activity)
            }
            1 -> {
                val dialog = loadingDialog ?: ActivityNavigator.createLoadingDialog(activity).also { loadingDialog = it }
                when (value as CompanyInfoViewModel.Status?) {
                    CompanyInfoViewModel.Status.LOADING -> dialog.show()
                    CompanyInfoViewModel.Status.SUCCESS -> dialog.dismiss()
                    CompanyInfoViewModel.Status.ERROR -> {
                        dialog.dismiss()
                        val message = activity.viewModel.errorMessage
                        // An empty message from the view model falls back to the generic network
                        // error text.
                        Toast.makeText(activity, message.ifEmpty { activity.getString(R.string.networkError) }, Toast.LENGTH_SHORT).show()
                    }
                    // A null status changes nothing on screen, though the dialog has already been
                    // created above.
                    null -> {}
                }
            }
            2 -> {
                // A null or empty link is skipped, so the share sheet only opens with something to
                // share.
                val url = value as String?
                if (url.isNullOrEmpty()) return
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.companyShareCompany))
                    .putExtra(Intent.EXTRA_TEXT, url)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.companyShareCompany)))
            }
            3 -> {
                // A null list counts as empty and hides the badge. The tap listener is set either
                // way and reads the VIP flag at tap time, not now.
                val notes = value as List<*>? ?: emptyList<Any>()
                binding.tvPrevention.visibility = if (notes.isEmpty()) View.GONE else View.VISIBLE
                binding.tvPrevention.setOnClickListener {
                    CompanyInfoVIPActivity.showPreventionDialog(activity, activity.viewModel.vipStatus.value == true, it)
                }
            }
            4 -> {
                // Only an exact true shows the badge; false or null hides it.
                binding.tvFastReply.visibility = if (value == true) View.VISIBLE else View.GONE
                binding.tvFastReply.setOnClickListener {
                    CompanyInfoVIPActivity.showReplyDialog(activity, activity.viewModel.vipStatus.value == true, it)
                }
            }
        }
    }
}
