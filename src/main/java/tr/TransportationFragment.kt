/*
 * The bc fields hold the picker's current state. They start from the fragment arguments, are
 * changed by the area menu's result and by the address typed in, and are read on confirm. Confirm
 * sends its result through listener, which must be set by the host. An empty area or address stops
 * confirm with a toast. A changed area or address clears the coordinates, so stale ones never go
 * out with a new place.
 */
package tr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.main.fragment.BaseAnalyticsFragment
import callback.IntentLauncher
import lp.LocationFieldsBinding
import nr.LocationListener
import tw.com.ixralor.R
import ur.ApiMapOperator

/**
 * The location picker's transport page: an area (picked on the two-list menu) and an address. On
 * confirm the coordinates are looked up when unknown, the search joins the history and goes back
 * to the caller as the bc condition (bc = the address).
 */
class TransportationFragment : BaseAnalyticsFragment(), IntentLauncher {
    @JvmField var listener: ApiMapOperator? = null
    @JvmField var locationListener: LocationListener? = null
    @JvmField var binding: LocationFieldsBinding? = null
    @JvmField var bcArea = ""
    @JvmField var bcAreaText = ""
    @JvmField var bcAddress = ""
    @JvmField var bcLat = ""
    @JvmField var bcLng = ""

    /**
     * Registering in a property initializer satisfies the rule that activity-result launchers are
     * registered before the fragment is started.
     */
    private val menuLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // If the menu was cancelled or returned no data, the current area is kept.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        bcArea = data.getStringExtra("value").orEmpty()
        bcAreaText = data.getStringExtra("text").orEmpty()
        // The old coordinates belonged to the previous area, so they are cleared and confirm will
        // geocode again.
        bcLat = ""
        bcLng = ""
        binding?.areaField?.setText(bcAreaText)
        binding?.areaField?.setValue(bcArea)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fields = LocationFieldsBinding.inflate(inflater, container, false)
        binding = fields
        locationListener = LocationListener(this)
        // Without arguments every bc field stays "", so confirm will ask for an area.
        arguments?.let {
            bcArea = it.getString("bcArea").orEmpty()
            bcAreaText = it.getString("bcAreaText").orEmpty()
            bcAddress = it.getString("bc").orEmpty()
            bcLat = it.getString("bcLat").orEmpty()
            bcLng = it.getString("bcLng").orEmpty()
        }
        fields.areaField.setText(bcAreaText)
        fields.areaField.setValue(bcArea)
        // The fragment is handed to the area field. Its requests to open the menu arrive in
        // launchIntent.
        fields.areaField.setInterfaceValueGet(this)
        fields.addressField.value = bcAddress
        fields.tvLocationFieldsConfirm.setOnClickListener { confirm(fields) }
        return fields.rootView
    }

    /**
     * fieldName is not used. Every launch goes to menuLauncher, whose callback updates the area.
     */
    override fun launchIntent(intent: Intent, fieldName: String) {
        menuLauncher.launch(intent)
    }

    private fun confirm(fields: LocationFieldsBinding) {
        val address = fields.addressField.value.trim()
        // For example, if the stored address "A Rd 1" had coordinates and the user now enters "A
        // Rd 2", the coordinates are cleared so geocode runs again.
        if (address != bcAddress) {
            bcLat = ""
            bcLng = ""
        }
        bcAddress = address
        if (bcArea.isEmpty() || bcAddress.isEmpty()) {
            listener?.showToast(getString(R.string.utilsMenuTwoNeedArea))
            return
        }
        if (bcLat.isEmpty() || bcLng.isEmpty()) {
            // The area text is put in front of the address so the lookup has the full place,
            // matching the history label.
            locationListener?.geocode(bcAreaText + bcAddress)
        }
        SecondaryFragment.save(requireContext(), SecondaryFragment.Place(bcArea, bcAreaText, bcAddress, bcLat, bcLng))
        // The four empty strings fill positional parameters of returnTransportationResult.
        // fieldName is echoed back from the arguments, or "" if absent.
        listener?.returnTransportationResult(arguments?.getString("fieldName").orEmpty(), bcArea, bcAreaText, bcAddress, "", "", "", "", bcLat, bcLng)
    }

    override fun onVisibleResume() {
    }
}
