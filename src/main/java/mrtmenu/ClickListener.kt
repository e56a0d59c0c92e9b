package mrtmenu

import android.app.Activity
import android.content.Intent
import android.view.View
import menulayout.MRTMenuLayoutType
import tw.com.ixralor.R
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity

/**
 * Clicks of the MRT menu, told apart by a case number: 0 back and 3 search back step back one layer,
 * 1 shows the selection summary, 2 clears the search field, 4 closes, 5/6 (OK) return the picks.
 */
class ClickListener(private val activity: MRTMenuActivity, private val clickCase: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickCase) {
            0, 3 -> activity.onBackPressed()
            1 -> {
                activity.binding.rvSelectionSummary.visibility = View.VISIBLE
                activity.setLayoutMode(MRTMenuLayoutType.BACK)
            }
            2 -> activity.binding.inputET.setText("")
            4 -> {
                activity.finish()
                activity.overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
            }
            5, 6 -> {
                // Codes joined by "," and texts by "、", the forms the screen reads back from its extras
                val picks = activity.getDefaultData()
                val intent = Intent()
                intent.putExtra("value", picks.joinToString(",") { it.value })
                intent.putExtra("text", picks.joinToString("、") { it.text })
                intent.putExtra("fieldName", activity.fieldName)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                activity.overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
            }
        }
    }
}
