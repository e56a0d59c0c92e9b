/*
 * Shows the online-inquiry list, a row of filter tags and load-more paging, all driven by
 * OnlineInquiryViewModel. onActivityCreated wires up the RecyclerView and four LiveData observers,
 * then requests the unfiltered list. The observers call back into showInquiries, which fills the
 * adapter and rebuilds the tag row when the number of filters changes. The visibility callbacks
 * reset or refresh the list, and onActivityResult can reload it after a chat closes. The tag
 * listeners in this package keep each tag view's selected state as a Boolean in its tag and style
 * the view through setBorder and applyTagStyle.
 */
package app.inquiry.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.fragment.BaseAnalyticsFragment
import app.network.logging.AdPreferences
import app.ui.permission.getNetworkErrorDialog
import app.ui.permission.goToFindJob
import app.ui.permission.intentToLoginActivity
import app.ui.toast.CustomToast
import app.util.Utils
import app.viewmodel.factory.CareerViewModelFactory
import app.notification.NotificationViewModel
import app.inquiry.online.OnlineInquiryViewModel
import com.numbertech.tabledistributionlayoutlib.TableDistributionLayout
import kotlinx.android.synthetic.main.online_inquiry_fragment.*
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ADContent
import tw.com.ixralor.model.data.responseData.OnlineInquiry
import tw.com.ixralor.view.WebView.WebViewActivity
import kotlin.LazyThreadSafetyMode

class OnlineInquiryFragment : BaseAnalyticsFragment(), AdActionListener {

