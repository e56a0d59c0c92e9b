package listener

import android.content.Intent
import callback.IntentLauncher
import callback.OnSearchResultItemSelected
import tw.com.ixralor.view.job.JobFilterNewActivity
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/**
 * Picks in a menu's list, told apart by a case number. Case 1: a station of the MRT menu's line
 * list. Case 2: a menu field of the job filter opens its menu through the filter's launcher. Case 4:
 * the student leadership edit page's description opens the long input through the page's launcher.
 */
class ValueChangeListener(private val host: Any, private val listenerCase: Int) : OnSearchResultItemSelected, IntentLauncher {
    override fun onItemSelected(value: String, text: String) {
        if (listenerCase == 1) (host as MRTMenuActivity).onItemSelected(value, text)
    }

    override fun launchIntent(intent: Intent, fieldName: String) {
        if (listenerCase == 2) (host as JobFilterNewActivity).filterLauncher.launch(intent)
        if (listenerCase == 4) (host as ResumeStudentChiefEditActivity).resultLauncher.launch(intent)
    }
}
