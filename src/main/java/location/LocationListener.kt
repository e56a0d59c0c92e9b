/*
 * Gets the device's last known position for the job map, asking for location permission when it is
 * missing. requestLocation checks hasPermission first. Without permission, it prompts through the
 * activity's launcher at most once per instance. With permission, it reads a stored fix and hands
 * it to onLocation.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.view.jobMap.JobMapActivity

/**
 * The job map's device place: with a location permission, hands the last known place to onLocation;
 * without one, shows message (if any) and asks for the permission once.
 */
class LocationListener(private val activity: JobMapActivity, private val onLocation: (Any?) -> Unit) {
    /**
     * Set by the caller before requestLocation; if left empty, no toast is shown.
     */
    var message: String = ""
    private var asked = false

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (!hasPermission()) {
            // asked is never reset, so after the first prompt, later calls without permission
            // return at once.
            if (asked) return
            asked = true
            if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            activity.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        // GPS is tried before network. If neither provider has a stored fix, onLocation is not
        // called at all.
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        onLocation(location)
    }

    companion object {
        @JvmStatic
        fun hasPermission(): Boolean =
            ContextCompat.checkSelfPermission(FindJobApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(FindJobApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
