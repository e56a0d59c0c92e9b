/*
 * Lets the user pick tags from two groups, personality and attitude, each shown as wrapping rows
 * in its own list. The starting selection comes from the intent extras as comma-separated ids and
 * 、-separated texts. It is split into two id-to-text maps, which are handed to the adapters. Those
 * maps drive the count text and the confirm button, and buildSelectedTags joins them back into the
 * same two string formats.
 */
package tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags

import android.annotation.SuppressLint
import android.os.Bundle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import ew.HeaderListener
import gw.TagButtonListener
import gw.TagSelectListener
import i6.ActivityNavigator
import lp.PersonalityTagsBinding
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.view.CheckAPIActivity
import vu.TagAdapters
import zp.AppConfigHolder
import java.util.HashMap

@SuppressLint("NotifyDataSetChanged")
class PersonalityTagsActivity : CheckAPIActivity() {
    lateinit var binding: PersonalityTagsBinding

    val checkAppMenu: CheckAppMenu? = AppConfigHolder.appMenu
    val personalityAdapter by lazy(TagAdapters::personality)
    val attitudeAdapter by lazy(TagAdapters::attitude)

    /**
     * Maps a selected tag id to its display text; together with attitudeTagMap this is the
     * selection read by the count text, the confirm button and buildSelectedTags.
     */
    val personalityTagMap = HashMap<String, String>()
    val attitudeTagMap = HashMap<String, String>()

    var fieldName = ""
    var selectedValues = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalityTagsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initRootView(binding.root)
        val bundle = intent.extras
        if (bundle != null) {
            fieldName = bundle.getString("fieldName") ?: ""
            selectedValues = bundle.getString("value") ?: ""
            val selectedTexts = bundle.getString("text") ?: ""

            // The id at each position of the comma split is paired with the text at the same
            // position of the 、 split; an empty extra splits into one empty id, which the
            // isNotEmpty check skips, leaving both maps empty.
            val values = selectedValues.split(",")
            val texts = selectedTexts.split("、")
            // ids below 28 are personality tags, the rest are attitude tags
            values.indices.forEach {
                if (values[it].isNotEmpty()) {
                    if (values[it].toInt() < 28) {
                        personalityTagMap[values[it]] = texts[it]
                    } else {
                        attitudeTagMap[values[it]] = texts[it]
                    }
                }
            }
            // The selection is set before the tags and before the lists are attached; without
            // extras this block is skipped, so the count text and confirm state are not set here.
            personalityAdapter.selected = personalityTagMap
            attitudeAdapter.selected = attitudeTagMap
            updateCountText()
            updateConfirmEnabled()
        }

        // checkAppMenu is read once when the activity is built; when it is null the adapters keep
        // the tags they start with.
        if (checkAppMenu != null) {
            personalityAdapter.tags = checkAppMenu.personalityTags
            attitudeAdapter.tags = checkAppMenu.attitudeTags
        }

        // A ROW flexbox layout wraps tags onto new lines, and each list needs its own manager
        // because one layout manager serves only one RecyclerView.
        FlexboxLayoutManager(this).apply {
            setFlexDirection(FlexDirection.ROW)
            personalityAdapter.listener = TagSelectListener(this@PersonalityTagsActivity, tabIndex = 0)
            binding.rvPersonality.layoutManager = this
            binding.rvPersonality.adapter = personalityAdapter
        }

        FlexboxLayoutManager(this).apply {
            setFlexDirection(FlexDirection.ROW)
            attitudeAdapter.listener = TagSelectListener(this@PersonalityTagsActivity, tabIndex = 1)
            binding.rvAttitude.layoutManager = this
            binding.rvAttitude.adapter = attitudeAdapter
        }

        binding.tvCount.setOnClickListener(TagButtonListener(this, tag = 0))
        binding.btnConfirm.setOnClickListener(TagButtonListener(this, tag = 1))
        binding.headerView.setHeaderInterface(HeaderListener(this, tag = 2))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityNavigator.navigateBack(this)
    }

    fun updateCountText() {
        // Shows the combined size of both maps, so 2 personality and 1 attitude tag give 3.
        binding.tvCount.text = String.format(
            getString(R.string.utilsMenuOkMaxSelSix),
            personalityTagMap.size + attitudeTagMap.size,
        )
    }

    fun updateConfirmEnabled() {
        // Enabled once either group holds at least one tag.
        binding.btnConfirm.isEnabled = if (personalityTagMap.isEmpty() && attitudeTagMap.isEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * Personality entries come first, then attitude entries, each in HashMap iteration order
     * rather than selection order. For {3=A} and {30=B} the loops build "3,30," and "A、B、", and
     * trimming gives ("3,30", "A、B"); with nothing selected both strings stay empty.
     */
    fun buildSelectedTags(): Pair<String, String> {
        var value = ""
        var text = ""
        personalityTagMap.forEach { (k, v) ->
            value += "$k,"
            text += "$v、"
        }
        attitudeTagMap.forEach { (k, v) ->
            value += "$k,"
            text += "$v、"
        }
        if (value.contains(",")) {
            value = value.dropLast(1)
        }
        if (text.contains("、")) {
            text = text.dropLast(1)
        }
        return Pair(value, text)
    }

    companion object {
        const val defaultCode = 0
    }
}
