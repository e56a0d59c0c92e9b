/*
 * Runs a two-pane condition picker: a title list of groups and a content list of the items in the
 * chosen group, for the category named by the "title" extra. Choices made earlier arrive as
 * matching delimited text and value strings, are matched by value against loaded menu data in
 * syncSelection and markSelected, and are kept in companion-object lists that outlive any single
 * instance. Menu data is fetched on an IO thread, and observers registered in onCreate receive the
 * view model's list and count updates. Clicks either finish at once with a location result or
 * update the shared lists and republish them. refreshSelectionText fills the buffers that
 * buildResultIntent returns as "str" and "value".
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import state.SelectionState
import injection.ActivityInjector
import toast.ToastHolder
import base.BaseActivity
import callback.ContentAdapterObserver
import callback.ListObserver
import callback.SearchIndustryCallback
import callback.TitleObserver
import callback.BackClickListener
import callback.ClearClickListener
import callback.SaveClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.resumeCanter.ValueAndTextList
import adapter.ContentAdapter
import adapter.TitleAdapter
import viewmodel.CheckAppMenuErrorHandler
import viewmodel.CheckAppMenuSuccessHandler
import viewmodel.ConditionViewModel
import factory.ViewModelFactory
import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as the SearchIndustryCallback for the adapters and observers it passes itself to. Every
 * branch is chosen by comparing title against string resources, or against currentTitle literals
 * in onItemClicked.
 */
class SearchIndustryActivity : BaseActivity(), SearchIndustryCallback {

