/*
 * Builds the job search filter screen from a search condition passed in the launching intent, then
 * keeps a count of the chosen filters on the confirm button. onCreate first reads the condition
 * and, when industry or MRT codes arrive without display text, derives that text from the
 * two-level lists in the app menu. It then attaches a listener to every filter widget and calls
 * bindSearchCondition to push the condition's values into those widgets. The mutable
 * searchCondition is the state shared by all three steps, and updateConfirmButton recounts it to
 * set the button label and the clear button's enabled state.
 */
package tw.com.ixralor.view.job

import android.os.Bundle
import android.os.IBinder
import android.view.View
import zp.AppConfigHolder
import callback.MenuCallback
import databinding.JobFilterNewBinding
import app.util.setSafeOnClickListener
import androidx.activity.result.contract.ActivityResultContracts
import holder.ActivityViewModelHolder
import jobfilter.ButtonClickListener
import jobfilter.FilterResultListener
import jobfilter.IconClickListener
import jobfilter.JobFilterListener
import listener.ValueChangeListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.ActivityViewModel
import watcher.EditTextWatcher

class JobFilterNewActivity : CheckAPIActivity() {
    lateinit var binding: JobFilterNewBinding
    lateinit var activityViewModel: ActivityViewModel

    /**
     * Stays null when the intent has no extras; onCreate writes the derived acText and axText
     * straight into this object, so the copy the widgets are bound to already holds them.
     */
    var searchCondition: FindJobVacanciesData? = null

    var binderToken: IBinder? = null

