package nr

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import tr.TransportationFragment

/** Finds the transport search's coordinates: from an address (geocoding) or from the device's last known place. */
class LocationListener(private val fragment: TransportationFragment) {

    fun geocode(address: String) {
        val context = fragment.context ?: return
        val found = try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocationName(address, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return
        fragment.bcLat = found.latitude.toString()
        fragment.bcLng = found.longitude.toString()
    }

    /** Called once a location permission is held. */
    @SuppressLint("MissingPermission")
    fun startLocating() {
        val manager = fragment.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        fragment.bcLat = location.latitude.toString()
        fragment.bcLng = location.longitude.toString()
    }
}
