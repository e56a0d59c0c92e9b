/*
 * Runs a job search screen: it connects filter menus, a paged vacancy list and several ad slots to
 * one JobSearchViewModel, and it reflects that view model's LiveData back into the views.
 * onActivityCreated does the setup. It builds the list adapter from the vacancies the view model
 * already holds, starts three ad loads whose Rx results go to consumers wrapping the view model,
 * and attaches click listeners and lifecycle-bound observers, each told apart by a small integer
 * code. Adapter callbacks from JobFragmentCallback change adapter paging or selection counts, then
 * redraw. onStart refreshes row flags, login and banner state, onPause saves the search condition,
 * and results from other screens update the keyword or advanced filters before a new search runs.
 */
package app.job.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import job.search.condition.adapter.FirstLevelAdapter
import job.search.condition.adapter.SecondLevelAdapter
import app.job.search.condition.adapter.FirstLevelConditionAdapter
import app.job.search.condition.adapter.SecondLevelConditionAdapter
import app.main.fragment.BaseAnalyticsFragment
import app.job.search.JobSearchViewModel
import app.job.search.AdBannerConsumer
import app.job.search.AdErrorFallbackConsumer
import app.job.search.AdFallbackConsumer
import app.job.search.AdFallbackJobConsumer
import app.job.search.AdInlineConsumer
import app.job.search.AdJobConsumer
import app.job.search.BannerHideConsumer
import app.job.search.BannerShowConsumer
import app.job.search.ErrorSignalConsumer
import app.job.search.LoginKeyConsumer
import app.job.search.MatchJobCollectConsumer
import app.job.search.MatchJobCollectReverseConsumer
import app.job.search.NoOpConsumer
import app.job.search.ErrorStateConsumer
import i6.ActivityNavigator
import app.ui.toast.CustomToast
import app.network.logging.AdPreferences
import app.util.addToDisposables
import app.util.logEvent
import app.util.IntentFactory
import app.ui.permission.getNetworkErrorDialog
import kotlin.jvm.internal.Ref
import app.version2.CheckVersionManager
import app.viewmodel.factory.CareerViewModelFactory
import com.bluekai.sdk.BlueKai
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.FollowData
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.ADContent
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.utils.MovableButton
import tw.com.ixralor.view.WebView.WebViewActivity
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.jobDetail.JobDetailActivity
import unnamed.FilterClickListener
import unnamed.JobFragmentObserver
import unnamed.JobSearchConditionObserver

/**
 * Most methods look views up through requireView() on every call, so they throw if the fragment
 * has no view. Only consLayoutAd and moveTextButton are cached, in onViewCreated.
 */
