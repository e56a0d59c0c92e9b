package safetyreport

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager

/** The editor's "where am I": puts the device's last known position into the interview address while it is empty. */
class CurrentPlaceHelper(private val fragment: SafetyReportEditFragment) {
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val manager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
            .mapNotNull { manager.getLastKnownLocation(it) }
            .firstOrNull() ?: return
        val address = fragment.binding?.etInterviewAddress ?: return
        if (address.text.isNullOrEmpty()) address.setText("${location.latitude},${location.longitude}")
    }
}
