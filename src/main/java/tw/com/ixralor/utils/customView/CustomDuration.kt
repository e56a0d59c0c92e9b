/*
 * Combines a start picker and an end picker from an inflated layout under one title, required mark
 * and shared error message, and exposes their chosen values as startTime and endTime. init reads
 * the hints, the end picker's still-here option and a field name from XML, then gives both pickers
 * outside field names chosen from that name. For education periods it also adds an
 * EducationStartListener to the start picker. Both pickers get this view as their required-check
 * interface, and getCheckRequired passes each check on to the CustomViewsRequired last set with
 * setInterfaceForRequired.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.EducationStartListener
import hr.CustomViewsRequired
import lp.CustomDurationBinding
import tw.com.ixralor.R

class CustomDuration(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    CustomViewsRequired {
    private lateinit var viewBinding: CustomDurationBinding
    private var requiredChecker: CustomViewsRequired? = null
    private lateinit var educationLevelSelection: CustomSelection

    /**
     * Read from the picker on every access, so it always reflects the current choice.
     */
    val startTime: String
        get() = viewBinding.startTime.getValue()

    val endTime: String
        get() = viewBinding.endTime.getValue()

    fun setEducationLevel(customSelection: CustomSelection) {
        educationLevelSelection = customSelection
    }

    /**
     * Sets the start picker's value and its display text separately.
     */
    fun setStartTime(value: String, text: String) {
        viewBinding.startTime.setValue(value)
        viewBinding.startTime.setText(text)
    }

    fun setEndTime(value: String, text: String) {
        Log.d("devTestDuration", "value:" + value + ",text:" + text)
        viewBinding.endTime.setValue(value)
        viewBinding.endTime.setText(text)
    }

    /** Shows a loaded period: each date is both the value and the text. */
    fun setDateTime(start: String, end: String) {
        setStartTime(start, start)
        setEndTime(end, end)
    }

    /**
     * A non-empty message shows the text and puts the container and both pickers into their error
     * look. An empty one hides the text with INVISIBLE, which keeps its space, and restores the
     * normal look.
     */
    fun setErrorMessage(message: String) {
        viewBinding.errorText.text = message
        if (message != "") {
            viewBinding.errorText.visibility = View.VISIBLE
            viewBinding.container.setBackgroundResource(R.color.pink_red_700)
            viewBinding.startTime.setErrorState(true)
            viewBinding.endTime.setErrorState(true)

        } else {
            viewBinding.errorText.visibility = View.INVISIBLE
            viewBinding.container.setBackgroundResource(R.color.dark_blue_30)
            viewBinding.startTime.setErrorState(false)
            viewBinding.endTime.setErrorState(false)
        }
    }

    /**
     * Pickers call this on their own required checks; it does nothing until a checker is set.
     */
    override fun getCheckRequired() {
        requiredChecker?.getCheckRequired()
    }

    fun setInterfaceForRequired(_customViewsRequired: CustomViewsRequired) {
        requiredChecker = _customViewsRequired
    }


    init {

        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        viewBinding = CustomDurationBinding.inflate(inflater, this, true)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomDuration, 0, 0
        )

        val title = styledAttributes.getString(
            7
        )

        // The title attribute may be absent, in which case a null title is passed on.
        viewBinding.titleText.setText(title)

        if (styledAttributes.getBoolean(
                1, false
            )
        ) {
            viewBinding.requiredMark.visibility = VISIBLE
        }

        val fieldItem = styledAttributes.getString(
            0
        ) ?: ""

        // When no hint is given, both pickers fall back to the same string resource.
        val startHint = styledAttributes.getString(
            4
        ) ?: resources.getString(
            R.string.customDurationPleaseChoose
        )
        val endHint = styledAttributes.getString(
            3
        ) ?: resources.getString(
            R.string.customDurationPleaseChoose
        )
        viewBinding.startTime.setCustomHint(startHint)
        viewBinding.endTime.setCustomHint(endHint)

        val allowStillHere = styledAttributes.getBoolean(
            2,
            false
        )

        // Only the end picker gets the still-here option.
        viewBinding.endTime.setHasStillWork(allowStillHere)
        styledAttributes.recycle()

        viewBinding.startTime.setInterfaceForRequired(this)
        viewBinding.endTime.setInterfaceForRequired(this)

        // The end picker first takes the raw name; the two names below then replace it, and any
        // other name leaves the start picker without one.
        viewBinding.endTime.setOutSideFieldName(fieldItem)
        if (fieldItem == "workExpDuration") {
            viewBinding.startTime.setOutSideFieldName("workExpDuration")
            viewBinding.endTime.setOutSideFieldName("workExpDuration")
        }
        // Education periods give the start and end pickers different names, and only the start
        // picker gets a listener built from this view and the field name.
        if (fieldItem == "educationDuring") {
            viewBinding.startTime.setOutSideFieldName("educationDuringStart")
            viewBinding.endTime.setOutSideFieldName("educationDuringEnd")
            val educationStart = EducationStartListener(
                this,
                fieldItem
            )
            viewBinding.startTime.setInterfaceForEducationStart(educationStart)
        }
    }


}
