package gw

import android.app.Activity
import android.content.Intent
import android.view.View
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags.PersonalityTagsActivity

/**
 * The picker's buttons: 0 the count text on the confirm button, 1 the confirm button. Both hand the
 * selected tags back ("value" ids joined by ",", "text" joined by "、", under the field name) and close.
 */
class TagButtonListener(val activity: PersonalityTagsActivity, val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (tag == 0 && !activity.binding.btnConfirm.isEnabled) return
        val (value, text) = activity.buildSelectedTags()
        val data = Intent()
        data.putExtra("fieldName", activity.fieldName)
        data.putExtra("value", value)
        data.putExtra("text", text)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
        ActivityNavigator.navigateBack(activity)
    }
}
