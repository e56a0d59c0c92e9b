package pe

import android.app.Activity
import android.content.Intent
import android.view.View
import tw.com.ixralor.R
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity

/**
 * The two-list menu's OK button: returns the picks (codes joined by ",", texts by "、", the forms
 * the screen reads back from its extras) with the field name, also as the tag the wanted-job page reads, and closes.
 */
class OkClick(private val activity: UtilsMenuTwoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val picks = activity.selectedItems.entries.filter { it.key.isNotEmpty() }
        val intent = Intent()
        intent.putExtra("value", picks.joinToString(",") { it.key })
        intent.putExtra("text", picks.joinToString("、") { it.value })
        intent.putExtra("fieldName", activity.fieldName)
        intent.putExtra("tag", activity.fieldName)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        activity.overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
    }
}
