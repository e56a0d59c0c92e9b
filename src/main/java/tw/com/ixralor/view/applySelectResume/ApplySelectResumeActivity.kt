/*
 * Screen for applying to a job: it picks a resume and a template and writes an introduction of up
 * to 200 characters. onCreate reads the job id and origin from the intent extras and asks the view
 * model for privacy info and resume data. It observes the view model's message, error and resume
 * LiveData and attaches listeners, each tagged with its own index. The submit button is enabled
 * either when both the resume title and the introduction are non-empty, or by the score check in
 * updateScoreState. Whichever of these runs last decides the button's state.
 */
package tw.com.ixralor.view.applySelectResume

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import androidx.core.content.ContextCompat
import bt.ClickListener
import bt.ObserverCallback
import fr.PhoneTextWatcher
import gt.CustomViewInterface
import i6.ActivityNavigator
import jt.SelectListAdapter
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity.ResumeGrade
import lp.ActivityApplySelectResumeBinding
import ms.ResumeViewModelInitializer
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate
import tw.com.ixralor.model.data.responseData.Resume
import tw.com.ixralor.view.CheckAPIActivity
import ue.TouchListener
import ew.LiveDataObserver2

class ApplySelectResumeActivity : CheckAPIActivity(), CustomViewInterface {
    private val maxIntroLength = 200

    lateinit var binding: ActivityApplySelectResumeBinding

    private var loadingDialog: Dialog? = null
    var needsRefresh: Boolean = false
    private var pendingMessage: String = ""
    var jobId: String = ""
    private var reviewJobFrom: String = ""
    private var from: String = ""
    /**
     * Accessing this before a resume has been assigned throws
     * UninitializedPropertyAccessException, so getChooseResume has the same precondition.
     */
    internal lateinit var chooseResume: Resume
    var jobTemplate : ApplyForJobTemplate? = null

    /**
     * With LazyThreadSafetyMode.NONE there is no synchronization, so the first access must happen
     * on a single thread; here that is onCreate on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ResumeViewModelInitializer(this, 8))

    var resumeItems:SelectListAdapter = SelectListAdapter()
    var templateItems:SelectListAdapter = SelectListAdapter()

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
    }

    fun getChooseResume():Resume{
        return chooseResume
    }

    private fun setupListeners() {
        binding.apply {
            viewScore1.setInterface(this@ApplySelectResumeActivity)
            viewScore2.setInterface(this@ApplySelectResumeActivity)
            viewScore3.setInterface(this@ApplySelectResumeActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplySelectResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.clBaseLayout)
        setupListeners()
        intent.extras?.let {
            jobId = it.getString("jobId") ?: ""
            reviewJobFrom = it.getString("reviewJobFrom") ?: ""
            from = it.getString("from") ?: ""
        }

        /*初始 Dialog*/
        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        viewModel.fetchPrivacyInfoByLocalTW(jobId)
        // LengthFilter stops input at 200 characters, whether it is typed or pasted.
        binding.etIntroduce.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxIntroLength))
        // The counter starts at 0 of 200 before any text is entered.
        binding.tvIntroduceCount.text =
            resources.getString(R.string.applyForJobResumeIntroduceCountFormat, 0, maxIntroLength).format()
        setupListeners()
        viewModel.fetchResumeData(jobId, autoRefresh = false)

        with(viewModel) {
            // Each observer gets its own callback index (0, 1, 2), so the three streams are
            // handled separately.
            message.observe(this@ApplySelectResumeActivity, LiveDataObserver2(2, ObserverCallback(this@ApplySelectResumeActivity, 0)))
            errorMessage.observe(this@ApplySelectResumeActivity, LiveDataObserver2(2, ObserverCallback(this@ApplySelectResumeActivity, 1)))
            resumeData.observe(this@ApplySelectResumeActivity, LiveDataObserver2(2, ObserverCallback(this@ApplySelectResumeActivity, 2)))
        }

        binding.etIntroduce.addTextChangedListener(PhoneTextWatcher(this, 6))
        binding.ivBack.setOnClickListener(ClickListener(this, 0))
        binding.tvChooseResume.setOnClickListener(ClickListener(this, 1))
        // The listeners take indices 0 to 5, one per clickable view, so a new button needs an
        // unused index.
        binding.btnSubmit.setOnClickListener(ClickListener(this, 2))
        binding.etIntroduce.setOnTouchListener(TouchListener(this, 2))
        binding.tvChooseTemplate.setOnClickListener(ClickListener(this, 3))
        binding.tvEditTemplate.setOnClickListener(ClickListener(this, 4))
        binding.btnPreview.setOnClickListener(ClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the reload, so each time it is set triggers only one refetch
        // on return to this screen.
        if (needsRefresh) {
            viewModel.fetchResumeData(jobId,false)
            needsRefresh = false
        }
    }

    /*監聽器*/
    override fun onTextChanged() {
        // Both fields must be non-empty; an empty title with 10 characters of introduction still
        // leaves submit disabled.
        val submitEnable = binding.tvResumeTitle.text.isNotEmpty() && binding.etIntroduce.text.isNotEmpty()
        setSubmitEnabled(submitEnable)
    }


    companion object{
        const val DEFAULT_INDEX = 0

        // 依評分等級切換提示顏色與送出按鈕狀態
        @JvmStatic
        fun updateScoreState(activity: ApplySelectResumeActivity, score: Int) {
            activity.binding.etIntroduce.isEnabled = true
            // A score at or above the WOREST grade's score turns the hint blue and enables submit;
            // anything lower turns it pink-red and disables submit. The introduction field is
            // enabled in both cases.
            if (score >= ResumeGrade.WOREST.score) {
                activity.binding.tvScoreHint.setTextColor(ContextCompat.getColor(activity, R.color.sky_blue_500))
                activity.setSubmitEnabled(true)
            } else {
                activity.binding.tvScoreHint.setTextColor(ContextCompat.getColor(activity, R.color.pink_red_700))
                activity.setSubmitEnabled(false)
            }
        }
    }
}
