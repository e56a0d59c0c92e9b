package jobmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.collections.MarkerManager
import enums.CameraMoveReason
import tw.com.ixralor.view.jobMap.JobMapActivity

/**
 * The job map once Google Maps is ready: a marker tap shows its card, a drag of the user searches
 * the area that stays in view (as does the first stop), and the camera starts at the last place (else Taipei Main Station).
 */
class MapReadyCallback(private val activity: JobMapActivity) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        activity.mMap = map
        activity.isMapReady = true
        val viewModel = activity.getViewModel()
        val collection = MarkerManager(map).newCollection()
        collection.setOnMarkerClickListener { marker ->
            val position = marker.tag.toString().toIntOrNull() ?: -1
            if (position >= 0) activity.binding.vpJobMapSliderJob.currentItem = position
            true
        }
        activity.markerCollection = collection
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) viewModel.cameraMoveReason = CameraMoveReason.REASON_GESTURE
        }
        map.setOnCameraIdleListener {
            if (viewModel.cameraMoveReason == CameraMoveReason.REASON_GESTURE || viewModel.jobVacancies.value == null) {
                val area = map.projection.visibleRegion.latLngBounds
                viewModel.bounds = area.southwest to area.northeast
                viewModel.searchJobVacancies()
            }
        }
        activity.moveCamera(activity.lastLatLng ?: activity.defaultLatLng, false, activity.getCameraZoom())
        ObserverCallback(activity, 2).invoke(viewModel.jobMapCities.value)
        ObserverCallback(activity, 7).invoke(viewModel.mapMarkers.value)
    }
}
