/*
 * Runs the job application screen. onCreate sets up the layout, the loading dialog and the view
 * model observers, then fetches data in the background for the job id taken from the intent,
 * reporting subscribe, success and error to the view model. Both observers are built with this
 * activity, and the companion helpers take the activity as a parameter instead of holding it. A
 * keyboard detector hides the bottom send button and envelope while the keyboard is up, and
 * restores them through posted ViewVisibilityRunnable tasks when it hides. The resume score
 * decides the grade colours and whether both send buttons are enabled.
 */
package tw.com.ixralor.view.applyToJob

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.applyjob.ui.ApplyContentObserver
import app.applyjob.ui.ApplyStateObserver
import app.applyjob.ui.TemplateChooser
import app.jobapply.ContentConsumer
import app.jobapply.ErrorConsumer
import app.jobapply.JobApplyViewModel
import app.jobapply.ShowLoadingConsumer
import app.ui.dialog.PickCancelListener
import app.ui.dialog.PickColorListener
import app.ui.dialog.StringPickListener
import app.ui.keyboard.KeyboardVisibilityDetector
import app.ui.keyboard.LayoutListener
import app.ui.permission.getLoadingDialog
import app.util.Utils
import app.viewmodel.factory.JobViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate
import tw.com.ixralor.model.data.responseData.Resume
import tw.com.ixralor.view.CheckAPIActivity

import unnamed.ApplyJobColorTouchListener

class ApplyForJobActivity : CheckAPIActivity() {

    /**
     * Score thresholds for setGradeColors: scores of 85 or more get the top colour, and scores
     * under 55 disable sending.
     */
    enum class ResumeGrade(val score: Int) {
        BEST(85),
        WOREST(55)
    }

