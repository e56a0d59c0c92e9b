/*
 * Provides a full-screen editor for one resume text field. onCreate reads the field, starting
 * value, length limit, intro type and titles from the extras, fills the EditText and a live
 * character counter, and wires the header's right button to BigInputViewModel.saveDescription. For
 * IntroType.CHINESE an entry opens the AI autobiography screen, and the selected_text it returns
 * is saved straight away. job is set before every save so the saveResult observer can pick its
 * message handling. The activity finishes after a save result, an error, or a shared view model
 * event, and back asks for confirmation when the text no longer matches the original.
 */
package tw.com.ixralor.view.resumeBear.utlis

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import databinding.BigInputBinding
import databinding.ToastLayoutBinding
import dialog.DialogHelper
import extensions.logAPIResult
import extensions.setClickListener
import header.HeaderListener
import i6.ActivityNavigator.back
import v9.EditTextUtils.setMaxLengthFilter
import toast.ToastHolder
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.CheckAPIActivity
import intro.IntroType
import util.StringBuilderFactory.showWithGravity
import viewmodel.AiAutobiographyViewModel
import viewmodel.BigInputViewModel

class BigInputActivity : CheckAPIActivity() {
    /** The AI autobiography screen (named, so the input works before that screen compiles). */
    private val AI_AUTOBIOGRAPHY_ACTIVITY = "tw.com.ixralor.view.aiAutobiography.AiAutobiographyActivity"

    private lateinit var binding: BigInputBinding
    /**
     * Both lazies build nothing until first used in onCreate. BigInputViewModel is constructed
     * directly, so each new activity instance gets a fresh one rather than one kept across
     * configuration changes.
     */
    private val sharedViewModel by lazy { AiAutobiographyViewModel.getInstance(application) }
    private val viewModel by lazy { BigInputViewModel(application) }