    /**
     * These lists are static and shared across activity instances, so marks and counts set on them
     * stay in place until something clears or replaces them.
     */
    companion object {
        @JvmField
        var locationItems = ArrayList<ListDataType<Data>>()
        @JvmField
        var industryItems = ArrayList<ListDataType<Data>>()
        @JvmField
        var jobTypeItems = ArrayList<ListDataType<Data>>()
        @JvmField
        var departmentItems = ArrayList<ListDataType<Data>>()
        @JvmField
        var licenseVehicleItems = ArrayList<ListDataType<Data>>()

        /**
         * Each setter replaces the field's reference, not its contents. After onItemClicked passes
         * a checkAppMenu list here, the field and the view model's menu share that one list, so
         * later changes through either are seen by both.
         */
        fun setLocationItems(data: ArrayList<ListDataType<Data>>){
            locationItems = data
        }
        fun setIndustryItems(data: ArrayList<ListDataType<Data>>){
            industryItems = data
        }
        fun setJobTypeItems(data: ArrayList<ListDataType<Data>>){
            jobTypeItems = data
        }
        fun setDepartmentItems(data: ArrayList<ListDataType<Data>>){
            departmentItems = data
        }

        /**
         * Resets counts and flags on the given list in place, so every holder of the same
         * reference also sees the cleared state. It then redraws both adapters and asks the view
         * model to reload for the current title.
         */
        fun clearSelections(activity: SearchIndustryActivity, data: ArrayList<ListDataType<Data>>) {
            data.forEach {
                it.count = 0
                it.list.forEach { d -> d.isSelected = false }
            }
            activity.refreshAdapters()
            activity.getViewModel().loadData(activity.title)
        }

        /**
         * Holds whatever the buffers contain at the time of the call. Both are empty until
         * refreshSelectionText has run, so callers rebuild them first to get current text.
         */
        fun buildResultIntent(activity: SearchIndustryActivity): Intent {
            val intent = Intent()
            intent.putExtra("str", activity.selectedTitles.toString())
            intent.putExtra("value", activity.selectedValues.toString())
            return intent
        }

        // Marks the items passed in through the intent as already selected
        fun syncSelection(activity: SearchIndustryActivity, data: ArrayList<ListDataType<Data>>) {
            // Picks the earlier chosen display texts for this category and splits them on either
            // separator, so "A、B" and "A,B" both give ["A","B"]. An empty extra splits to one
            // empty element, not to an empty list.
            val titles = when (activity.title) {
                activity.getString(R.string.selectHopeIndustryTitle) ->           activity.industryStr.split("、" , ",")
                activity.getString(R.string.selectHopeJobTypeTitle) ->            activity.jobTitleList.split("、" , ",")
                activity.getString(R.string.selectIndustryCategory) ->                 activity.industryStr.split("、" , ",")
                activity.getString(R.string.selectJobCategory) ->                       (activity.jobTitleList + "、").split("、", ",")
                activity.getString(R.string.selectWorkLocation) ->      activity.locationStr.split("、" , ",")
                activity.getString(R.string.liveLocationTitle) -> activity.locationStr.split("、", ",")
                activity.getString(R.string.contactLocationTitle) -> activity.locationStr.split("、", ",")
                activity.getString(R.string.schoolDepartmentTitle) ->      activity.departmentTitle.split("、" , ",")
                activity.getString(R.string.driverLicenseTitle) ->   activity.driverLicenseTitle.split("、", ",")
                activity.getString(R.string.ownVehiclesTitle) ->  activity.ownVehiclesTitle.split("、" , ",")
               else                                                                                       ->                          activity.locationStr.split("、" , ",")
            }

            // Builds the value list in the same order as titles, so that index i of each refers to
            // the same earlier choice.
            val values = when (activity.title) {
                activity.getString(R.string.selectHopeIndustryTitle) ->   activity.industryValue.split("," , ",")
                activity.getString(R.string.selectHopeJobTypeTitle) ->      activity.jobTypeValue.split("," , ",")
                activity.getString(R.string.selectIndustryCategory) ->    activity.industryValue.split("," , ",")
                activity.getString(R.string.selectJobCategory) ->           (activity.jobTypeValue + ",").split(",", ",")
                activity.getString(R.string.selectWorkLocation) ->                 activity.locationValue.split("," , ",")
                activity.getString(R.string.liveLocationTitle) -> activity.locationValue.split(",", ",")
                activity.getString(R.string.contactLocationTitle) -> activity.locationValue.split(",", ",")
                activity.getString(R.string.schoolDepartmentTitle) ->   activity.departmentValue.split("," , ",")
                activity.getString(R.string.driverLicenseTitle) ->       activity.driverLicenseValue.split(",", ",")
                activity.getString(R.string.ownVehiclesTitle) ->           activity.ownVehiclesValue.split("," , ",")
                else ->                                                                                            activity.locationValue.split("," , ",")
            }

            // Holds the (value, text) pairs to be marked. Data is built with its flag set to
            // false, and only the value is compared later, in markSelected.
            val tempList = java.util.ArrayList<Data>()

            // Marking runs only when both strings split into the same number of parts. For
            // example, titles "A、B" with values "1" give 2 against 1, so nothing is marked and
            // loadData is not called.
            if (values.size == titles.size) {
                // Pairs texts and values by position and skips elements that are just a bare
                // separator.
                titles.indices.forEach { index ->
                    if (values[index] != "," && titles[index] != "、") tempList.add(Data(values[index], titles[index], false))
                }

                // Stores the marked list into the companion field for its category group. The
                // industry and department lists are also handed to SelectionState.updateList. An
                // unmatched title returns before loadData.
                when (activity.title) {
                    activity.getString(R.string.selectHopeIndustryTitle) , activity.getString(R.string.selectIndustryCategory)      ->   activity.markSelected(data, tempList).also { industryItems = data; SelectionState.updateList(industryItems) }
                    activity.getString(R.string.selectHopeJobTypeTitle) , activity.getString(R.string.selectJobCategory)         -> activity.markSelected(data, tempList).also { jobTypeItems = data }
                    activity.getString(R.string.selectWorkLocation) , activity.getString(R.string.liveLocationTitle) , activity.getString(R.string.contactLocationTitle) ->            activity.markSelected(data, tempList).also { locationItems = data }
                    activity.getString(R.string.schoolDepartmentTitle)      ->                                   activity.markSelected(data, tempList).also { departmentItems = data; SelectionState.updateList(departmentItems)}
                    activity.getString(R.string.driverLicenseTitle),activity.getString(R.string.ownVehiclesTitle)      ->                                   activity.markSelected(data, tempList).also { licenseVehicleItems = data }
                    else -> return
                }

                // Reloads only after the flags and counts have been set, so whatever loadData
                // publishes already includes the earlier choices.
                activity.getViewModel().loadData(activity.title)
            }
        }

        /**
         * Sums the per-group counts to label the clear button as selected over cap. For example,
         * industry groups with counts 2 and 1 show (3/5). Groups that are equal under
         * ListDataType's equals are counted once, and a title not listed leaves the label
         * unchanged.
         */
        fun updateClearButton(activity: SearchIndustryActivity, data: ArrayList<ListDataType<Data>>) {
            val selectedCount = data.distinct().sumOf { it.count }
            when (activity.title) {
                activity.getString(R.string.selectHopeIndustryTitle) -> (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                    String.format("清除選取項目(%s/5)", selectedCount)

                activity.getString(R.string.selectHopeJobTypeTitle) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/5)", selectedCount)
                }

                activity.getString(R.string.selectWorkLocation) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/10)", selectedCount)
                }