    /**
     * Read once when the activity is constructed; when it is null, both text derivations and the
     * workAfterYear row are skipped.
     */
    val appMenu = AppConfigHolder.appMenu
    /**
     * Resolved only when onCreate reads its value, and only from the main thread, so lazy
     * initialisation without locking is enough.
     */
    val menuLazy = lazy(LazyThreadSafetyMode.NONE) { onBackPressedDispatcher }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the activity reaches the STARTED state.
     */
    val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobFilterListener(this))

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JobFilterNewBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        setupSystemBars(this, binding.root, R.color.dark_blue_700_40, R.color.white, 0)

        // get init search condition data
        intent.extras?.let { b ->
            searchCondition = b.getSerializable("searchCondition") as FindJobVacanciesData

            // Each text is derived only when codes are present, their text is still empty and the
            // menu list exists, so text passed in by the caller is never overwritten.
            searchCondition?.let { sc ->
                // 處理產業類別
                val industry = appMenu?.industry
                if (sc.ac.isNotEmpty() && sc.acText.isEmpty() && !industry.isNullOrEmpty()) {
                    // For example, with an industry whose value is "10" and a child whose value is
                    // "1001", the code "1001" passes the prefix test and the exact test, so the
                    // child's text plus "、" is appended.
                    sc.acText =
                        sc.ac.split(",").let { acsTmp ->
                            var tmp = ""
                            for (ac in acsTmp) {
                                for (ind in industry) {
                                    // The prefix test only selects which industry's children to
                                    // scan; a code adds text only when it exactly equals a child's
                                    // value.
                                    if (ac.startsWith(ind.value)) {
                                        for (child in ind.list) {
                                            if (ac == child.value) {
                                                // A child whose text is "全部" is shown with its
                                                // parent's name in front, so the label says which
                                                // industry it covers.
                                                tmp += if (child.text == "全部") {
                                                    "${ind.text}全部、"
                                                } else {
                                                    "${child.text}、"
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Every appended entry ends with "、", so the last separator is
                            // removed, and an empty result stays empty.
                            if (tmp.endsWith("、")) {
                                tmp.dropLast(1)
                            } else {
                                tmp
                            }
                        }
                }

                // 處理捷運
                val mrtList = appMenu?.mrt
                if (sc.ax.isNotEmpty() && sc.axText.isEmpty() && !mrtList.isNullOrEmpty()) {
                    sc.axText =
                        sc.ax.split(",").let { axsTmp ->
                            var tmp = ""

                            // 剖析捷運
                            for (ax in axsTmp) {
                                // The app menu's MRT list has two levels (line, station). The
                                // line is matched by prefix and the station by exact value.
                                mrtList.forEach { loc ->
                                    listOf(loc).forEach { mrt ->
                                        if (ax.startsWith(mrt.value)) {
                                            // Same two-level match as the industry codes: a line
                                            // is chosen by prefix and a station by exact value.
                                            mrt.list.forEach { station ->
                                                if (ax == station.value) {
                                                    // A "全部" station is labelled with its line's text so
                                                    // the entry is not ambiguous.
                                                    tmp += if (station.text == "全部") {
                                                        "${mrt.text}全部、"
                                                    } else {
                                                        "${station.text}、"
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Removes the separator left after the last station; no match at all
                            // leaves an empty axText.
                            if (tmp.endsWith("、")) {
                                tmp.dropLast(1)
                            } else {
                                tmp
                            }
                        }
                }
            }
        }

        // init listeners
        binding.nsWrapper.setOnScrollChangeListener(JobFilterListener(this))
        // One listener class serves several views, and each view passes a different integer.
        binding.confirmAll.setOnClickListener(ButtonClickListener(this, 0))
        binding.clearBtn.setOnClickListener(ButtonClickListener(this, 1))
        binding.ivJobFilterCancelIcon.setSafeOnClickListener(IconClickListener(this, 0))
        binding.hiddenDispatch.setOnClickListener(ButtonClickListener(this, 2))
        binding.ivHeaderBack.setSafeOnClickListener(IconClickListener(this, 1))
        // Obtained after the click listeners are attached but before anything in onCreate reads
        // it; onBackPressed depends on it being set.
        activityViewModel =
            ActivityViewModelHolder.getActivityViewModel(this)

        // Adds a callback to the activity's back-press dispatcher.
        menuLazy.value.addCallback(MenuCallback(this, 0))

        // init view
        binding.jobTypes.setupRecycler()
        // Each filter widget receives a FilterResultListener labelled with its own string key, so
        // a single listener class can report changes from many widgets.
        binding.jobTypes.setInterfaceForChange(FilterResultListener(this, "jobType"))

        binding.hiddenDispatchToggle.setupClickListener()
        binding.hiddenDispatchToggle.setInterfaceForChange(
            FilterResultListener(this, "hiddenDispatch")
        )

        // The workAfterYear row is shown and gets a listener only when the menu flag is set;
        // otherwise it is hidden and no listener is attached.
        if (appMenu != null && appMenu.workAfterYear) {
            binding.workAfterYear.visibility = View.VISIBLE
            binding.workAfterYear.setupClickListener()
            binding.workAfterYear.setInterfaceForChange(
                FilterResultListener(this, "WorkAfterYear")
            )
        } else {
            binding.workAfterYear.visibility = View.GONE
        }

        binding.jobType.setupRecycler()
        binding.jobType.setInterfaceForChange(FilterResultListener(this, "jobWorkExp"))

        binding.workPeriod.setupRecycler()
        binding.workPeriod.setInterfaceForChange(FilterResultListener(this, "jobWorkPeriod"))

        binding.jobInterval.setupRecycler()
        binding.jobInterval.setInterfaceForChange(
            FilterResultListener(this, "jobWorkInterval")
        )

        binding.jobScheduling.setupRecycler()
        binding.jobScheduling.setInterfaceForChange(
            FilterResultListener(this, "jobWorkSchedule")
        )

        binding.workVacations.setupRecycler()
        binding.workVacations.setInterfaceForChange(FilterResultListener(this, "jobVacation"))

        binding.salary.setupRecycler()
        binding.salary.setInterfaceForChange(FilterResultListener(this, "jobSalary"))

        binding.jobPaymentMethod.setupRecycler()
        binding.jobPaymentMethod.setInterfaceForChange(
            FilterResultListener(this, "jobSalaryPayMethod")
        )

        binding.updatedDate.setupRecycler()
        binding.updatedDate.setInterfaceForChange(FilterResultListener(this, "jobUpdate"))

        binding.companyFeatures.setupRecycler()
        binding.companyFeatures.setInterfaceForChange(
            FilterResultListener(this, "companyFeature")
        )

        binding.jobFeature.setupRecycler()
        binding.jobFeature.setInterfaceForChange(
            FilterResultListener(this, "jobFeature")
        )

        binding.staffUniform.setupClickListener()
        binding.staffUniform.setInterfaceForChange(
            FilterResultListener(this, "staffUniform")
        )

        binding.education.setupRecycler()
        binding.education.setInterfaceForChange(
            FilterResultListener(this, "education")
        )

        binding.identity.setupRecycler()
        binding.identity.setInterfaceForChange(
            FilterResultListener(this, "identity")
        )

        // Both pickers receive a ValueChangeListener built with the same integer.
        binding.jobFunction.setInterfaceValueGet(ValueChangeListener(this, 2))
        binding.jobMrt.setInterfaceValueGet(ValueChangeListener(this, 2))

        // Each salary field gets its own watcher, which is handed that same field and the integer
        // 3.
        binding.clJobFilterJobSalaryRangeMin.addTextChangedListener(
            EditTextWatcher(
                this,
                binding.clJobFilterJobSalaryRangeMin,
                3
            )
        )
        binding.clJobFilterJobSalaryRangeMax.addTextChangedListener(
            EditTextWatcher(
                this,
                binding.clJobFilterJobSalaryRangeMax,
                3
            )
        )

        // Runs last, after every widget is configured and after acText and axText have been filled
        // in, so jobFunction and jobMrt can receive the derived text.
        bindSearchCondition()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has finished.
        activityViewModel.unSelectAllButton()
    }

    fun bindSearchCondition() {
        searchCondition?.let { option ->
            binding.apply {
                // When searchCondition is null nothing is bound, but the button label is still
                // refreshed below.
                hiddenDispatch.isSelected = option.isJobHiddenDispatch
                // 職務類別
                jobTypes.value = option.ai
                // ay and bg drive toggles, each switched on only when its value is exactly "1".
                hiddenDispatchToggle.setValue(option.ay == "1")
                // The `as` value drives two widgets: this toggle through a substring check, and
                // jobFeature further down.
                workAfterYear.setValue(option.`as`.contains("18"))
                jobType.value = option.af
                // 工作期間
                workPeriod.value = option.an
                // 休假制度
                workVacations.value = option.ap
                // 薪資範圍
                salary.value = option.ak
                // 薪資範圍手動輸入
                if (!(option.ak_min == "" && option.ak_max == "")) {
                    // This block runs only when at least one manual bound is non-empty; the range
                    // layout is then hidden if ak is empty or "99".
                    salaryRangeLayout.visibility =
                        if (option.ak.isEmpty() || option.ak == "99") View.GONE else View.VISIBLE
                    // Copies salary.text, which depends on salary.value being set just above.
                    salaryRangeText.setText(salary.text)
                    // An empty bound is skipped, so whatever text the field already holds stays in
                    // place.
                    if (option.ak_max != "") {
                        clJobFilterJobSalaryRangeMax.setText(option.ak_max)
                    }
                    if (option.ak_min != "") {
                        clJobFilterJobSalaryRangeMin.setText(option.ak_min)
                    }
                }
                // 職缺更新日期
                updatedDate.value = option.al
                // 福利制度
                companyFeatures.value = option.at
                jobFeature.value = option.`as`
                education.value = option.ag
                // 身分
                identity.value = option.ah
                // 產業類別
                jobFunction.setValue(option.ac)
                // The code list and its display text are set separately; the text comes from the
                // condition itself or from the derivation in onCreate.
                jobFunction.setText(option.acText)
                // 捷運
                jobMrt.setValue(option.ax)
                jobMrt.setText(option.axText)
                jobPaymentMethod.value = option.bd
                jobInterval.value = option.be
                jobScheduling.value = option.bf
                staffUniform.setValue(option.bg == "1")
            }
        }
        // Called even when no condition exists, in which case the count is 0.
        updateConfirmButton()
    }

    // counts every selected filter value and shows the total on the confirm button
    fun updateConfirmButton() {
        val filter = searchCondition
        var count = 0
        if (filter != null) {
            // Each comma-separated field adds its number of entries, so "a,b,c" adds 3. The
            // isNotEmpty guard matters because splitting an empty string yields one empty element,
            // which would otherwise count as 1.
            count += filter.ai.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.ac.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            count += filter.af.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            count += filter.an.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.ap.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.ak.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.al.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.at.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.`as`.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.ag.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            count += filter.ah.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            count += filter.ax.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            count += filter.ay.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            // The ae field is counted here, although bindSearchCondition binds no widget to it.
            count += filter.ae.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            // 薪資給付方式
            count += filter.bd.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            // 休息方式
            count += filter.be.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            // 班別
            count += filter.bf.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }
            // 服裝
            count += filter.bg.let {
                if (it.isNotEmpty()) {
                    it.split(",").size
                } else {
                    0
                }
            }

            // Unlike the string fields, the hidden-dispatch flag adds at most 1.
            count += filter.isJobHiddenDispatch.let {
                if (it) {
                    1
                } else {
                    0
                }
            }
        }

        // The clear button is enabled only when at least one filter value was counted.
        binding.clearBtn.isEnabled = count != 0
        // The count is shown in parentheses after the confirm text, so a count of 3 shows as that
        // text followed by "(3)".
        val btnMsg = "${getString(R.string.jobFilterConfirm)}($count)"
        binding.confirmAll.text = btnMsg
    }
}
