package gw

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags.PersonalityTagsActivity

/**
 * A tap on a tag of the picker's tab (0 personality, 1 attitude): a selected tag is dropped, another
 * one is added while fewer than six tags of both kinds are selected.
 */
class TagSelectListener(val activity: PersonalityTagsActivity, val tabIndex: Int) : (Data) -> Unit {
    override fun invoke(tag: Data) {
        val map = if (tabIndex == 0) activity.personalityTagMap else activity.attitudeTagMap
        val adapter = if (tabIndex == 0) activity.personalityAdapter else activity.attitudeAdapter
        if (map.containsKey(tag.value)) {
            map.remove(tag.value)
        } else if (activity.personalityTagMap.size + activity.attitudeTagMap.size >= MAX_TAGS) {
            android.widget.Toast.makeText(activity, activity.getString(R.string.utilsMenuMaxSelection, MAX_TAGS), android.widget.Toast.LENGTH_SHORT).show()
            return
        } else {
            map[tag.value] = tag.text
        }
        adapter.notifyDataSetChanged()
        activity.updateCountText()
        activity.updateConfirmEnabled()
    }

    companion object {
        const val MAX_TAGS = 6
    }
}
