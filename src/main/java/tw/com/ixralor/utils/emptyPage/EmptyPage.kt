/*
 * Shows a placeholder made of an optional icon, title, message and action button, each hidden
 * while its value is null. Initial values come from the EmptyPage XML attributes. setContent
 * replaces all five values at once, and refreshViews pushes them into the bound views. showStyle
 * picks preset texts and an EmptyPageClickListener code for network failures, and NET_ERROR
 * switches to the over-three-times style once retryCount reaches 3. actionCallback and activity
 * are only stored here and are not read by this class.
 */
package tw.com.ixralor.utils.emptyPage

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kr.EmptyActionCaseInterface
import kr.EmptyPageClickListener
import kr.EmptyPageStyle
import lp.EmptyPageBinding
import tw.com.ixralor.R

class EmptyPage : ConstraintLayout {
    var titleText: String? = null
    var messageText: String? = null
    var iconDrawable: Drawable? = null
    var buttonText: String? = null
    /**
     * Kept so that refreshViews can reattach it each time it rebinds the button.
     */
    private var onBtnClickListener: OnClickListener? = null
    lateinit var binding: EmptyPageBinding
    /**
     * Only read in showStyle(NET_ERROR). This class never increments it.
     */
    var retryCount = 0
    var actionCallback: EmptyActionCaseInterface? = null
    var activity: Activity? = null

    /**
     * The only constructor requires an AttributeSet, so the view can be created from layout XML
     * but not from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = EmptyPageBinding.inflate(layoutInflater, this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.EmptyPage, DEFAULT_INT, DEFAULT_INT
        )

        // Indices are positions in R.styleable.EmptyPage. An absent attribute gives null, which
        // later hides the matching view. The finally block recycles the array even if a read
        // throws.
        try {
            iconDrawable =
                typedArray.getDrawable(1)
            titleText = typedArray.getString(3)
            messageText = typedArray.getString(2)
            buttonText = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }

        if (!isInEditMode) { //Only on runtime: init things that don't work in edit mode
            refreshViews() //Update image, title and message according to XML attributes or setters
        }
    }

    /**
     * Each style fills the page through setContent with emptypage_pic, three string resources and
     * an EmptyPageClickListener whose second argument differs per style (0, 1 or 2). Any other
     * style leaves the page unchanged.
     */
    fun showStyle(style: EmptyPageStyle) {
        when (style) {
            EmptyPageStyle.RELOAD_OVER_THREE_TIMES -> {
                setContent(
                    ContextCompat.getDrawable(context, R.drawable.emptypage_pic),
                    resources.getString(tw.com.ixralor.R.string.apiErrorConnectFailed),
                    resources.getString(tw.com.ixralor.R.string.apiErrorContactUs),
                    resources.getString(tw.com.ixralor.R.string.networkProblemReport),
                    EmptyPageClickListener(this, 0)
                )
                return
            }

            EmptyPageStyle.NET_ERROR -> {
                // Example: with retryCount at 3 or more, NET_ERROR recurses once into
                // RELOAD_OVER_THREE_TIMES. With retryCount at 2, it still shows the refresh
                // prompt.
                if (retryCount >= 3) {
                    showStyle(EmptyPageStyle.RELOAD_OVER_THREE_TIMES)
                } else {
                    setContent(
                        ContextCompat.getDrawable(context, R.drawable.emptypage_pic),
                        resources.getString(tw.com.ixralor.R.string.networkUnstable),
                        resources.getString(tw.com.ixralor.R.string.pleaseCheckNetWork),
                        resources.getString(tw.com.ixralor.R.string.refreshPage),
                        EmptyPageClickListener(this, 1)
                    )
                }
                return
            }

            // Only this branch catches exceptions. A failure while building or applying its
            // content is printed rather than thrown.
            EmptyPageStyle.NET_SETTING_ERROR -> try {
                setContent(
                    ContextCompat.getDrawable(context, R.drawable.emptypage_pic),
                    resources.getString(tw.com.ixralor.R.string.networkError),
                    resources.getString(tw.com.ixralor.R.string.networkConnectFailedPleaseCheckNetWork),
                    resources.getString(tw.com.ixralor.R.string.gotSettingNetwork),
                    EmptyPageClickListener(this, 2)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    /**
     * Every parameter defaults to null, so any value left out hides its view, and a missing
     * listener clears the button's handler. invalidate and requestLayout follow so that the
     * visibility changes are redrawn and measured again.
     */
    fun setContent(
        drawable: Drawable? = null,
        title: String? = null,
        message: String? = null,
        button: String? = null,
        onBtnClickListener: OnClickListener? = null
    ) {
        iconDrawable = drawable
        titleText = title
        messageText = message
        buttonText = button
        this.onBtnClickListener = onBtnClickListener

        refreshViews()

        invalidate()
        requestLayout()
    }

    fun setActionHandler(
        actionCallback: EmptyActionCaseInterface,
        activity: Activity
    ) {
        this.actionCallback = actionCallback
        this.activity = activity
    }

    /**
     * Each of the four parts is filled and shown when its value is non-null, and set to GONE
     * otherwise, so the layout collapses around missing parts. The button listener is reassigned
     * on every call, even when it is null.
     */
    fun refreshViews() {
        if (iconDrawable != null) {
            binding.ivIcon.visibility = VISIBLE
            binding.ivIcon.setImageDrawable(iconDrawable)
        } else {
            binding.ivIcon.visibility = GONE
        }

        if (titleText != null) {
            binding.tvTitle.text = titleText
            binding.tvTitle.visibility = VISIBLE
        } else {
            binding.tvTitle.visibility = GONE
        }

        if (messageText != null) {
            binding.tvMessage.text = messageText
            binding.tvMessage.visibility = VISIBLE
        } else {
            binding.tvMessage.visibility = GONE
        }

        if (buttonText != null) {
            binding.btnAction.text = buttonText
            binding.btnAction.visibility = VISIBLE
        } else {
            binding.btnAction.visibility = GONE
        }

        binding.btnAction.setOnClickListener(onBtnClickListener)
    }

    /**
     * true leads to NET_ERROR, which takes retryCount into account; false leads to
     * NET_SETTING_ERROR.
     */
    fun setApiLoadError(isNetWorkConnectFailed: Boolean) {
        if (isNetWorkConnectFailed) {
            showStyle(EmptyPageStyle.NET_ERROR)
        } else {
            showStyle(EmptyPageStyle.NET_SETTING_ERROR)
        }
    }

    /**
     * Changes only the click handler and leaves texts and visibility as they are. Because the
     * field is stored as well, the handler survives the next refreshViews.
     */
    fun setOnBtnClickListener(onBtnClickListener: OnClickListener?) {
        this.onBtnClickListener = onBtnClickListener
        binding.btnAction.setOnClickListener(onBtnClickListener)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
