/*
 * Shows the resume's bonus content in three lists, intro, bonus and tip, each with its own
 * ResumeBonusAdapter sharing one click callback. After the resume id is read from the intent, load
 * fills infoLiveData and archivesLiveData, which ObserverCallback renders into the binding.
 * Tapping an intro entry opens BigInputActivity set up for that intro type, and the screen reloads
 * whenever that activity returns. Dismissing the AI autobiography tip hides it at once and stores
 * false in preferences.
 */
package tw.com.ixralor.view.resumeBear.resumeBonus

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import bonus.ClickCallback
import bonus.ObserverCallback
import bonus.ResumeBonusAdapter
import databinding.ResumeBonusBinding
import xf.setOnClickAction
import header.HeaderListener
import intro.IntroType
import i6.ActivityNavigator
import ve.PreferenceProperty
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.resumeBear.utlis.BigInputActivity
import viewmodel.BonusViewModel

class ResumeBonusActivity : CheckAPIActivity() {
    private var loadingDialog: Dialog? = null
    private var introAdapter: ResumeBonusAdapter? = null
    private var bonusAdapter: ResumeBonusAdapter? = null
    private var tipAdapter: ResumeBonusAdapter? = null
    private lateinit var binding: ResumeBonusBinding
    private val viewModel: BonusViewModel by viewModels()
    /**
     * Delegated to PreferenceProperty under "client" / "showAiAutobiographyBonusTips", defaulting
     * to true until the user dismisses the tip.
     */
    private var showAiAutobiographyTips: Boolean by PreferenceProperty(
            "client", "showAiAutobiographyBonusTips", true
    )
    /**
     * Declared as a property so it is registered before the activity is started. Any result,
     * including a cancel, triggers a reload.
     */
    private val bigInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        viewModel.load()
    }
    /**
     * The left header action closes the screen with its exit animation, and the right action does
     * nothing.
     */
    private val headerCallback = object : HeaderListener {
        override fun headerLeftClick(view: View?) {
            ActivityNavigator.finishWithAnimation(this@ResumeBonusActivity)
        }

        override fun headerRightClick(view: View?) {}
    }
    /**
     * Clicks from all three adapters arrive here and go to openIntroInput.
     */
    private val clickCallback = object : ClickCallback {
        override fun onIntroInputClicked(introType: IntroType) {
            openIntroInput(this@ResumeBonusActivity, introType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeBonusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        intent.extras?.run {
            // getString returns null when the key is absent, so a missing id becomes the empty
            // string.
            viewModel.resumeId = getString("resumeId") ?: ""
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        binding.header.setHeaderInterface(headerCallback)
        // The three adapters are separate instances, but they all report to the same
        // clickCallback.
        introAdapter = ResumeBonusAdapter(clickCallback)
        binding.introList.adapter = introAdapter
        bonusAdapter = ResumeBonusAdapter(clickCallback)
        binding.bonusList.adapter = bonusAdapter
        tipAdapter = ResumeBonusAdapter(clickCallback)
        binding.tipList.adapter = tipAdapter
        // Writing false persists the dismissal through the delegated preference. The two views are
        // hidden here instead of waiting for a reload.
        binding.ivTooltipsCancel.setOnClickAction {
            showAiAutobiographyTips = false
            binding.tips.visibility = View.GONE
            binding.ivTooltipsCancel.visibility = View.GONE
        }
        viewModel.apply {
            infoLiveData.observe(this@ResumeBonusActivity, Observer {
                ObserverCallback.infoLiveData(this@ResumeBonusActivity, binding, it)
            })
            archivesLiveData.observe(this@ResumeBonusActivity, Observer {
                ObserverCallback.archivesLiveData(this@ResumeBonusActivity, binding, it)
            })
        }
        // First load. Later loads come from bigInputLauncher.
        viewModel.load()
    }

    /**
     * Default back handling runs first, then the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityNavigator.finishWithAnimation(this)
    }

    companion object {
        /**
         * Builds the BigInputActivity request for one intro type. Both when blocks are expressions
         * that cover every IntroType, so a new type will not compile until it is handled here. For
         * example, ENGLISH gives the English title and subtitle with fieldName english_intro, and
         * CHINESE gives the Chinese strings with resumeIntro. NONE gives an empty title and
         * subtitle and still resumeIntro, because every non-English type maps there.
         */
        fun openIntroInput(
            activity: ResumeBonusActivity,
            introType: IntroType
        ) {
            val title = when (introType) {
                IntroType.CHINESE -> activity.resources.getString(R.string.introChineseTitle)
                IntroType.ENGLISH -> activity.resources.getString(R.string.introEnglishTitle)
                IntroType.NONE -> ""
            }

            val subtitle = when (introType) {
                IntroType.CHINESE -> activity.resources.getString(R.string.introChineseSubtitle)
                IntroType.ENGLISH -> activity.resources.getString(R.string.introEnglishSubtitle)
                IntroType.NONE -> ""
            }

            val intent = Intent(activity, BigInputActivity::class.java)
            intent.putExtra("resumeId", activity.viewModel.resumeId)
            intent.putExtra("introType", introType)
            intent.putExtra("fieldName", if (introType == IntroType.ENGLISH) "english_intro" else "resumeIntro")
            intent.putExtra("bigInputTitle", title)
            intent.putExtra("bigInputSubtitle", subtitle)
            // Requests from this screen always set hasTemplate to false.
            intent.putExtra("hasTemplate", false)
            activity.bigInputLauncher.launch(intent)
            // Runs right after the launch so the transition goes with BigInputActivity.
            ActivityNavigator.startTransition(activity)
        }
    }
}
