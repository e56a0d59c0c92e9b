/*
 * Backs a job search screen: when created it loads the search menu and a stored search condition,
 * lets the UI edit the condition, runs the job search, and publishes results and counts through
 * LiveData. searchCondition is the shared state. setKeyword and updateSearchCondition write into
 * it, the sync methods copy it back onto the menu's selection flags, and searchJobs sends it to
 * the repository. Every Rx chain is added to one CompositeDisposable that onCleared clears, and
 * searchJobs keeps its own handle so a new search replaces the one still running.
 */
package app.job.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.follow.remote.FollowDataSource
import app.jobs.api.JobRepository
import app.data.member.remote.OtherRepository
import app.version2.CheckVersionManager
import app.ui.event.SingleLiveEvent
import com.bluekai.sdk.BlueKai
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import lib.common.kotlin.ext.addToDisposables
import lib.common.kotlin.ext.refresh
import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.AdImpressionCount
import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.JobDetailBlueKaiParameter
import tw.com.ixralor.model.data.responseData.JobVacancies
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.responseData.TrackAD

class JobSearchViewModel(
  @JvmField val otherRepository: OtherRepository,
  @JvmField val jobListRepository: JobRepository,
  @JvmField val folderRepository: FollowDataSource
) : ViewModel() {

  /**
   * Overwritten from the isLogin flag of each successful search response; null counts as false.
   */
  @JvmField var loggedIn = false
  val blueKai: BlueKai = BlueKai.getInstance()

  @JvmField val disposables = CompositeDisposable()
  private var searchDisposable: Disposable? = null
  /**
   * Looked up per job id during a search to set each vacancy's viewed and applied flags.
   */
  @JvmField val historyStore = CheckVersionManager.Holder.instance
  @JvmField val isLoading = MutableLiveData<Boolean>()
  @JvmField val topAd = MutableLiveData<AD>()
  @JvmField val bottomAd = MutableLiveData<AD>()
  @JvmField val totalCount = MutableLiveData<Int>()
  @JvmField val activityBanner = MutableLiveData<CheckActivityJobBannerData>()
  @JvmField val showLoginPrompt = MutableLiveData<Boolean>()
  @JvmField val searchStatus = MutableLiveData<Int>()
  @JvmField val clearEvent = MutableLiveData<ClearTarget>()
  @JvmField val navigationEvent = MutableLiveData<ListState>()
  @JvmField val showEmptyState = MutableLiveData<Boolean>()
  /**
   * resetSearch swaps the whole object, while setKeyword, updateSearchCondition and searchJobs
   * change its fields in place.
   */
  @Volatile
  @JvmField var searchCondition: FindJobVacanciesData = FindJobVacanciesData()
  @Volatile
  @JvmField var appMenu: MutableLiveData<CheckAppMenu> = MutableLiveData()
  @JvmField val keyword = MutableLiveData<String>()
  @JvmField val locationCount = MutableLiveData<Int>()
  @JvmField val jobCategoryCount = MutableLiveData<Int>()
  @JvmField val conditionCount = MutableLiveData<Int>()
  /**
   * Always holds the same list instance, starting empty; searchJobs replaces its contents instead
   * of assigning a new list.
   */
  @JvmField val jobVacancies = MutableLiveData<ArrayList<JobVacancy>>()
  @JvmField val featuredAd = MutableLiveData<AD>()
  @JvmField val messageEvent = SingleLiveEvent<String>()

  @JvmField var emptyText = ""

  init {
    locationCount.value = 0
    jobCategoryCount.value = 0
    jobVacancies.value = arrayListOf()
    Timber.d("hello constructor in jobViewModel")
    // Starts from an empty condition with all counters at zero before the stored condition is
    // loaded below.
    resetSearch()

    jobListRepository.getSearchCondition()
      .flatMap(FindJobVacanciesMapper(this))
      .subscribeOn(Schedulers.io())
      .map(VacancyStatusMapper(this))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(AdLoadingConsumer(this))
      .doOnSuccess(SearchResultConsumer(this))
      .doOnError(StateErrorConsumer(this))
      .subscribe({ }, { })
      .addToDisposables(disposables)

    otherRepository.getCheckAppMenu()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(HideConsumer(this))
      .doOnSuccess(AppMenuConsumer(this))
      .doOnError(ReportJobErrorHandler(this))
      .subscribe({ }, { })
      .addToDisposables(disposables)
  }

  fun updateSearchCondition() {
    // Snapshot taken before the menu selections are written back, so the search below runs only
    // when the condition differs from this copy.
    val sc = searchCondition.copy()
    Single.create<FindJobVacanciesData> {
      appMenu.value?.let {
        val location = joinSelectedValues(it.locations)
        // aa receives the selected location values joined by commas, and ab below receives the
        // selected job type values; with no menu loaded both keep their current values.
        searchCondition.aa = location
        val category = joinSelectedValues(it.jobType)
        searchCondition.ab = category
      }
      it.onSuccess(searchCondition)
    }.subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess { result: FindJobVacanciesData ->
        if (result != sc) {
          searchJobs()
        }
      }.doOnError(ErrorLogger)
      .subscribe()
      .addToDisposables(disposables)
  }

  fun resetSearch() {
    Timber.d("clearSearchCon")
    searchCondition = FindJobVacanciesData()
    conditionCount.value = 0
    locationCount.value = 0
    jobCategoryCount.value = 0
  }

  fun searchJobs() {
    // Only the previous search is disposed here; the initial menu and condition loads and any ad
    // tracking keep running.
    searchDisposable?.let { disposables.remove(it) }
    Timber.d("search JobVaca")
    // Every new search restarts from the first page.
    searchCondition.page = "1"
    jobListRepository.getJobVacancies(searchCondition)
      .subscribeOn(Schedulers.io())
      .map { it: Response<JobVacancies> ->
        it.body()?.let {
          it.data?.let {
            for (jobVacancy: JobVacancy in it) {
              jobVacancy.isViewed = historyStore.isViewed(jobVacancy.id)
              jobVacancy.isApplied = historyStore.isApplied(jobVacancy.id)
            }
          }
        }
        it
      }.observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(Consumer {
        // loading
        searchStatus.value = 201
      }).doOnSuccess { response: Response<JobVacancies> ->
        response.body()?.let {
          Timber.d("JobVacancies: %s", it.toString())

          Timber.d("JobVacancies bluekai: ${it.blueKaiParameter.toString()}")

          // A non-null message is treated as an error even when data is present.
          if (it.message != null) {
            // error
            searchStatus.value = 204
            return@let
          }

          // A null list and an empty list both end as 203, and neither touches the existing
          // results or counts.
          it.data?.also { ls ->
            if (ls.isEmpty()) {
              // no data
              searchStatus.value = 203
              return@doOnSuccess
            }
          } ?: kotlin.run {
            searchStatus.value = 203
            return@doOnSuccess
          }

          totalCount.value = it.total
          loggedIn = it.isLogin ?: false
          addBlueKaiParameters(it.blueKaiParameter)

          // Editing the list in place does not notify observers by itself, so refresh is called
          // after the list is refilled.
          this.jobVacancies.value!!.clear()
          this.jobVacancies.value!!.addAll(it.data!!)
          this.jobVacancies.refresh()
          // loaded
          searchStatus.value = 202
        }
      }.doOnError { e: Throwable ->
        e.printStackTrace()
        searchStatus.value = 204
      }.subscribe({ }, { })
      .also { searchDisposable = it }
      .addToDisposables(disposables)
  }

  /**
   * A comma-separated region or category is sent as separate puts under the same key, so "a,b"
   * makes two region puts. jobClassification is sent once as the whole string. Null or empty
   * values are skipped.
   */
  fun addBlueKaiParameters(parameters: JobDetailBlueKaiParameter) {
    if (!parameters.region.isNullOrEmpty()) {
      for (region in parameters.region.split(",")) {
        Timber.d("blueKai OracleMap.REGION $region")
        blueKai.put("region", region)
      }
    }

    if (!parameters.jobCategory.isNullOrEmpty()) {
      for (category in parameters.jobCategory.split(",")) {
        Timber.d("blueKai OracleMap.JOB_CATEGORY $category")
        blueKai.put("job_category", category)
      }
    }

    if (!parameters.jobClassification.isNullOrEmpty()) {
      blueKai.put("job classification", parameters.jobClassification)
      Timber.d("blueKai OracleMap.JOB_CLASSIFICATION ${parameters.jobClassification}")
    }
  }

  /**
   * Rebuilds each group's selection flags and count from ab. An empty ab splits to a single empty
   * string, so only an item whose value is empty would be marked.
   */
  fun syncJobCategorySelection() {
    val jobCategories = searchCondition.ab.split(",")
    Timber.d("cate $jobCategories")

    appMenu.value?.let {
      for (type in it.jobType) {
        type.count = 0

        for (data in type.list) {
          data.isSelected = jobCategories.contains(data.value)

          if (data.isSelected) {
            type.count += 1
          }
        }
      }
    }
  }

  /**
   * Same as syncJobCategorySelection, but it reads aa and sets the location groups.
   */
  fun syncLocationSelection() {
    val locations = searchCondition.aa.split(",")
    Timber.d("location $locations")
    appMenu.value?.let {
      for (type in it.locations) {
        type.count = 0

        for (data in type.list) {
          data.isSelected = locations.contains(data.value)

          if (data.isSelected) {
            type.count += 1
            Timber.d("select ${data.text} ")
          }
        }
      }
    }
  }

  /**
   * Only stores the text; no search starts until searchJobs or updateSearchCondition runs.
   */
  fun setKeyword(text: String) {
    searchCondition.ad = text
    keyword.value = text
  }

  /**
   * Reports the click without waiting for a result; the response and any error are only logged.
   */
  fun trackAdClick(adId: Int) {
    otherRepository.recordAdClick(adId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(TrackAdLogger, TrackAdErrorLogger)
      .addToDisposables(disposables)
  }

  fun loadAdImpressions(adId: Int) {
    otherRepository.countAdImpression(adId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(AdImpressionLogger, AdImpressionErrorLogger)
      .addToDisposables(disposables)
  }

  /**
   * Counts the entries in a comma list: "" gives 0, "a,b,c" gives 3, and "a," gives 2 because the
   * trailing empty part is counted.
   */
  fun countSelected(target: String): Int {
    return if (target.isEmpty()) {
      0
    } else {
      target.split(",").size
    }
  }

  /**
   * Flattens all groups, appends each selected value followed by a comma, then drops the final
   * comma, so selected values 1 and 3 become "1,3" and no selection gives "".
   */
  fun joinSelectedValues(list: java.util.ArrayList<ListDataType<Data>>): String {
    val buffer = StringBuilder("")

    val items = list.flatMap { it.list }
    for (item in items) {
      if (item.isSelected) buffer.append(item.value).append(",")
    }

    if (buffer.isNotEmpty()) buffer.deleteCharAt(buffer.lastIndex)

    Timber.d("condition $buffer")
    return buffer.toString()
  }

  override fun onCleared() {
    Timber.d("job viewModel clear ")
    // Also disposes the running search, since searchJobs adds its subscription to the same
    // container.
    disposables.clear()
  }

  /**
   * Only groups with a nonzero count are reset, which relies on the counts matching the flags as
   * the sync methods leave them. ab is left unchanged until updateSearchCondition rebuilds it from
   * the menu.
   */
  fun clearJobCategories() {
    if (appMenu.value == null) {
      return
    }
    appMenu.value!!.apply {
      val cates = jobType
      for (d in cates)
        if (d.count != 0) {
          for (cate in d.list) cate.isSelected = false
          d.count = 0
        }
    }

    clearEvent.value = ClearTarget.CLEAN_CATEGORY
    jobCategoryCount.value = 0
  }

  /**
   * Location version of clearJobCategories: it clears the flags and counts of the location groups,
   * emits CLEAN_LOCATION and zeroes locationCount.
   */
  fun clearLocations() {
    if (appMenu.value == null) {
      return
    }
    appMenu.value!!.apply {
      val locations = locations
      for (d1 in locations)
        if (d1.count != 0) {
          for (location in d1.list) location.isSelected = false
          d1.count = 0
        }
    }

    clearEvent.value = ClearTarget.CLEAN_LOCATION
    locationCount.value = 0
  }

  /**
   * Adds up the per-group counts; it throws if appMenu has not loaded yet.
   */
  fun updateJobCategoryCount() {
    var count = 0

    appMenu.value!!.jobType.onEach { count += it.count }
    jobCategoryCount.value = count
  }

  /**
   * Adds the comma entries of eleven condition fields, so an empty field adds nothing and "x,y"
   * adds 2.
   */
  fun updateConditionCount() {
    var count = 0
    count += countSelected(searchCondition.ai)
    count += countSelected(searchCondition.an)
    count += countSelected(searchCondition.ap)
    count += countSelected(searchCondition.al)
    count += countSelected(searchCondition.ag)
    count += countSelected(searchCondition.`as`)
    count += countSelected(searchCondition.ak)
    count += countSelected(searchCondition.ak_min)
    count += countSelected(searchCondition.ak_max)
    count += countSelected(searchCondition.ah)
    count += countSelected(searchCondition.af)
    conditionCount.value = count
  }

  /**
   * Adds up the location group counts; like updateJobCategoryCount, it needs appMenu to be loaded.
   */
  fun updateLocationCount() {
    var count = 0

    appMenu.value!!.locations.onEach { count += it.count }

    locationCount.value = count
  }

  /**
   * These stateless consumers only log, so a single object of each is shared by every
   * subscription.
   */
  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Timber.d("last exp $t")
    }
  }

  private object AdImpressionLogger : Consumer<Response<AdImpressionCount>> {
    override fun accept(apiResponse: Response<AdImpressionCount>) {
      apiResponse.body()?.let {
        Timber.d("myViewDataJob " + it.success)
      }
    }
  }

  private object AdImpressionErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Timber.d("myViewDataJob $t")
    }
  }

  private object TrackAdLogger : Consumer<Response<TrackAD>> {
    override fun accept(response: Response<TrackAD>) {
      response.body()?.let {
        Timber.d("myViewDataJob " + it.isSuccess)
      }
    }
  }

  private object TrackAdErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Timber.d("myViewDataJob $t")
    }
  }

  /**
   * Sent through clearEvent to tell the observer which menu section was just cleared.
   */
  enum class ClearTarget {
    CLEAN_LOCATION,
    CLEAN_CATEGORY
  }
}
