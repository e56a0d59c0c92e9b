/*
 * Drives the job map. It keeps the current search condition, turns it into form fields, and loads
 * both the per-city job counts and the jobs inside the visible area through accountForm and
 * folderApi. Replies land on the main thread, and once both lists are present updateMarkers pairs
 * each job with its city's coordinates. Collecting and uncollecting go through
 * FollowDataSourceImpl and, on success, also update CheckVersionManager's local record and the job
 * object itself. Each request subscription is added to disposables and disposed in onCleared.
 */
package viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.follow.remote.FollowDataSourceImpl
import app.version2.CheckVersionManager
import com.google.android.gms.maps.model.LatLng
import enums.CameraMoveReason
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import member.UserManager
import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.model.data.requestParameter.FollowData
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.JobMapCitiesData
import tw.com.ixralor.model.data.responseData.JobVacancy

/**
 * The job map (JobMapActivity): the search condition, the job count of each city (getJobCountOfMap),
 * the jobs of the map area (getJobsOfMap) and their markers, collecting a job, the device's place.
 */
class JobMapViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val followDataSource = FollowDataSourceImpl(null, null, 3)

    var findJobVacanciesData = FindJobVacanciesData()
    var cameraMoveReason = CameraMoveReason.DEFAULT
    /**
     * Read from UserManager on each access, so it follows sign-in changes without a refresh.
     */
    val isLogin: Boolean
        get() = UserManager.instance.userInfo.isLogin

    val isLoading = MutableLiveData<Boolean>()
    val jobVacancies = MutableLiveData<List<JobVacancy>>()
    val jobMapCities = MutableLiveData<List<JobMapCitiesData>>()
    val errorMessage = MutableLiveData<String>()
    val collectResult = MutableLiveData<JobVacancy>()
    val cancelCollectResult = MutableLiveData<JobVacancy>()
    val myLocation = MutableLiveData<LatLng>()
    /** Where each job of jobVacancies sits: its city's place, with the job's list position. */
    val mapMarkers = MutableLiveData<List<Pair<LatLng, Int>>>()
    val keyword = MutableLiveData<String>()

    /** The visible map area (south-west, north-east); null until the map reports it. */
    var bounds: Pair<LatLng, LatLng>? = null

    /** The device's last known place, if a location permission is held. */
    @SuppressLint("MissingPermission")
    fun initLocation() {
        // Returns without posting when the location service is missing, so myLocation keeps its
        // old value.
        val manager = FindJobApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = try {
            // GPS is tried first, and the network provider only when GPS has no last fix; neither
            // call asks for a new fix.
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            // Without a granted permission the call throws, and that case is treated like having
            // no fix.
            null
        } ?: return
        myLocation.value = LatLng(location.latitude, location.longitude)
    }

    fun resetSearch() {
        // Starts a fresh condition and clears the keyword shown on the page.
        findJobVacanciesData = FindJobVacanciesData()
        keyword.value = ""
    }

    fun updateSearchCondition(data: FindJobVacanciesData) {
        // Replaces the condition and shows its ad value as the keyword. setSearchCondition does
        // the same without touching keyword, and refreshCondition later pushes the stored ad to
        // it.
        findJobVacanciesData = data.copy()
        keyword.value = data.ad
    }

    fun setSearchCondition(data: FindJobVacanciesData) {
        findJobVacanciesData = data.copy()
    }

    fun refreshCondition() {
        keyword.value = findJobVacanciesData.ad
    }

    /** Searches the area (codes, labels) picked on the search screen. */
    fun searchByArea(area: Pair<String, String>) {
        // aa gets the area codes and aaText the labels, then both lists are reloaded. The two
        // requests run side by side, so updateMarkers runs after each one and builds markers only
        // when both lists are present.
        findJobVacanciesData.aa = area.first
        findJobVacanciesData.aaText = area.second
        loadJobMapCities()
        searchJobVacancies()
    }

    private fun conditionFields(): Map<String, String> = with(findJobVacanciesData) {
        // Each condition property goes out under the same name; `as` is backticked only because it
        // is a Kotlin keyword.
        mapOf("aa" to aa, "ab" to ab, "ad" to ad, "ai" to ai, "an" to an, "ap" to ap, "al" to al, "ag" to ag, "as" to `as`,
            "ak" to ak, "ak_min" to ak_min, "ak_max" to ak_max, "ah" to ah, "af" to af)
    }

    /** The job count of each city for the condition. */
    fun loadJobMapCities() {
        // No loading flag is set here; only searchJobVacancies drives isLoading.
        accountForm("jobSearch", "getJobCountOfMap", conditionFields())
            .flatMap { folderApi.getJobCountOfMap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // A reply without a body reports its status code, so a 500 becomes "HTTP 500", and
                // the city list is left as it was.
                if (body == null) errorMessage.value = "HTTP ${response.code()}" else {
                    jobMapCities.value = body.data
                    updateMarkers()
                }
            }, { errorMessage.value = it.message ?: "" })
            .addTo(disposables)
    }

    /** The jobs of the condition inside the visible map area (all of them until the map reports its area). */
    fun searchJobVacancies() {
        val fields = conditionFields().toMutableMap()
        // With bounds known, the area limits are added as decimal strings. For example, south-west
        // (25.0, 121.5) and north-east (25.1, 121.6) give lat_min 25.0, lat_max 25.1, lng_min
        // 121.5 and lng_max 121.6. Without bounds, the condition alone decides the jobs.
        bounds?.let { (sw, ne) ->
            fields["lat_min"] = sw.latitude.toString(); fields["lat_max"] = ne.latitude.toString()
            fields["lng_min"] = sw.longitude.toString(); fields["lng_max"] = ne.longitude.toString()
        }
        accountForm("jobSearch", "getJobsOfMap", fields)
            .flatMap { folderApi.getJobsOfMap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body == null) {
                    errorMessage.value = "HTTP ${response.code()}"
                    return@subscribe
                }
                val history = CheckVersionManager.Holder.instance
                // A body with no data becomes an empty list, which is still posted, so the markers
                // empty too.
                val jobs = body.data ?: arrayListOf()
                // The viewed and collected marks come from the local record in
                // CheckVersionManager, not from the reply. They are set before posting, so the
                // first render already shows them.
                jobs.forEach {
                    it.isViewed = history.isViewed(it.id)
                    it.isCollecting = history.isCollected(it.id)
                }
                jobVacancies.value = jobs
                updateMarkers()
            }, { errorMessage.value = it.message ?: "" })
            .addTo(disposables)
    }

    /** A job is placed at the city its area starts with. */
    private fun updateMarkers() {
        val cities = jobMapCities.value ?: return
        val jobs = jobVacancies.value ?: return
        // Jobs whose area matches no city get no marker, yet each pair keeps the job's own index:
        // if job 1 of three has no city, the markers hold indexes 0 and 2. The non-empty check
        // stops a blank city name from matching every job, since any string starts with an empty
        // one. The first match in city order wins.
        mapMarkers.value = jobs.mapIndexedNotNull { index, job ->
            cities.firstOrNull { it.cityName.isNotEmpty() && job.jobArea.startsWith(it.cityName) }?.let { LatLng(it.lat, it.lng) to index }
        }
    }

    fun collectJob(job: JobVacancy) {
        followDataSource.collect(FollowData(id = job.id.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.body()?.success == true) {
                    // The job object itself is flipped, so any list holding it sees the new state,
                    // and the local record is updated to match before collectResult fires.
                    job.isCollecting = true
                    CheckVersionManager.Holder.instance.collectJob(job.id)
                    collectResult.value = job
                } else {
                    // A refusal without a body posts an empty message.
                    errorMessage.value = response.body()?.message ?: ""
                }
            }, { errorMessage.value = it.message ?: "" })
            .addTo(disposables)
    }

    fun cancelCollectJob(job: JobVacancy) {
        followDataSource.uncollect(FollowData(id = job.id.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.body()?.success == true) {
                    // Mirrors collectJob: clears the flag and the local record, then posts to
                    // cancelCollectResult.
                    job.isCollecting = false
                    CheckVersionManager.Holder.instance.uncollectJob(job.id)
                    cancelCollectResult.value = job
                } else {
                    errorMessage.value = response.body()?.message ?: ""
                }
            }, { errorMessage.value = it.message ?: "" })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes any requests still pending, collects and uncollects included.
        disposables.clear()
    }
}