    /**
     * NONE skips synchronisation, so both view models must first be read on the main thread; each
     * is scoped to this fragment and built with the shared factory instance.
     */
    val inquiryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, CareerViewModelFactory.nullInstance).get(OnlineInquiryViewModel::class.java)
    }

    val tagViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, CareerViewModelFactory.nullInstance).get(NotificationViewModel::class.java)
    }

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Built on first use, so getAnalytics() must work at that point; the list starts empty until
     * showInquiries swaps in data.
     */
    val adapter by lazy { OnlineInquiryAdapter(arrayListOf(), getAnalytics(), this) }

    /**
     * Assigned in onActivityCreated; NetworkErrorObserver shows it, so reading it before then
     * throws.
     */
    lateinit var networkErrorDialog: AlertDialog
    val messageHelper = CustomToast()

    val networkSettingsClickListener = ActionClickListener(1, this)
    val reloadClickListener = ActionClickListener(2, this)
    val backClickListener = View.OnClickListener { goToFindJob() }
    val helpClickListener = ActionClickListener(0, this)

    /**
     * One class serves three buttons by kind: 1 broadcasts a reload and opens Wi-Fi settings, 0
     * opens login and 2 reloads this list; any other code throws when clicked.
     */
    class ActionClickListener(private val kind: Int, private val fragment: OnlineInquiryFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                1 -> {
                    val intent = Intent()
                    intent.action = "reloadJobAndOnlineInquriyAndNotificationAndAccount"
                    // The local broadcast reaches only receivers inside this app process;
                    // context!! throws if the fragment is detached when clicked.
                    LocalBroadcastManager.getInstance(fragment.context!!).sendBroadcast(intent)
                    fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                0 -> fragment.intentToLoginActivity()
                2 -> fragment.onVisibleResume()
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * The hidden argument is ignored. A reload happens only while pendingVisibleResume is set, and the
     * flag then flips, so each set gives one reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (pendingVisibleResume) {
            onVisibleResume()
            pendingVisibleResume = !pendingVisibleResume
        }
    }

    override fun onVisibleResume() {
        Timber.d("reload hihi online")
        // Returns the filter header to its default text and colour and drops the old tags. The
        // category row stays unclickable until showInquiries sets its listener again; that happens
        // because childCount is 0 after removeAllViews, so any non-empty filterList triggers a
        // rebuild.
        categoryNameText.text = getString(R.string.onlineInquiryDefaultFilter)
        Utils.setTextColorRes(categoryNameText, android.R.color.black)
        jobNatureDistrubuteLayout.removeAllViews()
        categoryView.setOnClickListener(null)
        // The refresh (reloadInquiry) goes first: the filter load clears it and shows the list, where
        // a reload after the load would clear the load and leave the list blank.
        recordList.refresh()
        inquiryViewModel.loadInquiryByFilter("", false)
    }

    override fun onHide() {
        // The reload request is emitted only while the source is not disposed.
        if (!inquiryViewModel.inquirySource.isDisposed) {
            inquiryViewModel.inquirySource.onNext("reload")
        }
    }

    override fun onShow() {
        inquiryViewModel.refreshInquiry()
    }

    fun refreshIfNeeded() {
        // Reloads only when AdPreferences.lastGroupId is non-zero; a zero id leaves the list as it
        // is.
        if (AdPreferences.lastGroupId != 0) {
            inquiryViewModel.reloadInquiry()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Marks every child other than currentTag as unselected, with the grey background and cancel
     * text colour; children whose tag is not a Boolean are left alone. With three tags and
     * currentTag at index 1, the tags at indices 0 and 2 become false.
     */
    fun clearOtherTags(group: TableDistributionLayout, currentTag: View) {
        repeat(group.childCount){
            index ->
            if (group.getChildAt(index) != currentTag && group.getChildAt(index).tag is Boolean) {
                group.getChildAt(index).tag = false
                group.getChildAt(index).setBackgroundResource(R.drawable.job_filter_tag_item_un_select_background)
                Utils.setTextColorRes(group.getChildAt(index).findViewById(R.id.tagText), R.color.colorCancel)
            }
        }

    }

    fun hideCategory(){
        imageCategoryArrow.setImageResource(R.drawable.arrow_drop_down)
        categoryLayout.visibility = View.GONE
    }

    fun showInquiries(inquiry: OnlineInquiry) {
        if (inquiry.isGuide == true) {

        }

        Timber.d("isHidden $isHidden")
        // Replaces the whole list and redraws every row, then jumps to the top so the first item
        // of the new data is shown.
        adapter.data = inquiry.data
        adapter.notifyDataSetChanged()
        recordList.visibility = View.VISIBLE
        recordList.scrollToPosition(0)

        // Handler() binds to the calling thread's Looper, so InvalidateRunnable runs after the
        // current message has finished.
        Handler().post(InvalidateRunnable(this))

        Timber.d("load item ${inquiry.filterList.size != jobNatureDistrubuteLayout.childCount}")
        // Tags are rebuilt only when the counts differ. After onVisibleResume the layout holds 0
        // children, so a 4-item filterList rebuilds; a later result with 4 filters keeps the
        // existing tags even if their texts changed.
        if (inquiry.filterList.size != jobNatureDistrubuteLayout.childCount) {
            jobNatureDistrubuteLayout.removeAllViews()
            categoryView.setOnClickListener { }
            shadowMask.setOnClickListener { }
            // filterList must be non-empty here because first() throws otherwise; its first entry
            // becomes the default tag.
            val defaultFilter = inquiry.filterList.first()
                val tagItemView = LayoutInflater.from(context!!).inflate(R.layout.online_inquiry_tag,
                    jobNatureDistrubuteLayout, false)
                // true marks the default tag selected, and passing the view itself as defaultView
                // keeps its border primary even when a tap flips the flag.
                tagItemView.tag = true
                val defaultSelectedAction = FilterDefaultAction(this, tagItemView)
                tagItemView.setOnClickListener(TagClickListener(this, defaultSelectedAction, tagItemView))
                tagItemView.setOnTouchListener(TagTouchListener(this, tagItemView))

                //set default tag project
                tagItemView.setBackgroundResource(R.drawable.rectangle_line)
                Utils.setTextColorRes(tagItemView.findViewById(R.id.tagText),
                        R.color.colorPrimary)
                applyTagStyle(tagItemView, R.color.colorPrimary)
                tagItemView.findViewById<TextView>(R.id.tagText).text = defaultFilter.text
                jobNatureDistrubuteLayout.addView(tagItemView)

            // drop(1) skips the default entry; each other tag starts unselected, and its action is
            // given the default tag view.
            inquiry.filterList.drop(1).forEachIndexed { index, item ->

                val filterItemView = LayoutInflater.from(context!!).inflate(R.layout.online_inquiry_tag,
                    jobNatureDistrubuteLayout, false)
                filterItemView.tag = false
                val itemFilter = FilterSelectedAction(filterItemView, item, this, tagItemView)
                filterItemView.setOnClickListener(TagClickListener(this,itemFilter,null))
                filterItemView.setOnTouchListener(TagTouchListener(this, filterItemView))
                filterItemView.findViewById<TextView>(R.id.tagText).text = item.text
                jobNatureDistrubuteLayout.addView(filterItemView)
            }

            // The real toggle and collapse listeners are attached only after all tags exist,
            // replacing the no-op ones set at the start of the rebuild.
            categoryView.setOnClickListener(FilterToggleListener(this))
             shadowMask.setOnClickListener(FilterCollapseListener(this))
        }
        Timber.d(("childCount ${jobNatureDistrubuteLayout.childCount}"))
    }

    fun setBorder(view: View, @DrawableRes background: Int, @ColorRes textColor: Int): View {
        view.setBackgroundResource(background)
        Utils.setTextColorRes(view.findViewById(R.id.tagText), textColor)
        return view
    }

    fun tintImage( view: ImageView, @ColorRes color: Int) {
        view.setColorFilter(ContextCompat.getColor(view.context, color), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The background must already be a GradientDrawable, so callers set it first, as showInquiries
     * and setBorder do. The stroke is diff dp converted to pixels and truncated, so 1dp at density
     * 1.5 gives 1 pixel.
     */
    fun applyTagStyle(view: View, @ColorRes color: Int, diff: Float = 1F) {
        val drawable = view.background as GradientDrawable
        drawable.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, diff, this.resources.displayMetrics).toInt(), ContextCompat.getColor(context!!, color))
    }

    override fun onAdSelected(content: ADContent) {
        // Target 1 opens the URL in the in-app WebViewActivity and target 2 hands it to any app
        // that can view it. Any other target opens nothing, yet every call still reaches trackAd.
        val activty = activity!!
        when (content.target) {
            1 -> {
                val intent = Intent(activty, WebViewActivity::class.java)
                intent.putExtra("value", "13")
                intent.putExtra("URL", content.url)
                startActivity(intent)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(content.url)
                }
                startActivity(intent)
            }
        }

        Utils.addTo(inquiryViewModel.trackAd(content.aId), inquiryViewModel.compositeDisposable)
    }

    // A banner row was bound: count the impression of the ad it shows.
    override fun onRetry() {
        inquiryViewModel.loadAdImpressionCount(AdPreferences.adId)
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // layoutManager is lateinit and onActivityResult reads it, so it has to be set here before
        // any result arrives.
        layoutManager = LinearLayoutManager(context)

        networkErrorDialog = getNetworkErrorDialog()

        recordList.adapter = adapter
        recordList.layoutManager = layoutManager

        recordList.setLimitNumberToCallLoadMore(5)
        recordList.setLoadingListener(InquiryLoadMoreListener(this))

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added afresh if it is recreated.
        inquiryViewModel.loadState.observe(viewLifecycleOwner, InquiryStateObserver<Any>(this))
        inquiryViewModel.inquiryLiveData.observe(viewLifecycleOwner, InquiryDataObserver<Any>(this))
        inquiryViewModel.listState.observe(viewLifecycleOwner, InquiryViewStateObserver<Any>(this))
        inquiryViewModel.loadingLiveData.observe(viewLifecycleOwner, NetworkErrorObserver(this))

        // Initial load with no filter text, the same call onVisibleResume makes.
        inquiryViewModel.loadInquiryByFilter("", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.online_inquiry_fragment, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unread counts are refreshed for every returning activity, not only for chats.
        tagViewModel.loadUnreadCount()

        when (requestCode) {
            301 -> {
                // 301 is the chat request sent by ChatClickListener; the list reloads only when
                // the first visible position is 1 and lastGroupId is non-zero.
                if (layoutManager.findFirstVisibleItemPosition() == 1 && AdPreferences.lastGroupId != 0) {
                    inquiryViewModel.reloadInquiry()
                }
            }

        }
    }

    companion object {
        val emptyInquiry = OnlineInquiry()
    }

    /**
     * Kotlin creates this single fragment on first access to InstanceHolder, and every caller of
     * instance gets that same object.
     */
    object InstanceHolder {
        val instance = OnlineInquiryFragment()
    }

}
