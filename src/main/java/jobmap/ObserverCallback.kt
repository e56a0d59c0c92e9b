/*
 * Feeds each observed value of the job map screen into the activity. The case number fixed at
 * construction chooses the work, so one instance serves one value. Each case casts the untyped
 * value to its own type, and a null list or place returns before any change. Job markers find
 * their jobs by position in the adapter's current list, so a marker whose position has no card
 * there is skipped.
 */
package jobmap

import android.app.Dialog
import android.location.Location
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import enums.CameraMoveReason
import i6.ActivityNavigator
import tw.com.ixralor.model.data.responseData.JobMapCitiesData
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.jobMap.JobMapActivity

/**
 * JobMapActivity's observers: 0 loading, 1 the area's jobs (cards), 2 city counts (city markers),
 * 3 error, 4 collected, 5 uncollected, 6 the device's place, 7 job markers, 8 keyword,
 * 9 a place found by the location helper.
 */
class ObserverCallback(private val activity: JobMapActivity, private val case: Int) : (Any?) -> Unit {
    /**
     * Kept per instance, so only the instance that showed the dialog can dismiss it; it is built
     * on the first true and reused after that.
     */
    private var loadingDialog: Dialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val viewModel = activity.getViewModel()
        when (case) {
            0 -> if (value == true) {
                if (loadingDialog == null) loadingDialog = ActivityNavigator.createLoadingDialog(activity)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
            1 -> {
                // A null list leaves the cards as they are.
                val jobs = value as List<JobVacancy>? ?: return
                activity.clearMapState()
                activity.getJobMapAdapter().submitList(jobs)
                // An empty area hides the card pager.
                activity.binding.vpJobMapSliderJob.visibility = if (jobs.isEmpty()) View.GONE else View.VISIBLE
            }
            2 -> {
                // Before the map exists nothing is drawn; MapReadyCallback replays this case with
                // the current cities once the map is ready.
                val map = activity.getGoogleMap() ?: return
                for (city in value as List<JobMapCitiesData>? ?: return) {
                    // City markers go on the map itself at z-index 10, below the job markers at
                    // 20.
                    map.addMarker(MarkerOptions().position(LatLng(city.lat, city.lng)).icon(activity.createMarkerIcon(city, false)).zIndex(10f))
                }
            }
            3 -> if (!(value as String?).isNullOrEmpty()) Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            4 -> {
                activity.getJobMapAdapter().notifyItemChanged(activity.collectJobPosition)
                activity.openCollectFolder((value as JobVacancy).id.toString())
            }
            5 -> activity.getJobMapAdapter().notifyItemChanged(activity.collectJobPosition)
            6 -> {
                val place = value as LatLng? ?: return
                activity.lastLatLng = place
                // Overwrites a pending gesture reason, so the idle after this move searches only
                // if no jobs have loaded yet.
                viewModel.cameraMoveReason = CameraMoveReason.REASON_MY_LOCATION
                activity.moveCamera(place, true)
            }
            7 -> {
                val collection = activity.markerCollection ?: return
                collection.clear()
                val jobs = activity.getJobMapAdapter().currentList
                for ((place, position) in value as List<Pair<LatLng, Int>>? ?: return) {
                    val job = jobs.getOrNull(position) ?: continue
                    // The tag holds the card position, which the marker tap listener reads back to
                    // move the pager.
                    collection.addMarker(MarkerOptions().position(place).icon(activity.createMarkerIcon(job, position == activity.selectedIndex)).zIndex(20f))
                        .tag = position
                }
            }
            8 -> activity.binding.tvKeyword.text = value as String? ?: ""
            9 -> {
                val location = value as Location? ?: return
                viewModel.myLocation.value = LatLng(location.latitude, location.longitude)
            }
        }
    }
}
