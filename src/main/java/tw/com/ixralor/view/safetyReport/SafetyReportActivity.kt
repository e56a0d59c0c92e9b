/*
 * Hosts the safety report screens. Based on the intent extras "page" and "recordId", it shows
 * either the edit fragment or the share fragment in one container, sliding it in from the bottom.
 * Each of the two fragments is created once per activity. Each gets the intent extras as arguments
 * and this activity as parentActivity, so openPage can later swap between them. When a permission
 * result arrives and a location permission is held, the edit fragment's cpHelper is asked for a
 * location.
 */
package tw.com.ixralor.view.safetyReport

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.FindJobApplication
import databinding.ActivitySafetyReportBinding
import factory.ViewModelFactory
import safetyreport.HeaderInterface
import safetyreport.PageType
import safetyreport.SafetyReportEditFragment
import safetyreport.SafetyReportShareFragment
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.SafetyReportViewModel

class SafetyReportActivity : CheckAPIActivity(), HeaderInterface {
    lateinit var binding: ActivitySafetyReportBinding
    val shareFragment = SafetyReportShareFragment()
    val editFragment = SafetyReportEditFragment()

    var recordId = ""
    var page = ""

    /**
     * An empty recordId leaves the fragment's previously set recordId in place rather than
     * clearing it. Any other PageType value does nothing.
     */
    fun openPage(page: PageType, recordId: String = "") {
        when (page) {
            PageType.SAFETY_REPORT_EDIT -> {
                if (recordId.isNotEmpty()) {
                    editFragment.recordId = recordId
                }
                showFragment(editFragment)
            }

            PageType.SAFETY_REPORT_SHARE -> {
                if (recordId.isNotEmpty()) {
                    shareFragment.recordId = recordId
                }
                showFragment(shareFragment)
            }

            else -> {

            }
        }
    }

    /**
     * Because replace is used, only one of the two fragments sits in fcvSafeReportInfo at a time.
     * commit only schedules the transaction, so the fragment is not yet attached when this
     * returns.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(R.anim.bottom_in, R.anim.no_change)
            replace(R.id.fcvSafeReportInfo, fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned ViewModel is not kept. The call only creates the SafetyReportViewModel
        // through the factory in this activity's store.
        ViewModelProvider(
            viewModelStore, ViewModelFactory.instance, defaultViewModelCreationExtras
        )[SafetyReportViewModel::class.java]
        binding = ActivitySafetyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyle(binding.root, R.color.dark_blue_700_40)
        // A missing key becomes an empty string. With no extras at all, both fields stay empty.
        intent.extras?.run {
            page = getString("page") ?: ""
            recordId = getString("recordId") ?: ""
            getString("jobId")
        }
        binding.header.setHeaderInterface { finish() }

        // Both fragments receive the same Bundle instance.
        editFragment.arguments = intent.extras
        shareFragment.arguments = intent.extras

        editFragment.parentActivity = this
        shareFragment.parentActivity = this

        // For example, recordId "0" with page "share" opens edit, and page "edit" opens edit
        // whatever the recordId. Every other combination, including no extras, opens share.
        if (recordId == "0" || page == "edit") {
            showFragment(editFragment)
        } else {
            if (recordId.isNotEmpty()) {
                shareFragment.recordId = recordId
            }
            showFragment(shareFragment)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This checks the current grant state of either location permission, not grantResults, so
        // a result for any request code can trigger it. A null cpHelper skips the call.
        if (ContextCompat.checkSelfPermission(
                FindJobApplication.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                FindJobApplication.getAppContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            editFragment.cpHelper?.requestLocation()
        }
    }
}