    /**
     * Lazy, so the view model is created on first use in onCreate rather than at construction, and
     * it comes from the shared factory instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, JobViewModelFactory.instance).get(JobApplyViewModel::class.java)
    }

    private lateinit var keyBoardUtil: KeyboardVisibilityDetector
    /**
     * Assigned by showTemplatePicker, which replaces any earlier dialog on each call.
     */
    @JvmField var pickDialog: AlertDialog? = null
    @JvmField var resumeDialog: AlertDialog? = null
    lateinit var loadingDialog: Dialog
    /**
     * lateinit with no assignment in this class, so reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chooseTemplate: ApplyForJobTemplate
    lateinit var chooseResume: Resume
    /**
     * Assigned in onCreate; showKeyboard depends on it being set first.
     */
    lateinit var inputMethodManager: InputMethodManager
    @JvmField var pageAnimation: AnimatorSet? = null
    /**
     * Replaced in onCreate by the intent extra, or by an empty string when the extra is absent.
     */
    private var jobId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_to_job_activity)
        Utils.changeStatusBarToWhite(this)
        // 1dp stroke around the resume layout
        findViewById<ConstraintLayout>(R.id.resumeLayout).background.apply {
            // Converts 1dp to whole pixels for the stroke width; at density 2.0 this gives 2px.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                resources.displayMetrics
            ).toInt()

            (this as GradientDrawable).setStroke(
                radius,
                ContextCompat.getColor(
                    this@ApplyForJobActivity,
                    R.color.colorAccountLoginRegisterGoogleStrokeInActive
                )
            )
        }

        // Bound to the window here, but its listener is only attached near the end of onCreate.
        keyBoardUtil = KeyboardVisibilityDetector(window)

        // The lateinit dialog is assigned before the observers and the fetch below are set up.
        loadingDialog = getLoadingDialog()

        // Both observers use this activity as the lifecycle owner, so they are tied to its
        // lifecycle.
        viewModel.content.observe(this, ApplyContentObserver(this))
        viewModel.state.observe(this, ApplyStateObserver(this))

        // Touch listeners are attached only on Lollipop and later, with index 0 for the top button
        // and 1 for the bottom one. On older versions setSendButtonEnabled swaps drawables
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ConstraintLayout>(R.id.sendBtn)
                .setOnTouchListener(ApplyJobColorTouchListener(0, this))
            findViewById<ConstraintLayout>(R.id.bottomSendBtn)
                .setOnTouchListener(ApplyJobColorTouchListener(1, this))
        }
        // Logs an analytics event before closing the screen.
        findViewById<TextView>(R.id.cancelLabel).setOnClickListener {
            Utils.trackUserEvent(
                analytics,
                "click_cancel",
                "screen",
                "application"
            )
            finish()
        }

        jobId = intent.getStringExtra(JOB_ID).orEmpty()
        // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe
        // starts the loading state before the request, then success content or the error goes to
        // the view model's consumers.
        val disposable = viewModel.jobApplyRepository.getActiveData(jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ShowLoadingConsumer<Any>(viewModel))
            .doOnSuccess(ContentConsumer<Any>(viewModel))
            .doOnError(ErrorConsumer<Any>(viewModel))
            .subscribe()
        // Adds the subscription to the view model's collection rather than the activity's, so its
        // disposal follows whoever clears that collection.
        Utils.addTo(disposable, viewModel.disposables)
        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        keyBoardUtil.setListener(object : KeyboardVisibilityDetector.KeyboardListener {
            // Hides the bottom send controls while the keyboard is visible.
            override fun onKeyboardShown(): Boolean {
                findViewById<ConstraintLayout>(R.id.bottomSendBtn).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.bottomEnvelope).visibility = View.GONE
                return false
            }

            // Each restore is posted to its view's queue, so it runs after the current layout work
            // and not inside the callback. Codes 0, 1 and 2 pick which change
            // ViewVisibilityRunnable makes.
            override fun onKeyboardHidden() {
                findViewById<EditText>(R.id.introduceSelfText).post(
                    ViewVisibilityRunnable(0, this@ApplyForJobActivity)
                )
                findViewById<ConstraintLayout>(R.id.bottomSendBtn).post(
                    ViewVisibilityRunnable(1, this@ApplyForJobActivity)
                )
                findViewById<AppCompatImageView>(R.id.bottomEnvelope).post(
                    ViewVisibilityRunnable(2, this@ApplyForJobActivity)
                )
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe calls skip the removal when the detector has no content view or observer.
        keyBoardUtil.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            LayoutListener(keyBoardUtil)
        )
    }

    /**
     * Enables or disables both send buttons together. Both background updates read sendBtn's
     * state, which was just set, so the two buttons always match. Tinting uses AppCompat's
     * restricted setSupportBackgroundTintList on Lollipop and later, which is why the lint check
     * is suppressed.
     */
    @SuppressLint("RestrictedApi")
    fun setSendButtonEnabled(isEnable: Boolean) {
        findViewById<ConstraintLayout>(R.id.sendBtn).isEnabled = isEnable
        findViewById<ConstraintLayout>(R.id.bottomSendBtn).isEnabled = isEnable
        // Below Lollipop the colour changes by swapping background drawables, not by tinting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (findViewById<ConstraintLayout>(R.id.sendBtn).isEnabled)
                findViewById<AppCompatTextView>(R.id.sendBtnBackground).setBackgroundResource(R.drawable.apply_for_job_send_rectangle)
            else
                findViewById<AppCompatTextView>(R.id.sendBtnBackground).setBackgroundResource(R.drawable.apply_for_job_disable_send_rectangle)

            if (findViewById<ConstraintLayout>(R.id.sendBtn).isEnabled)
                findViewById<AppCompatTextView>(R.id.bottomSendBtnBackground).setBackgroundResource(
                    R.drawable.apply_for_job_send_rectangle
                )
            else
                findViewById<AppCompatTextView>(R.id.bottomSendBtnBackground).setBackgroundResource(
                    R.drawable.apply_for_job_disable_send_rectangle
                )
        } else {
            // Enabled buttons get colorPrimary, and disabled ones get colorBtnDisableOrange.
            if (findViewById<ConstraintLayout>(R.id.sendBtn).isEnabled) {
                Timber.d(" tint background")
                findViewById<AppCompatTextView>(R.id.sendBtnBackground).setSupportBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                )
            } else
                findViewById<AppCompatTextView>(R.id.sendBtnBackground).setSupportBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBtnDisableOrange
                        )
                    )
                )

            if (findViewById<ConstraintLayout>(R.id.sendBtn).isEnabled)
                findViewById<AppCompatTextView>(R.id.bottomSendBtnBackground).setSupportBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                )
            else
                findViewById<AppCompatTextView>(R.id.bottomSendBtnBackground).setSupportBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBtnDisableOrange
                        )
                    )
                )
        }
    }

    /**
     * Takes a colour resource id and resolves it here.
     */
    fun setGradeProgressColor(@ColorRes color: Int) {
        val gradeColor = ContextCompat.getColor(this, color)
        findViewById<ProgressBar>(R.id.resumeProgress).let { progress ->
            val progressDrawable = progress.progressDrawable as LayerDrawable
            val progressCheckedDrawable = progressDrawable.getDrawable(1)
            progressCheckedDrawable.setColorFilter(gradeColor, PorterDuff.Mode.SRC_IN)
        }
    }

    companion object {

        /**
         * Intent extra key that onCreate reads the job id from.
         */
        val JOB_ID = "JOB_ID"

        /**
         * Builds a single-choice dialog of template names. templateList must not be empty, because
         * first() throws NoSuchElementException on an empty list. Each Triple holds the name, the
         * id and whether it starts checked.
         */
        @JvmStatic fun showTemplatePicker(
            activity: ApplyForJobActivity,
            templateList: ArrayList<ApplyForJobTemplate>
        ) {
            // this flag is mean the template is checked
            val templateNames = arrayListOf(
                Triple(
                    templateList.first().name,
                    templateList.first().id,
                    true
                )
            )

            // Every entry after the first starts unchecked; for three templates the flags are
            // true, false, false.
            for (i in 1 until templateList.size) {
                templateNames.add(
                    Triple(
                        templateList[i].name,
                        templateList[i].id,
                        false
                    )
                )
            }

            val templateChooser = TemplateChooser(activity, templateList)

            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pick, null)
            // Wraps the inflated view in a Ref holder that is passed to the button and show
            // listeners.
            val pickView = Ref.ObjectRef<View>().apply { element = view }
            view.findViewById<TextView>(R.id.titleText).text =
                activity.getString(R.string.applyForJobChooseIntroduceTemplate)

            // The same colour is used for both states, so the radio tint does not change when a
            // button is disabled.
            val oldColor = ContextCompat.getColor(activity, R.color.water_blue)

            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(oldColor, oldColor)
            )

            val textColor = ContextCompat.getColor(activity, android.R.color.black)
            templateNames.forEachIndexed { index, triple ->
                AppCompatRadioButton(activity, null).apply {
                    text = triple.first
                    supportButtonTintList = colorStateList
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(textColor)

                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {

                        // 13dp top margin, doubled for the first row only. At density 2.0 the
                        // first row gets 52px and later rows get 26px.
                        val top = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            13f,
                            activity.resources.displayMetrics
                        ).toInt()
                        topMargin =
                            if (index == 0) top * 2
                            else top

                        marginStart = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            activity.resources.displayMetrics
                        ).toInt()

                        bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            13f,
                            activity.resources.displayMetrics
                        ).toInt()
                    }

                    // Radio ids equal list indexes, so a checked id matches its position in
                    // templateNames.
                    id = index
                    isChecked = triple.third
                    // Adds the button to the RadioGroup in the inflated dialog layout.
                    view.findViewById<RadioGroup>(R.id.picker).addView(this)
                }
            }

            val builder = AlertDialog.Builder(activity).apply {
                setView(view)
                // The cast to ArrayList<Triple<*, String, *>> is unchecked; the second element of
                // each triple is the template id.
                setPositiveButton("確定", StringPickListener(pickView, templateNames as ArrayList<Triple<*, String, *>>, templateChooser))
                setNegativeButton("取消", PickCancelListener(pickView))
                setCancelable(true)
            }

            // The dialog is only created here; showing it is left to the caller.
            activity.pickDialog = builder.create()
            val textSize = 14f
            val color = ContextCompat.getColor(activity, R.color.water_blue)
            val titleTextColor = ContextCompat.getColor(activity, android.R.color.black)

            // Styling values are wrapped in Ref holders and applied by PickColorListener when the
            // dialog is shown.
            activity.pickDialog?.setOnShowListener(
                PickColorListener(
                    activity.pickDialog!!,
                    Ref.IntRef().apply { element = titleTextColor },
                    Ref.FloatRef().apply { element = textSize },
                    Ref.IntRef().apply { element = color },
                    pickView
                )
            )
        }


        /**
         * Enables sending first, so only the lowest band ends disabled. For example, 90 gets the
         * 85-and-over colour, 70 gets water_blue, and 40 gets the under-55 colour with sending
         * disabled. The chosen colour tints the progress bar and both grade texts.
         */
        @JvmStatic fun setGradeColors(activity: ApplyForJobActivity, resume: Int) {

            activity.setSendButtonEnabled(true)
            val color = when {
                resume >= ResumeGrade.BEST.score -> {
                    val gradeColor = R.color.colorApplyToJobResumeOverEqual85
                    activity.setGradeProgressColor(gradeColor)
                    ContextCompat.getColor(activity, gradeColor)
                }
                resume < ResumeGrade.WOREST.score -> {

                    val gradeColor = R.color.colorApplyToJobResumeUnder55
                    activity.setGradeProgressColor(gradeColor)
                    activity.setSendButtonEnabled(false)
                    ContextCompat.getColor(activity, gradeColor)
                }
                else -> {
                    val gradeColor = R.color.water_blue
                    activity.setGradeProgressColor(gradeColor)
                    ContextCompat.getColor(activity, gradeColor)
                }
            }

            activity.findViewById<TextView>(R.id.resumeGradeText).setTextColor(color)
            activity.findViewById<TextView>(R.id.resumeStateText).setTextColor(color)

        }

        /**
         * Focuses the introduction field before asking for the soft keyboard, with flag 0. Needs
         * inputMethodManager, which is set in onCreate.
         */
        @JvmStatic fun showKeyboard(activity: ApplyForJobActivity) {
            activity.findViewById<EditText>(R.id.introduceSelfText).requestFocus()
            activity.inputMethodManager.showSoftInput(
                activity.findViewById<EditText>(R.id.introduceSelfText),
                0
            )
        }
    }


}
