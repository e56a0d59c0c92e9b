/*
 * Builds a labeled text-input view by inflating its layout binding into this ConstraintLayout and
 * setting it up once from styled XML attributes, read by fixed index. After setup, typed text
 * passes through a TextWatcher that refreshes the length counter and then forwards each change to
 * the listener set in setOnTextChanged. Focus changes show or hide the placeholder tag and hand
 * the input to the cursor interface. The error setters and setEndBlockIsVerified restyle the error
 * text, the underline color and the end block; hasError and verifyState record what was last
 * applied.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat


import androidx.core.view.isVisible

import fr.SpanClickListener
import fr.LinkSpan
import fr.CustomEditorListener

import hr.CustomViewsRequired

import lp.CustomEditorBinding

import qm.OnOkPressedListener
import qm.OnTextChangedListener

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu

import v9.EditTextUtils

import zp.AppConfigHolder

import zw.VerifyStateNotVerified
import zw.VerifyState
import zw.VerifyStatePending
import zw.VerifyStateVerified

class CustomEditor
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    // Run from the value setter so required-field checks see the new text; stays null until
    // setInterfaceForRequired is called.
    private var requiredCallback: CustomViewsRequired? = null
    // Only set through the setCustomEditorInterface overload that takes a CustomEditorListener;
    // the other overload fills cursorInterface.
    var editorInterface: CustomEditorListener? = null
        private set
    // Receives the input EditText each time it gains focus; null means the focus listener skips
    // that call.
    private var cursorInterface: CustomEditorInterface? = null
    var items: ArrayList<*>? = null
    // Set to true by either error setter when given a non-empty message and back to false when
    // given an empty one, so callers can read the current error state.
    var hasError: Boolean = false
    // Controls only setErrorMessage: when true, the error image is shown with a message and hidden
    // along with the text when cleared.
    var hasErrorIcon: Boolean = false
    var jobGradeValue: String = ""
    // Read when the input gains focus, not when set, so a new value takes effect on the next
    // focus.
    var placeholder = ""
    var label = ""
    // Raw attribute string; only "num" and "mail" change the EditText input type, and any other
    // value leaves the layout default.
    private var inputType = ""
    // Starts as a no-op so the TextWatcher can forward changes without a null check.
    private var onTextChanged: OnTextChangedListener = OnTextChangedListener { _, _ -> }
    // Records the last state passed to setEndBlockIsVerified; assigning it directly does not
    // restyle the end block.
    var verifyState: VerifyState = VerifyStateNotVerified
    // Inflated with attachToRoot true, so the layout's views become children of this view as soon
    // as the property initializes, before init runs.
    private var binding: CustomEditorBinding =
        CustomEditorBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true)

    private var appMenu: CheckAppMenu? = null

    private var endBlockEnabled = false

    // Zero, the attribute default, means no length filter and no counter.
    private var maxLength = 0

    var value: String
        get() {
            return binding.etCustomEditInput.text.toString()
        }
        set(value) {
            // setText fires the TextWatcher, so assigning value also refreshes the counter and
            // calls the onTextChanged listener.
            binding.etCustomEditInput.setText(value)
            this.requiredCallback?.getCheckRequired()
            // Puts the cursor after the last character, e.g. "hello" gives selection 5.
            binding.etCustomEditInput.setSelection(binding.etCustomEditInput.text.toString().length)
            // Refreshed even when the counter is hidden, so the text is already correct if it
            // becomes visible.
            binding.CEEditTextFraction.text =
                resources.getString(R.string.fraction, binding.etCustomEditInput.text.length, maxLength)
        }

    init {
        // AppConfigHolder is not read while isInEditMode is true, as in layout preview.
        if (!isInEditMode)
            appMenu = AppConfigHolder.appMenu

        val attr =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.CustomEditor, 0, 0)

        /** 只顯示左邊Title
         */
        if (attr.getBoolean(
                CustomEditorStyleable_onlyTitle, false)) {
            binding.CEtopHintLayout.visibility = VISIBLE
        }

        /** text框單行多行
         */
        if (!attr.getBoolean(
                CustomEditorStyleable_singleLine, true)) {
            binding.etCustomEditInput.setSingleLine(false)
        }

        /** Tips
         */
        attr.getString(CustomEditorStyleable_tips)

        /** 是否顯示 end block
         */
        endBlockEnabled = attr.getBoolean(
            CustomEditorStyleable_endBlockEnabled, false)
        binding.tvEndBlock.isVisible = endBlockEnabled

        /** 是否顯示清除按鈕
         */
        if (attr.getBoolean(
                CustomEditorStyleable_editTextViewClear, false)) {
            binding.CELayoutClear.visibility = VISIBLE

            binding.CELayoutClear.setOnClickListener {
                binding.etCustomEditInput.setText("")
            }
        }

        /** 顯示Label
         */
        label = attr.getString(
            CustomEditorStyleable_editTextViewLabel) ?: ""
        // The attribute is read again here and may be null, while label keeps "" for the emptiness
        // check below.
        binding.CEEditTextLabel.text =
            attr.getString(
                CustomEditorStyleable_editTextViewLabel)

        /** hint
         */
        binding.etCustomEditInput.hint =
            attr.getString(
                CustomEditorStyleable_editTextViewHint)

        /** 藍字tips
         */
        setBlueTipsView(
            attr.getString(
                CustomEditorStyleable_blueTips) ?: "")

        /** inputType
         */
        inputType =
            attr.getString(
                CustomEditorStyleable_editTextViewInputType) ?: ""

        // An empty or missing label removes the label view entirely (GONE), so it takes no space.
        if (label.isEmpty()) {
            binding.CEEditTextLabel.visibility = GONE
        } else {
            binding.CEEditTextLabel.visibility = VISIBLE
        }

        // Comes after the label visibility step so read-only mode overrides it and hides the label
        // even when one is given.
        if (attr.getBoolean(
                CustomEditorStyleable_onlyRead, false)) {
            binding.CEEditErrText.visibility = GONE
            binding.CELineColor.visibility = INVISIBLE
            binding.CEEditTextLabel.visibility = GONE
            val editTextLayoutParams =
                binding.etCustomEditInput.layoutParams as ViewGroup.MarginLayoutParams
            // Removes the top margin so the input moves up into the space left by the hidden
            // label.
            editTextLayoutParams.topMargin = 0
            binding.etCustomEditInput.layoutParams = editTextLayoutParams
            binding.CEEditTextClickEvent.visibility = GONE
            binding.CEEditTextHint.visibility = GONE
        }

        maxLength =
            attr.getInteger(
                CustomEditorStyleable_editTextViewMaxInputLimit, defaultValue)

        // 監控輸入字數
        if (maxLength > 0) {
            // Applied only for a positive limit, so maxLength 0 leaves input length unlimited.
            EditTextUtils.setMaxLengthFilter(
                binding.etCustomEditInput, maxLength)
        }

        // 顯示分數
        if (attr.getBoolean(
                CustomEditorStyleable_editTextViewFraction, false) &&
                maxLength > 0) {

            // Both conditions are needed: with a zero limit the counter would read as x of 0, so
            // it stays hidden.
            binding.CEEditTextFraction.visibility = VISIBLE
            binding.CEEditTextFraction.text =
                resources.getString(R.string.fraction,
                    binding.etCustomEditInput.text.length,
                    maxLength)

        } else {
            binding.CEEditTextFraction.visibility = GONE
        }

        // 輸入事件
        binding.etCustomEditInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Works with maxLength as read above; e.g. typing "abc" with a limit of 50 formats
                // R.string.fraction with 3 and 50.
                override fun afterTextChanged(s: Editable) {
                    s.toString().let {
                        val length = if (it.isEmpty()) 0 else it.length
                        val text =
                            resources.getString(
                                R.string.fraction,
                                length,
                                maxLength)

                        binding.CEEditTextFraction.text = text
                    }
                    // Runs after the counter update, on every edit, including programmatic setText
                    // calls.
                    this@CustomEditor.onTextChanged.afterTextChanged(s, context)
                }
            })

        // inputType input 設定
        when (inputType) {
            "num" -> {
                binding.etCustomEditInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "mail" -> {
                binding.etCustomEditInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> {
            }
        }

        // imeOptions 設定
        val cEEditTextImeOption =
            attr.getInteger(
                CustomEditorStyleable_editTextViewImeOption, 0)
        // Zero, the default, sets no specific IME action.
        binding.etCustomEditInput.imeOptions = cEEditTextImeOption

        // Every attribute read happens before this line; the TypedArray must not be used after
        // recycle.
        attr.recycle()

        // hint tag position
        binding.etCustomEditInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cursorInterface?.setCursor(binding.etCustomEditInput)
                if (placeholder.isNotEmpty()) {
                    binding.CEEditTextHint.visibility = VISIBLE
                    binding.CEEditTextHint.text = placeholder
                }
            } else {
                val input = binding.etCustomEditInput.text.toString()
                // After losing focus the placeholder tag stays visible while text remains and is
                // hidden only when the input is blank or only spaces.
                if (input.isBlank()) {
                    binding.CEEditTextHint.visibility = GONE
                }
            }
        }
    }

    fun setOnTextChanged(listener: OnTextChangedListener) {
        onTextChanged = listener
    }

    // 清除輸入框焦點
    fun clearInputFocus() {
        binding.etCustomEditInput.clearFocus()
    }

    // 設定驗證
    fun setEndBlockIsVerified(state: VerifyState) {
        // Stores the state first, then shows the end block whatever endBlockEnabled was set to in
        // XML.
        this.verifyState = state

        binding.tvEndBlock.visibility = VISIBLE

        // Not-verified and pending share the same text and differ only in color; only verified
        // adds the badge drawable, placed at the start. Each of the three branches replaces any
        // earlier click listener with an empty one. Any other state changes only verifyState and
        // visibility.
        when(state) {
            is VerifyStateNotVerified -> {
                binding.tvEndBlock.text = binding.tvEndBlock.context.getString(R.string.go_to_verify)
                binding.tvEndBlock.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEndBlock.context,
                        R.color.dark_blue_30))
                binding.tvEndBlock.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null)
                binding.tvEndBlock.setOnClickListener { }
            }
            is VerifyStateVerified -> {
                binding.tvEndBlock.text = binding.tvEndBlock.context.getString(R.string.is_verified)
                binding.tvEndBlock.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEndBlock.context,
                        R.color.blue_700))
                binding.tvEndBlock.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        binding.tvEndBlock.context, R.drawable.icon_verification_badge),
                    null, null, null)
                binding.tvEndBlock.setOnClickListener { }
            }
            is VerifyStatePending -> {
                binding.tvEndBlock.text = binding.tvEndBlock.context.getString(R.string.go_to_verify)
                binding.tvEndBlock.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEndBlock.context,
                        R.color.orange_700))
                binding.tvEndBlock.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null)
                binding.tvEndBlock.setOnClickListener { }
            }
            else -> {
            }
        }
    }

    // 設定含連結的錯誤訊息
    private fun setLinkedText(ori: String, span: String, spanClick: SpanClickListener) {

        // Styles only the first occurrence of span. Callers pass a phrase the message contains, so
        // start is never -1.
        val ss = SpannableString(ori)

        val clickableSpan = LinkSpan(spanClick)

        // E.g. with the phrase at index 5 and 4 characters long, both spans cover 5 up to 9, with
        // the end excluded.
        val start = ori.indexOf(span)
        val end = start + span.length
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color =
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.blue_700))
        val st = ori.indexOf(span)
        val en = st + span.length
        ss.setSpan(color, st, en, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.CEEditErrText.text = ss
        // Without LinkMovementMethod the TextView would not send taps to the clickable span.
        binding.CEEditErrText.movementMethod = LinkMovementMethod.getInstance()
    }

    // hidden
    fun setInputHidden(isHidden: Boolean) {
        // INVISIBLE rather than GONE keeps the input's space in the layout when hidden.
        val visibility = if (isHidden) INVISIBLE else VISIBLE
        binding.etCustomEditInput.visibility = visibility
    }

    // 設定必填監聽
    fun setInterfaceForRequired(_customViewsRequired: CustomViewsRequired) {
        requiredCallback = _customViewsRequired
    }

    /** A tap on the input runs the action (the work experience form re-checks itself). */
    fun setOnClickAction(action: OnOkPressedListener) {
        // Replaces any earlier click listener on the input.
        binding.etCustomEditInput.setOnClickListener { action.onOkPressed() }
    }

    // 藍字tips
    fun setBlueTipsView(tips: String) {
        // An empty string removes the blue tip (GONE), and the text is written only when there is
        // something to show.
        binding.tvCustomEditBlueTip.visibility =
            if (tips.isNotEmpty()) VISIBLE
            else GONE
        if (tips.isNotEmpty())
            binding.tvCustomEditBlueTip.text = tips
    }

    /** Error
     */
    fun setErrorMessage(message: String) {
        // Any non-empty message counts as an error. The empty string is the only way to clear one.
        if (message != "") {
            hasError = true
            if (hasErrorIcon) {
                binding.CEEditErrImage.visibility = VISIBLE
            }
            // The phrases are checked in this order, and the first match sets the
            // SpanClickListener index: 0, 1 or 2. A message with two phrases gets a link only on
            // the phrase checked first.
            if (message.contains("聯繫客服")) {
                setLinkedText(message,
                    "聯繫客服",
                    SpanClickListener(this, 0))
            } else if (message.contains("馬上聯繫")) {
                setLinkedText(message,
                    "馬上聯繫",
                    SpanClickListener(this, 1))
            } else if (message.contains("立即驗證")) {
                setLinkedText(message,
                    "立即驗證",
                    SpanClickListener(this, 2))
            } else {
                binding.CEEditErrText.text = message
            }
            // errText Visible
            binding.CEEditErrText.visibility = VISIBLE
            // Error信息，Line需要顏色變更
            binding.CELineColor.setBackgroundResource(
                R.color.pink_red_700)
        } else {
            // With the error icon, clearing removes the text (GONE). Without it, the text goes
            // INVISIBLE and its row keeps its height.
            if (hasErrorIcon) {
                binding.CEEditErrImage.visibility = GONE
                binding.CEEditErrText.visibility = GONE
            } else {
                binding.CEEditErrText.visibility = INVISIBLE
            }
            binding.CEEditErrText.text = ""
            hasError = false
            binding.CELineColor.setBackgroundResource(
                R.color.dark_blue_30)
        }
    }

    /** 設定error訊息
     */
    fun setErrorSpannableMessage(message: Spannable) {
        // Unlike setErrorMessage, this never touches the error image and always clears the text to
        // INVISIBLE.
        if (message.isNotEmpty()) {
            hasError = true

            binding.CEEditErrText.text = message
            // Lets any clickable spans already in the given text respond to taps.
            binding.CEEditErrText.movementMethod = LinkMovementMethod.getInstance()
            // errText Visible
            binding.CEEditErrText.visibility = VISIBLE
            // Error信息，Line需要顏色變更
            binding.CELineColor.setBackgroundResource(
                R.color.pink_red_700)
        } else {
            binding.CEEditErrText.visibility = INVISIBLE
            binding.CEEditErrText.text = ""
            hasError = false
            binding.CELineColor.setBackgroundResource(
                R.color.dark_blue_30)
        }
    }

    // 設定 Editor 輸入框狀態
    fun setInputEnabled(enabled: Boolean) {
        binding.etCustomEditInput.isEnabled = enabled
        // Hides the underline whether enabled is true or false, and does not restore it.
        binding.CELineColor.visibility = INVISIBLE
    }

    fun setCustomEditorInterface(customEditorInterface: CustomEditorListener) {
        editorInterface = customEditorInterface
    }

    /** Marks the field as needing a look (the error image), without an error message. */
    fun setWarningVisibility(visible: Boolean) {
        binding.CEEditErrImage.visibility = if (visible) VISIBLE else GONE
    }

    // Same name as the overload above. The parameter type decides which field is set.
    fun setCustomEditorInterface(customEditorInterface: CustomEditorInterface) {
        cursorInterface = customEditorInterface
    }

    companion object {

        /**
         * Used as the fallback for the max-length attribute, so a layout that omits it gets no
         * limit.
         */
        const val defaultValue = 0

        // styleable 屬性索引
        private const val CustomEditorStyleable_blueTips = 0
        private const val CustomEditorStyleable_endBlockEnabled = 1
        private const val CustomEditorStyleable_tips = 2
        private const val CustomEditorStyleable_editTextViewFraction = 3
        private const val CustomEditorStyleable_onlyTitle = 4
        private const val CustomEditorStyleable_onlyRead = 5
        private const val CustomEditorStyleable_editTextViewHint = 6
        private const val CustomEditorStyleable_editTextViewImeOption = 7
        private const val CustomEditorStyleable_editTextViewInputType = 8
        private const val CustomEditorStyleable_editTextViewMaxInputLimit = 9
        private const val CustomEditorStyleable_editTextViewClear = 10
        private const val CustomEditorStyleable_singleLine = 11
        private const val CustomEditorStyleable_editTextViewLabel = 13
    }
}