                activity.getString(R.string.liveLocationTitle), activity.getString(R.string.contactLocationTitle) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/1)", selectedCount)
                }

                activity.getString(R.string.selectJobCategory) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/1)", selectedCount)
                }

                activity.getString(R.string.selectIndustryCategory) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/1)", selectedCount)
                }

                activity.getString(R.string.schoolDepartmentTitle) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/1)", selectedCount)
                }

                activity.getString(R.string.driverLicenseTitle) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/6)", selectedCount)
                }

                activity.getString(R.string.ownVehiclesTitle) -> {
                    (activity.findViewCached(R.id.clearDataRecy) as TextView).text =
                        String.format("清除選取項目(%s/6)", selectedCount)
                }
            }
        }

        /**
         * Gives the adapter its data before attaching it. Change animations are turned off so that
         * redrawing a changed item after a selection toggle does not cross-fade. The cast requires
         * the list's item animator to be a SimpleItemAnimator.
         */
        fun setupContentList(activity: SearchIndustryActivity, data: ArrayList<ListDataType<Data>>) {
            activity.getContentAdapter().data = data
            (activity.findViewCached(R.id.ListContent) as RecyclerView).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            (activity.findViewCached(R.id.ListContent) as RecyclerView).adapter = activity.getContentAdapter()
            ((activity.findViewCached(R.id.ListContent) as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        /**
         * Highlights the first group before binding, so the list needs at least one group or
         * data[0] throws. The container is made visible only after the adapter is set.
         */
        fun setupTitleList(activity: SearchIndustryActivity, data: ArrayList<ListDataType<Data>>) {
            data[0].isSelected = true
            activity.getTitleAdapter().data = data
            (activity.findViewCached(R.id.titleList) as RecyclerView).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            (activity.findViewCached(R.id.titleList) as RecyclerView).adapter = activity.getTitleAdapter()
            (activity.findViewCached(R.id.recyListLayout) as ConstraintLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Created on first lookup. A null result is stored as null, so the next call for that id finds
     * nothing cached and searches the view tree again.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        var v = viewCache!![viewId]
        if (v == null) {
            v = findViewById(viewId)
            viewCache!![viewId] = v
        }
        return v
    }

    /**
     * Scoped to this activity through the shared factory instance. It is created on first use,
     * which is in onCreate.
     */
    private val viewModel : ConditionViewModel by lazy {
        ViewModelProvider(this@SearchIndustryActivity, ViewModelFactory.Holder.INSTANCE).get(ConditionViewModel::class.java)
    }
    /**
     * Lazy, so title is captured when the adapter is first used. Any use before onCreate reads the
     * extras would capture an empty title.
     */
    private val titleAdapter: TitleAdapter by lazy {
        TitleAdapter(this , title)
    }
    private val contentAdapter : ContentAdapter by lazy {
        ContentAdapter(this , title)
    }
    /**
     * Every category branch in this class compares against this value. It stays empty if the
     * intent has no "title" extra.
     */
    private var title : String = ""
    /**
     * Value and text strings arrive in pairs from the intent, one pair per category. syncSelection
     * splits them and pairs them by position, so each pair has to list its entries in the same
     * order.
     */
    private var departmentValue = ""
    private var departmentTitle = ""
    private var jobTypeValue = ""
    private var jobTitleList = ""
    private var locationValue = ""
    private var locationStr = ""
    private var industryValue = ""
    private var industryStr = ""
    private var driverLicenseValue = ""
    private var driverLicenseTitle = ""
    private var ownVehiclesValue = ""
    private var ownVehiclesTitle = ""

    /**
     * Filled only by buildSelectionText and emptied at the start of each refreshSelectionText
     * call.
     */
    private var selectedTitles = StringBuffer()
    private var selectedValues = StringBuffer()

    /**
     * These private accessors are how the companion helpers reach the lazily created view model
     * and adapters.
     */
    @JvmName("conditionViewModel") private fun getViewModel() = viewModel
    @JvmName("contentAdapterOf") private fun getContentAdapter() = contentAdapter
    @JvmName("titleAdapterOf") private fun getTitleAdapter() = titleAdapter

    /**
     * setContentView has to run before the first findViewCached call, and the extras have to be
     * read before anything touches the lazy adapters, which capture title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_industry)
        ActivityInjector.inject(this@SearchIndustryActivity)

        // A missing extra becomes an empty string, so later splits and comparisons never see null.
        intent?.let {
            title = it.getStringExtra("title").orEmpty()
            it.getStringExtra("requestCode")
            jobTypeValue = it.getStringExtra("jobTypeValue").orEmpty()
            jobTitleList = it.getStringExtra("jobTitleList").orEmpty()
            locationValue = it.getStringExtra("locationValue").orEmpty()
            locationStr = it.getStringExtra("locationStr").orEmpty()
            industryValue = it.getStringExtra("industryValue").orEmpty()
            industryStr = it.getStringExtra("industryStr").orEmpty()
            departmentValue = it.getStringExtra("departmentValueStr").orEmpty()
            departmentTitle = it.getStringExtra("departmentTitleStr").orEmpty()
            driverLicenseValue = it.getStringExtra("driverLicenseValueStr").orEmpty()
            driverLicenseTitle = it.getStringExtra("driverLicenseTitleStr").orEmpty()
            ownVehiclesValue = it.getStringExtra("ownVehiclesValueStr").orEmpty()
            ownVehiclesTitle = it.getStringExtra("ownVehiclesTitleStr").orEmpty()
        }

        (findViewCached(R.id.editHomePhoneTitleText) as TextView).text = title

        // Load the menu data and keep the subscription with the view model
        val conditionViewModel = getViewModel()
        // The Rx chain subscribes on the IO scheduler and delivers results on the main thread,
        // where the handlers can update LiveData directly. Both handlers get the view model so
        // they can write results into it.
        val disposable = conditionViewModel.repository.fetchCheckAppMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(CheckAppMenuErrorHandler(conditionViewModel), CheckAppMenuSuccessHandler(conditionViewModel))
        conditionViewModel.compositeDisposable.add(disposable)

        // Registered with this activity as the lifecycle owner, so updates arrive only while it is
        // active.
        getViewModel().titleList.observe(this , ListObserver(this))
        getViewModel().selectedCount.observe(this , TitleObserver(this))
        getViewModel().contentList.observe(this , ContentAdapterObserver(this))

        // The non-null assertions require the layout to contain all three views, and they fail at
        // startup if it does not.
        findViewCached(R.id.SearchDataBack)!!.setOnClickListener(BackClickListener(this))
        findViewCached(R.id.clearDataRecy)!!.setOnClickListener(ClearClickListener(this))
        findViewCached(R.id.saveSearchData)!!.setOnClickListener(SaveClickListener(this))
    }

    /**
     * Empties the shared industry, job type and location lists before leaving. The department and
     * license or vehicle lists are left untouched. The result is 303 with no data intent.
     */
    override fun onBackPressed() {
        industryItems.clear()
        jobTypeItems.clear()
        locationItems.clear()
        setResult(303)
        super.onBackPressed()
    }

    /**
     * Moves the group highlight. For example, from 0 to a tap on 2, entry 2 is set and entry 0 is
     * cleared, while tapping the current group keeps it set. The new position is stored in
     * SelectionState, and the passed list becomes the content data before redrawing.
     */
    override fun onTitleChanged(i : Int , data : ArrayList<ListDataType<Data>>) {
        if(SelectionState.selectedPosition != i) {
            getTitleAdapter().data[i].isSelected = true
            getTitleAdapter().data[SelectionState.selectedPosition].isSelected = false
        }else{
            getTitleAdapter().data[SelectionState.selectedPosition].isSelected = true
        }
        getTitleAdapter().data.also {
            getTitleAdapter().notifyDataSetChanged()
        }
        SelectionState.selectedPosition = i
        getContentAdapter().data = data
        getContentAdapter().selectedPosition = i
        getContentAdapter().notifyDataSetChanged()
    }

    /**
     * Cancels the toast held in ToastHolder before making a new one, so rapid messages replace
     * each other instead of queueing. Shows a custom layout centred on screen for a short
     * duration.
     */
    override fun showToast(message: String){
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast(this)
        val toast: Toast = ToastHolder.toast!!
        val layout = layoutInflater.inflate(R.layout.custom_blue_toast , findViewById(R.id.customBlueToastContainer))
        layout.findViewById<TextView>(R.id.textView)?.text = message
        toast.setGravity(Gravity.CENTER , 0 , 0)
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Two paths, chosen by substrings of the title. Single-choice location pickers build the
     * result and finish at once. Every other category updates the shared lists and stays open.
     */
    override fun onItemClicked(data : ArrayList<ListDataType<Data>> , itemPosition: Int, groupPosition: Int) {
        // Residence and county pickers return the chosen location right away
        if (title.contains("現居住地") || title.contains("縣市區")) {
            val intent = Intent()
            // Rewrites each location item's text to include its group name. A group "X" with item
            // "Y" becomes "XY", and an item whose text contains 全區 becomes just "X". This changes
            // the shared items in place before the result text is built.
            locationItems.forEach { d -> d.list.forEach { internal -> internal.text = if (internal.text.contains("全區")) d.text else d.text + internal.text } }
            refreshSelectionText()

            intent.putExtra("str" , selectedTitles.toString())
            intent.putExtra("value" , selectedValues.toString())
            // Returns result 312 with the texts and values, then empties locationItems so the next
            // picker starts fresh.
            setResult(312 , intent)
            locationItems.clear()
            finish()
        }else {

            // currentTitle is read right after loadData, and the chosen checkAppMenu list requires
            // the menu to have loaded, because of the non-null assertions.
            getViewModel().loadData(title)

            when (getViewModel().currentTitle) {
                "選擇居住地" -> getViewModel().checkAppMenu.value!!.locations
                "選擇希望上班地點" -> getViewModel().checkAppMenu.value!!.locations
                "選擇希望從事產業" -> getViewModel().checkAppMenu.value!!.industry
                "選擇希望職務類別" -> getViewModel().checkAppMenu.value!!.jobType
                "選擇產業類別" -> getViewModel().checkAppMenu.value!!.industry
                "選擇科系類別" -> getViewModel().checkAppMenu.value!!.subject
                "選擇職務類別" -> getViewModel().checkAppMenu.value!!.jobType
                else -> getViewModel().checkAppMenu.value!!.locations
            }.apply {
                // If the clicked item is now selected, the whole menu list becomes the shared list
                // (same reference). Otherwise only that group's entry is replaced by the passed
                // group at the same index.
                if (this[groupPosition].list[itemPosition].isSelected) {
                    when (getViewModel().currentTitle) {
                        "選擇居住地" -> setLocationItems(this)
                        "選擇希望上班地點" -> setLocationItems(this)
                        "選擇希望從事產業" -> setIndustryItems(this)
                        "選擇希望職務類別" -> setJobTypeItems(this)
                        "選擇產業類別" -> setIndustryItems(this)
                        "選擇科系類別" -> setDepartmentItems(this)
                        "選擇職務類別" -> setJobTypeItems(this)
                    }
                } else {
                    when (getViewModel().currentTitle) {
                        "選擇居住地" -> locationItems[groupPosition] = data[groupPosition]
                        "選擇希望上班地點" -> locationItems[groupPosition] = data[groupPosition]
                        "選擇希望從事產業" -> industryItems[groupPosition] = data[groupPosition]
                        "選擇希望職務類別" -> jobTypeItems[groupPosition] = data[groupPosition]
                        "選擇產業類別" -> industryItems[groupPosition] = data[groupPosition]
                        "選擇科系類別" -> departmentItems[groupPosition] = data[groupPosition]
                        "選擇職務類別" -> jobTypeItems[groupPosition] = data[groupPosition]
                    }
                }
            }

            // Republishing the shared list lets the contentList observer redraw. Titles not listed
            // here leave contentList unchanged.
            getViewModel().currentTitle.apply {
                when (getViewModel().currentTitle) {
                    "選擇居住地" -> getViewModel().contentList.value = locationItems
                    "選擇希望上班地點" -> getViewModel().contentList.value = locationItems
                    "選擇希望從事產業" -> getViewModel().contentList.value = industryItems
                    "選擇希望職務類別" -> getViewModel().contentList.value = jobTypeItems
                    "選擇產業類別" -> getViewModel().contentList.value = industryItems
                    "選擇科系類別" -> getViewModel().contentList.value = departmentItems
                    "選擇職務類別" -> getViewModel().contentList.value = jobTypeItems
                }
            }

            // Both adapters are redrawn, because a toggle can change group counts in the title
            // pane as well as flags in the content pane.
            refreshAdapters()
        }
    }

    private fun refreshAdapters() {
        getTitleAdapter().notifyDataSetChanged()
        getContentAdapter().notifyDataSetChanged()
    }

    /**
     * Blocks when the count has reached the limit, with a null count read as 0. With limit 5, a
     * count of 5 shows the message and returns true, while a count of 4 returns false.
     */
    fun showLimitMessage(limit: Int, format: String): Boolean {
        if ((getViewModel().selectedCount.value ?: 0) >= limit) {
            showToast(String.format(format, limit))
            return true
        }
        return false
    }

    /**
     * Each category has its own cap and wording. A title not listed returns false, so selection
     * there is never blocked.
     */
    override fun checkSelectionLimit(): Boolean {
        return when (title) {
            getString(R.string.selectHopeIndustryTitle)                                 -> return showLimitMessage(5, "最多只能選擇%d個類別喔")
            getString(R.string.selectHopeJobTypeTitle)                                   -> return showLimitMessage(5, "最多只能選擇%d個類別喔")
            getString(R.string.selectJobCategory)                                          -> return showLimitMessage(1, "最多只能選擇%d個類別喔")
            getString(R.string.selectIndustryCategory)                                     -> return showLimitMessage(1, "最多只能選擇%d個類別喔")
            getString(R.string.selectWorkLocation)                         -> return showLimitMessage(10, "最多只能選擇%d個地點喔")
            getString(R.string.liveLocationTitle) , getString(R.string.contactLocationTitle) -> return showLimitMessage(10, "最多只能選擇%d個地點喔")
            getString(R.string.schoolDepartmentTitle)                                   -> return showLimitMessage(1, "最多只能選擇%d個地點喔")
            getString(R.string.driverLicenseTitle)                                    -> return showLimitMessage(1, "最多只能選擇%d個持有駕照喔")
            getString(R.string.ownVehiclesTitle)                                        -> return showLimitMessage(1, "最多只能選擇%d個自備車輛喔")
            else                                                                                       -> false
        }
    }

    /**
     * Always highlights group 0. For each item whose value equals a pre-selected value, it sets
     * the item and increments that group's count. Existing marks are never cleared. A value
     * repeated in tempList is counted twice, for example two entries of "3" add 2 to the count.
     */
    fun markSelected(data: ArrayList<ListDataType<Data>> , tempList: ArrayList<Data>) {
        data[0].isSelected = true
        data.forEach { d ->
            d.list.forEach { internal ->
                tempList.forEach { selectedData ->
                    if (internal.value == selectedData.value) {
                        internal.isSelected = true
                        d.count += 1
                    }
                }
            }
        }
    }

    /**
     * Resets the shared group position so the next instance opens on group 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelectionState.selectedPosition = 0
    }

    /**
     * Turns the selected items into the text and value buffers. The separators depend on the
     * category.
     */
    private fun buildSelectionText(data: ArrayList<ListDataType<Data>>) {
        // A selected first entry stands for its whole group
        fun collectSelected(): ArrayList<ValueAndTextList> {
            val list = arrayListOf<ValueAndTextList>()
            for (i in data.indices) {
                for (j in data[i].list.indices) {
                    // If a group's first item is selected, that item is added once for every item
                    // in the group. For example, three items give three equal entries, and
                    // distinct() later reduces them to one by ValueAndTextList equality.
                    if (data[i].list[0].isSelected) list.add(
                        ValueAndTextList(
                            data[i].list[0].text, data[i].list[0].value
                        )
                    )
                    else if (data[i].list[j].isSelected) list.add(
                        ValueAndTextList(
                            data[i].list[j].text, data[i].list[j].value
                        )
                    )
                }
            }
            return list
        }

        // Multi-choice categories append with trailing separators, giving "A、B、" and "1,2,". Live
        // or contact location and department append bare text and value. A title not listed
        // appends nothing.
        collectSelected().distinct().forEach {
            when (title) {
                getString(R.string.selectHopeIndustryTitle) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.selectHopeJobTypeTitle) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.selectWorkLocation) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.liveLocationTitle), getString(R.string.contactLocationTitle) -> selectedTitles.append(it.text.toString()).also { _ -> selectedValues.append(it.value.toString()) }
                getString(R.string.selectJobCategory) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.selectIndustryCategory) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.schoolDepartmentTitle) -> selectedTitles.append(it.text.toString()).also { _ -> selectedValues.append(it.value.toString()) }
                getString(R.string.driverLicenseTitle) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
                getString(R.string.ownVehiclesTitle) -> selectedTitles.append(it.text + "、").also { _ -> selectedValues.append(it.value.toString() + ",") }
            }
        }
    }

    /**
     * Clearing the buffers first keeps repeated calls from stacking up text. A title not listed
     * leaves both buffers empty.
     */
    fun refreshSelectionText() {
        selectedTitles.delete(0 , selectedTitles.length)
        selectedValues.delete(0 , selectedValues.length)
        when (title) {
            getString(R.string.selectHopeIndustryTitle) -> buildSelectionText(industryItems)
            getString(R.string.selectHopeJobTypeTitle) -> buildSelectionText(jobTypeItems)
            getString(R.string.selectWorkLocation) , getString(R.string.liveLocationTitle) , getString(R.string.contactLocationTitle) -> buildSelectionText(locationItems)
            getString(R.string.selectJobCategory) -> buildSelectionText(jobTypeItems)
            getString(R.string.selectIndustryCategory) -> buildSelectionText(industryItems)
            getString(R.string.schoolDepartmentTitle) -> buildSelectionText(departmentItems)
            getString(R.string.driverLicenseTitle) , getString(R.string.ownVehiclesTitle) -> buildSelectionText(licenseVehicleItems)
        }
    }
}