    /**
     * Read by the saveResult observer to decide which message to show, so every save sets it
     * first.
     */
    private var job = ""
    /**
     * Kept unchanged after onCreate as the baseline for the unsaved-changes check in
     * onBackPressed.
     */
    private var originalValue = ""
    private var fieldName = ""
    private var resumeId = ""
    private var introType = IntroType.NONE
    /**
     * Used when the extra is absent; it drives the input filter, the limit label and the limit
     * toast.
     */
    private var maxLength = 5000
    private var title = ""
    private var subtitle = ""
    private var hasTemplate = false

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val aiText = data?.getStringExtra("selected_text")
            // A missing or empty selected_text saves nothing and leaves this screen open.
            if (!aiText.isNullOrEmpty()) {
                job = "AIIntroduction"
                viewModel.saveDescription(
                    resume_id = resumeId,
                    field = fieldName,
                    description = aiText,
                    job = "AIIntroduction",
                    self_description_id =""
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BigInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        intent.extras?.let {
            job = it.getString("job") ?: ""
            originalValue = it.getString("value") ?: ""
            fieldName = it.getString("fieldName") ?: ""
            maxLength = it.getInt("maxLength", 5000)
            resumeId = it.getString("resumeId") ?: ""
            // The guard keeps IntroType.NONE when the key is absent; a present value that is not
            // an IntroType throws on the cast.
            if (it.containsKey("introType")) {
                introType = it.getSerializable("introType") as IntroType
            }
            title = it.getString("bigInputTitle") ?: ""
            subtitle = it.getString("bigInputSubtitle") ?: ""
            hasTemplate = it.getBoolean("hasTemplate", false)

            binding.tvBigInputTitle.text = title
            binding.tvBigInputSubtitle.text = subtitle
            binding.tvBigInputTemplate.visibility = if (hasTemplate) View.VISIBLE else View.GONE

            // The Chinese intro hides the template link even when hasTemplate is true and shows
            // the AI entry instead.
            if (introType == IntroType.CHINESE) {
                binding.tvBigInputTemplate.visibility = View.GONE
                binding.clGoToAIAutobiography.visibility = View.VISIBLE

                setClickListener (binding.clGoToAIAutobiography) {
                    resumeId.apply {

                        // The target is named by a class-name string, so a wrong name only fails
                        // when the click launches it.
                        val nextIntent = Intent().setClassName(this@BigInputActivity, AI_AUTOBIOGRAPHY_ACTIVITY).apply {
                            putExtra("RESUME_ID", resumeId)
                        }
                        resultLauncher.launch(nextIntent)
                    }
                }
            } else {
                binding.clGoToAIAutobiography.visibility = View.GONE
            }

            if (originalValue != "") {
                // This runs before the text watcher is added below, so the counter has to be set
                // by hand.
                binding.etBigInputContent.setText(originalValue)
                binding.tvBigInputCount.text = originalValue.length.toString()
            }
        }

        setMaxLengthFilter(binding.etBigInputContent, maxLength)
        // The label shows the same limit that setMaxLengthFilter applies.
        binding.tvBigInputMaxLength.text = maxLength.toString()

        // Focus is requested only when there is no starting text.
        if (binding.etBigInputContent.text.isEmpty()) {
            binding.etBigInputContent.requestFocus()
        }

        binding.etBigInputContent.addTextChangedListener {
            val currentLength = if (it.isNullOrEmpty()) 0 else it.length
            binding.tvBigInputCount.text = currentLength.toString()
            // With maxLength 5000, typing the 5000th character shows the toast, and the filter
            // blocks a 5001st. Deleting one character and typing again shows it once more.
            if (currentLength == maxLength) {
                showToast("已達字數上限")
            }
        }

        binding.headerView.setHeaderInterface(object : HeaderListener {
            override fun headerLeftClick(view: View?) = onBackPressed()
            override fun headerRightClick(view: View?) {
                binding.etBigInputContent.text.toString().apply {
                    // Both branches save with an empty self_description_id. Only the job differs:
                    // "AIIntroduction" for the Chinese intro and empty otherwise, so the
                    // saveResult observer shows no message in the second case.
                    if (introType == IntroType.CHINESE) {
                        job = "AIIntroduction"
                        viewModel.saveDescription(resumeId, fieldName, this, job, "")
                    } else {
                        job = ""
                        viewModel.saveDescription(resumeId, fieldName, this, job, "")
                    }
                }
            }
        })

        binding.tvBigInputTemplate.setOnClickListener {
            // Hands navigation to the shared view model's event and closes this editor without
            // saving.
            sharedViewModel.putEventAndGo(resumeId, "RESUME_EDIT", fieldName)
            finish()
        }

        sharedViewModel.bigInputResult.observe(this) {
            it.logAPIResult("AskAIActivity", "bigInputResult")
            // Requires the result, its data and its description to be non-null, or the !! throws
            // before the event is sent.
            AIReturnText = it!!.data!!.description!!
            sharedViewModel.putEventAndGo(resumeId, "AI_AUTOBIOGRAPHY", fieldName)
            finish()
        }
        viewModel.saveResult.observe(this) {
            it.logAPIResult("BigInputActivity", "saveResult")
            // Only "AIIntroduction" maps to type "1", the one case in handleMessage that shows a
            // toast. Every other job, including unknown ones, shows nothing before finishing.
            when (job) {
                "AIIntroduction" -> handleMessage("1", it)
                "IDINTRODUCTION" -> handleMessage("2", it)
                "PROSAIPOSITION" -> handleMessage("3", it)
                "PROSAIPROJECT" -> handleMessage("4", it)
                else -> {}
            }
            finish()
        }
        // A failed save shows its message and still closes the editor.
        viewModel.errorMessage.observe(this) { messageData ->
            showToast(messageData.content)
            finish()
        }
    }

    private fun handleMessage(type: String, messageData: MessageData) {
        when (type) {
            "1" -> {
                if (messageData.content != "") {
                    showToast(messageData.content)
                }
            }
            "2" -> {}
            "3" -> {}
        }
    }

    fun showToast(message: String) {
        // Cancelling the toast kept in ToastHolder makes a new toast replace the one on screen
        // instead of queuing behind it.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.tvMessage.text = message
        toast.view = toastBinding.root
        showWithGravity(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    override fun onBackPressed() {
        // Any difference from the starting text, even whitespace, asks for confirmation, and the
        // dialog callback both finishes and runs the back transition.
        if (originalValue != binding.etBigInputContent.text.toString()) {
            DialogHelper.showConfirmDialog(this) {
                finish()
                back(this)
            }
        } else {
            super.onBackPressed()
            back(this)
        }
    }
}