class JobFragment : BaseAnalyticsFragment(),
    JobFragmentCallback {
    /**
     * Assigned only in onActivityCreated, and only when jobVacancies already holds a list. The
     * list setup there and onStart's redraw both read it, so a null list at creation leaves it
     * uninitialized and those reads throw.
     */
    lateinit var jobVacanciesListAdapter: JobVacancyAdapter

    /**
     * The first-level category list chooses which page this second-level list shows;
     * onPositionClicked writes that page.
     */
    lateinit var jobCategorySecondAdapter: SecondLevelAdapter
    lateinit var jobCategoryFirstAdapter: FirstLevelAdapter

    /**
     * Paged the same way as the category pair; setPositionSelected writes pageIndex.
     */
    lateinit var jobLocationSecondAdapter: SecondLevelConditionAdapter
    lateinit var jobLocationFirstAdapter: FirstLevelConditionAdapter
    /**
     * Cached in onViewCreated and exposed to Java callers through getConsLayoutAd.
     */
    private lateinit var consLayoutAd:ConstraintLayout

    val stateHolder by lazy { JobBannerFragment() }
    /**
     * Kept as a field because it is assigned inside the list's apply block at setup, where the
     * recycler's own layoutManager property would otherwise shadow it.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Built in onActivityCreated from the hosting activity.
     */
    private var loadingDialog: Dialog? = null
    @JvmField var moveIconButton: MovableButton? = null
    @JvmField var moveTextButton: MovableButton? = null
    @JvmField var hasLoaded: Boolean = false
    /**
     * Built on first access only, so screens that never fail pay nothing for it.
     */
    val networkErrorDialog by lazy { getNetworkErrorDialog() }
    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...). Its state, including
     * disposables and searchCondition, therefore lives as long as this fragment's ViewModelStore
     * and outlasts any single view.
     */
    val jobViewModel: JobSearchViewModel by lazy {
        ViewModelProviders.of(this, CareerViewModelFactory.factory).get(JobSearchViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        BlueKai.getInstance().resume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the screen re-reads history flags and adds two
        // new subscriptions.
        jobViewModel.run {
            //更新瀏覽&表態數據
            for (vacancy in jobVacancies.value!!) {
                // bindHistory runs first, then isViewed and isApplied are overwritten from
                // historyStore, so the two explicit reads win for those flags.
                initJobStatus(vacancy, historyStore)
                vacancy.isViewed = historyStore.isViewed(vacancy.id)
                vacancy.isApplied = historyStore.isApplied(vacancy.id)
            }
            // The whole list is redrawn because any row's flags may have changed.
            jobVacanciesListAdapter.notifyDataSetChanged()
            // The account lookup runs on the IO scheduler and delivers on the main thread;
            // LoginKeyConsumer gets the success, and NoOpConsumer swallows errors.
            otherRepository.getAccountData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginKeyConsumer(this), NoOpConsumer.INSTANCE)
                .addToDisposables(disposables)
            // A successful banner check goes to BannerShowConsumer and an error goes to
            // BannerHideConsumer, so the banner's visibility follows the outcome either way.
            otherRepository.checkActivityJobBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BannerShowConsumer(this), BannerHideConsumer(this))
                .addToDisposables(disposables)
        }

    }

    override fun onPause() {
        super.onPause()
        jobViewModel.let {
            // Persists the current searchCondition on every pause, so the next session can restore
            // it.
            it.jobListRepository.saveSearchCondition(it.searchCondition)
        }
    }

    /**
     * Chooses the category arrow by two tests. Up when the menu is visible, down otherwise; orange
     * when jobCategoryCount is not 0. Example: menu visible with count 2 gives
     * arrow_drop_up_orange. A null count is not equal to 0, so it also gives orange.
     */
    fun updateJobCategoryArrow() {
        val consLayoutJobCategoryMenu: ConstraintLayout = requireView().findViewById(ViewIds.consLayoutJobCategoryMenu)
        val imageJobCategoryArrow = requireView().findViewById(ViewIds.imageJobCategoryArrow) as ImageView
        imageJobCategoryArrow.setImageResource(
            if (consLayoutJobCategoryMenu.visibility == View.VISIBLE) if (jobViewModel.jobCategoryCount.value == 0) R.drawable.arrow_drop_up else R.drawable.arrow_drop_up_orange else if (jobViewModel.jobCategoryCount.value == 0) R.drawable.arrow_drop_down else R.drawable.arrow_drop_down_orange
        )
    }

    /**
     * The same arrow rule as updateJobCategoryArrow, driven by the location menu and
     * locationCount.
     */
    fun updateJobLocationArrow() {
        val consLayoutJobLocationMenu: ConstraintLayout = requireView().findViewById(ViewIds.consLayoutJobLocationMenu)
        val imageJobLocationArrow: ImageView = requireView().findViewById(ViewIds.imageJobLocationArrow)
        imageJobLocationArrow.setImageResource(
            if (consLayoutJobLocationMenu.visibility == View.VISIBLE) if (jobViewModel.locationCount.value == 0) R.drawable.arrow_drop_up else R.drawable.arrow_drop_up_orange else if (jobViewModel.locationCount.value == 0) R.drawable.arrow_drop_down else R.drawable.arrow_drop_down_orange
        )
    }


    /**
     * Logs the view event, records the id in CheckVersionManager's viewed-jobs set and saves it,
     * then opens JobDetailActivity with the id as a string extra.
     */
    override fun onUrlClicked(jobVacancyId: String) {

        getAnalytics().logEvent("view_job", "screen", "find_job")
        CheckVersionManager.Holder.instance.let {
            // toInt throws NumberFormatException for a non-numeric id, before anything is saved or
            // opened.
            it.viewJobs.viewJobIds.add(jobVacancyId.toInt())
            it.saveViewJobs()
        }
        startActivity(
            Intent(context, JobDetailActivity::class.java)
                .apply {
                    putExtra("jobVacancyId", jobVacancyId)
                })
        // Slides the detail screen in from the right; activity!! throws if the fragment is
        // detached.
        activity!!.overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }

    /**
     * After a location change, both location adapters are redrawn and locationCount is recomputed.
     * That value is observed in onActivityCreated and read by isFavoriteEnabled.
     */
    override fun onPositionHidden(position: Int) {
        jobLocationFirstAdapter.notifyDataSetChanged()
        jobLocationSecondAdapter.notifyDataSetChanged()
        jobViewModel.updateLocationCount()
    }

    override fun dismiss() {
        AdPreferences.isClick = false
    }

    /**
     * Switches the second-level category list to the page of the clicked first-level item, redraws
     * both levels, and scrolls to the top so the new page starts at its first item.
     */
    override fun onPositionClicked(position: Int) {
        jobCategorySecondAdapter.page = position
        jobCategoryFirstAdapter.notifyDataSetChanged()
        jobCategorySecondAdapter.notifyDataSetChanged()
        val recyclerViewJobCategoryMenuSecondLevel: RecyclerView = requireView().findViewById(ViewIds.recyclerViewJobCategoryMenuSecondLevel)
        recyclerViewJobCategoryMenuSecondLevel.scrollToPosition(0)
    }

    /**
     * After a category selection changes, both category adapters are redrawn and jobCategoryCount
     * is recomputed, which isSelectionEnabled later checks against its limit of 5.
     */
    override fun setPositionFavorite(position: Int) {
        jobCategoryFirstAdapter.notifyDataSetChanged()
        jobCategorySecondAdapter.notifyDataSetChanged()
        jobViewModel.updateJobCategoryCount()
    }

    /**
     * The location counterpart of onPositionClicked: it sets the second-level page, redraws, and
     * scrolls back to the top.
     */
    override fun setPositionSelected(position: Int) {
        jobLocationSecondAdapter.pageIndex = position
        jobLocationFirstAdapter.notifyDataSetChanged()
        jobLocationSecondAdapter.notifyDataSetChanged()
        val recyclerViewJobLocationMenuSecondLevel: RecyclerView = requireView().findViewById(ViewIds.recyclerViewJobLocationMenuSecondLevel)
        recyclerViewJobLocationMenuSecondLevel.scrollToPosition(0)
    }

    /**
     * Maps an ad target code to a slot in ad.ads: 6 to 0, 25 to 1, 51 to 2. Any other code does
     * nothing, and so does a detached fragment, because activity?.run skips the block.
     */
    override fun onAdClicked(target: Int, ad: AD) {
        activity?.run {
            when (target) {
                6 -> {
                    openAdAtPosition(ad, this, 0)
                }
                25 -> {
                    openAdAtPosition(ad, this, 1)
                }
                51 -> {
                    openAdAtPosition(ad, this, 2)
                }
            }
        }
    }

    /**
     * The lint suppression covers the platform-logging check.
     */
    @SuppressLint("LogNotTimber")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        jobViewModel.run {
            //職缺列表
            jobVacancies.value?.let {
                // The adapter gets this fragment as its callback and starts from the view model's
                // current list object.
                jobVacanciesListAdapter = JobVacancyAdapter(this@JobFragment).apply {
                    jobVacancies = it
                }
            }
            // The three ad requests run in parallel on IO. Each one pairs a success consumer with
            // its own fallback consumer, so one failed slot does not affect the others.
            otherRepository.getIndexFloatAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdBannerConsumer(this), AdErrorFallbackConsumer(this))
                .addToDisposables(disposables)

            otherRepository.getIndexTextAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdJobConsumer(this), AdFallbackJobConsumer(this))
                .addToDisposables(disposables)

            otherRepository.getIndexBannerAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdInlineConsumer(this), AdFallbackConsumer(this))
                .addToDisposables(disposables)
        }

        // JobFilterLayoutRunnable is queued on the view's message queue rather than run inline, so
        // it runs after the current setup returns.
        requireView().findViewById<ConstraintLayout>(ViewIds.layoutSize).post(JobFilterLayoutRunnable(this))

        loadingDialog = ActivityNavigator.createLoadingDialog(requireActivity())

        // The list view shares this fragment's layoutManager field, uses the adapter built above,
        // and hands refresh and load-more events to JobListLoadingListener.
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerViewJobVacanciesList).apply {
            this@JobFragment.layoutManager = LinearLayoutManager(context)
            layoutManager = this@JobFragment.layoutManager
            adapter = jobVacanciesListAdapter
            setLoadingListener(JobListLoadingListener(this@JobFragment))

            // Passes the load-more threshold to XRecyclerView.
            setLimitNumberToCallLoadMore(20)

        }

        // Each filter view gets a FilterClickListener with its own code: 1 search bar, 2 location
        // tab, 3 category tab, 4 advanced filter, 5 and 6 clear and confirm location, 7 and 8
        // clear and confirm category, 9 location shadow, 0 category shadow. Reusing a code would
        // make two views act alike.
        requireView().findViewById<ConstraintLayout>(ViewIds.searchLayout).apply {
            setOnClickListener(FilterClickListener(1, this@JobFragment))
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobLocation).apply {
            setOnClickListener(
                FilterClickListener(
                    2,
                    this@JobFragment
                )
            )
        }
        requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobCategory).setOnClickListener(
            FilterClickListener(3, this@JobFragment))

        requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobFilter).setOnClickListener(
            FilterClickListener(4, this@JobFragment))

        requireView().findViewById<Button>(ViewIds.btnCleanJobLocationMenu).setOnClickListener(FilterClickListener(5, this@JobFragment))

        requireView().findViewById<Button>(ViewIds.btnConfirmJobLocationMenu).setOnClickListener(
            FilterClickListener(6, this@JobFragment))

        requireView().findViewById<Button>(ViewIds.btnCleanJobCategoryMenu).setOnClickListener(
            FilterClickListener(7, this@JobFragment))

        requireView().findViewById<Button>(ViewIds.btnConfirmJobCategoryMenu).setOnClickListener(
            FilterClickListener(8, this@JobFragment)
        )
        requireView().findViewById<View>(ViewIds.viewJobLocationMenuShadow).setOnClickListener(
            FilterClickListener(
                9,
                this@JobFragment
            )
        )

        requireView().findViewById<View>(ViewIds.viewJobCategoryMenuShadow).setOnClickListener(
            FilterClickListener(
                0,
                this@JobFragment
            )
        )

        // JobFragmentObserver codes select the field each instance handles: 0 conditionCount, 1
        // jobCategoryCount, 2 totalCount, 3 searchStatus, 4 locationCount.
        // JobSearchConditionObserver uses 0 for showLoginPrompt and 1 for isLoading.
        jobViewModel.apply {
            topAd.observe(viewLifecycleOwner, AdBannerObserver(this@JobFragment))

            // All observers use the view's lifecycle and stop when the view is destroyed.
            showLoginPrompt.observe(viewLifecycleOwner, JobSearchConditionObserver(0, this@JobFragment))
            isLoading.observe(viewLifecycleOwner, JobSearchConditionObserver(1, this@JobFragment))
            searchStatus.observe(viewLifecycleOwner, JobFragmentObserver(3, this@JobFragment))
            showEmptyState.observe(viewLifecycleOwner, NetworkStatusObserver<Boolean>(this@JobFragment))

            navigationEvent.observe(viewLifecycleOwner, RefreshStateObserver(this@JobFragment))

            messageEvent.observe(viewLifecycleOwner, ErrorMessageObserver<String>(this@JobFragment))
            appMenu.observe(viewLifecycleOwner, CheckAppMenuObserver(this@JobFragment))

            locationCount.observe(viewLifecycleOwner, JobFragmentObserver(4, this@JobFragment))

            keyword.observe(viewLifecycleOwner, SearchTitleObserver(this@JobFragment))
            jobCategoryCount.observe(viewLifecycleOwner, JobFragmentObserver(1, this@JobFragment))
            totalCount.observe(viewLifecycleOwner, JobFragmentObserver(2, this@JobFragment))
            jobVacancies.observe(viewLifecycleOwner, JobVacanciesListObserver(this@JobFragment))
            conditionCount.observe(viewLifecycleOwner, JobFragmentObserver(0, this@JobFragment))
            activityBanner.observe(viewLifecycleOwner, BannerPopObserver(this@JobFragment))
            featuredAd.observe(viewLifecycleOwner, MoveIconAdObserver(this@JobFragment))

        }
        Timber.d("onActivityCreated ")
    }

    /**
     * Stores the target in AdPreferences and the ad in the companion's currentAd, which all
     * instances share. It then requests impressions for the same slot mapping as onAdClicked. An
     * ad with fewer entries than the slot index throws IndexOutOfBoundsException.
     */
    override fun onAdHidden(target: Int, ad: AD) {
        AdPreferences.adType = target
        currentAd = ad
        when (target) {
            6 -> {
                jobViewModel.loadAdImpressions(ad.ads[0].aId)
            }
            25 -> {
                jobViewModel.loadAdImpressions(ad.ads[1].aId)
            }
            51 -> {
                jobViewModel.loadAdImpressions(ad.ads[2].aId)
            }
        }
    }

    /**
     * Request 500 falls straight through to searchJobs. Request 11 carries a keyword, and request
     * 12 closes the menus and may apply advanced filters. Any other code returns without
     * searching.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            500 -> Unit
            11 -> {
                // Without result data, the keyword request ends here and no search runs.
                if (data == null) return
                val outputKeyWord: String? = data.getStringExtra("outputKeyWord")
                // A null or empty keyword restores the default title and icon and clears the
                // keyword in the view model without saving. A non-empty one is set and also saved
                // through jobListRepository.
                if (outputKeyWord.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(ViewIds.searchTitle).text = getString(R.string.searchTitle)
                    requireView().findViewById<ImageView>(ViewIds.searchIcon).setImageResource(R.drawable.ic_search)
                    jobViewModel.setKeyword(outputKeyWord.orEmpty())
                } else {
                    jobViewModel.run {
                        setKeyword(outputKeyWord)
                        jobListRepository.saveKeyword(outputKeyWord)

                    }
                }

            }
            12 -> {
                Timber.d("resultCode $resultCode")
                //地區/類別區域關閉
                requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobLocationMenu).apply {
                    visibility = View.GONE
                }
                updateJobLocationArrow()
                requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobCategoryMenu).apply {
                    visibility = View.GONE
                }
                updateJobCategoryArrow()

                // Only resultCode 200 with data goes on to apply filters and search; any other
                // outcome stops after closing the menus.
                if (resultCode != 200 || data == null) return
                requireView().findViewById<TextView>(ViewIds.textJobFilter).setTextColor(ContextCompat.getColor(activity!!, android.R.color.black))
                requireView().findViewById<TextView>(ViewIds.textJobFilter).setTypeface(null, Typeface.NORMAL)
                //進階搜尋回傳
                val findJobVacanciesData =
                    data.getSerializableExtra("searchCondition") as FindJobVacanciesData? ?: return
                // Copies the advanced fields one by one, so other searchCondition fields keep
                // their values.
                jobViewModel.apply {
                    searchCondition.ai = findJobVacanciesData.ai
                    searchCondition.an = findJobVacanciesData.an
                    searchCondition.ap = findJobVacanciesData.ap
                    searchCondition.al = findJobVacanciesData.al
                    searchCondition.ag = findJobVacanciesData.ag
                    searchCondition.`as` = findJobVacanciesData.`as`
                    searchCondition.ak = findJobVacanciesData.ak
                    searchCondition.ak_min = findJobVacanciesData.ak_min
                    searchCondition.ak_max = findJobVacanciesData.ak_max
                    searchCondition.ah = findJobVacanciesData.ah
                    searchCondition.af = findJobVacanciesData.af

                    // aa and ab are rebuilt from the selected locations and job types only when
                    // appMenu has a value; otherwise they keep their old values.
                    appMenu.value?.let {
                        searchCondition.aa = joinSelectedValues(it.locations)
                        searchCondition.ab = joinSelectedValues(it.jobType)
                    }
                    Timber.d("setSearchJobFilter  ${searchCondition.af}")
                }
                // Recomputed before searching so the condition badge matches the search that
                // follows.
                jobViewModel.updateConditionCount()
            }
            else -> return
        }
        // Reached by request 500, by request 11 with data, and by request 12 with resultCode 200
        // and a filter extra.
        jobViewModel.searchJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.job_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        moveTextButton = view.findViewById(R.id.myMoveText)
        consLayoutAd = view.findViewById(R.id.consLayoutAD)
    }

    /**
     * When logged in, removes the vacancy through folderRepository.uncollect. The id is wrapped in
     * a Ref.ObjectRef so MatchJobCollectConsumer receives the same holder, and errors go to
     * ErrorSignalConsumer. When logged out, it opens LoginActivity instead.
     */
    override fun onJobClicked(jobVacancy: JobVacancy) {

        if (jobViewModel.loggedIn) {
            jobViewModel.apply {
                val followJobId = Ref.ObjectRef<String>().apply { element = jobVacancy.id.toString() }
                folderRepository.uncollect(
                    FollowData(id = followJobId.element)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(MatchJobCollectConsumer(this, followJobId, jobVacancy))
                    .doOnError(ErrorSignalConsumer(this)).subscribe().also {
                        it.addToDisposables(disposables)

                    }
            }
        } else {
            //收藏登入
            val intent = Intent(activity, LoginActivity::class.java)
            activity?.apply {
                startActivity(intent)
                overridePendingTransition(R.anim.right_in, R.anim.no_change)
            }
        }
    }

    /**
     * When logged in, adds the vacancy through folderRepository.collect and logs collect_job right
     * after subscribing, before the result arrives. When logged out, it opens LoginActivity with
     * no analytics.
     */
    override fun onJobHidden(jobVacancy: JobVacancy) {
        Timber.d("collectJob")
        if (jobViewModel.loggedIn) {
            jobViewModel.apply {
                val followJobId = Ref.ObjectRef<String>().apply { element = jobVacancy.id.toString() }
                folderRepository.collect(
                    FollowData(id = followJobId.element)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(MatchJobCollectReverseConsumer(this, followJobId, jobVacancy))
                    .doOnError(ErrorStateConsumer(this)).subscribe().also {
                        it.addToDisposables(disposables)
                    }
            }
            val bundle = Bundle()
            bundle.putString("screen", "find_job")
            getAnalytics().logEvent("collect_job", bundle)
        } else {
            //收藏登入
            val intent = Intent(activity, LoginActivity::class.java)
            activity?.apply {
                startActivity(intent)
                overridePendingTransition(R.anim.right_in, R.anim.no_change)
            }
        }

    }

    /**
     * Returns true, and shows a toast with the limit, once 10 or more locations are selected.
     * Example: a count of 10 returns true and 9 returns false. A null locationCount throws.
     */
    override fun isFavoriteEnabled(): Boolean {
        return if (jobViewModel.locationCount.value!! >= 10) {
            toastHelper.showBlueToast(activity as Activity, String.format("最多只能選擇%d個地區喔", 10))
            true
        } else {
            false
        }
    }

    /**
     * The same check for categories with a limit of 5: a count of 5 returns true and 4 returns
     * false.
     */
    override fun isSelectionEnabled(): Boolean {
        return if (jobViewModel.jobCategoryCount.value!! >= 5) {
            toastHelper.showBlueToast(activity as Activity, String.format("最多只能選擇%d個類別喔", 5))
            true
        } else {
            false
        }
    }

    /**
     * Records the click for the slot's ad id before opening its content; a position past the end
     * of ad.ads throws.
     */
    fun openAdAtPosition(ad: AD, activity: FragmentActivity, position: Int) {
        jobViewModel.trackAdClick(ad.ads[position].aId)
        openAdContent(ad.ads[position], activity)
    }

    /**
     * Target 1 opens the URL in WebViewActivity with the extra value "13", and target 2 hands it
     * to any app that handles ACTION_VIEW. Any other target opens nothing.
     */
    fun openAdContent(content: ADContent, activity: Activity) {
        if (content.target == 1) {
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra("value", "13")
                putExtra("URL", content.url)
            })
        } else if (content.target == 2) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(content.url)
            })
        }
    }

    /**
     * Resets the search title and icon, then clears categories and locations before resetSearch
     * and searchJobs, so the search runs on cleared conditions.
     */
    override fun onVisibleResume() {
        requireView().findViewById<TextView>(ViewIds.searchTitle).text = getString(R.string.searchTitle)
        requireView().findViewById<ImageView>(ViewIds.searchIcon).setImageResource(R.drawable.ic_search)
        jobViewModel.apply {
            clearJobCategories()
            clearLocations()
            resetSearch()
            searchJobs()
        }
    }

    /**
     * The instance is created when Holder is first accessed, then reused.
     */
    object Holder {
        val instance = JobFragment()
    }

    companion object {
        /**
         * Shared across all JobFragment instances, and overwritten by every onAdHidden call.
         */
        var currentAd: AD = AD()

        @JvmStatic
        fun getViewModelOf(jobFragment: JobFragment): JobSearchViewModel {
            return jobFragment.jobViewModel
        }

        @JvmStatic
        fun hideJobLocationMenu(jobFragment: JobFragment) {
            jobFragment.requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobLocationMenu).apply {
                visibility = View.GONE
            }
            jobFragment.updateJobLocationArrow()

        }

        @JvmStatic
        fun hideJobCategoryMenu(jobFragment: JobFragment) {
            jobFragment.requireView().findViewById<ConstraintLayout>(ViewIds.consLayoutJobCategoryMenu).apply {
                visibility = View.GONE
            }
            jobFragment.updateJobCategoryArrow()

        }

        @JvmStatic
        fun getConsLayoutAd(jobFragment: JobFragment): ConstraintLayout {
            return jobFragment.consLayoutAd
        }

    }

    @JvmField var pageIndex:Int = 0

    @JvmField val toastHelper = CustomToast()
    @JvmField var firstLoad = true
    @JvmField var selectedJobVacancy: JobVacancy = JobVacancy()

    /**
     * Looks the view up on every call and returns null when the fragment has no view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Delegates to IntentFactory.bindHistory with the view model's history store; onStart calls it
     * for each vacancy.
     */
    private fun initJobStatus(vacancy: JobVacancy, store: CheckVersionManager) = IntentFactory.bindHistory(vacancy, store)

    @JvmField var needDefaultSearch = true

    /** Runs a search with the conditions a link or push message carries. */
    fun searchJobs(searchData: FindJobVacanciesData) {
        // The runnable runs synchronously on the caller's thread, not posted to a queue.
        SearchRetryRunnable(this, searchData).run()
    }
}
