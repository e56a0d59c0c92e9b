/*
 * Turns a horizontal LinearLayout into a single row that, when the "more" option is set in XML,
 * drops children that do not fit and appends a trailing "more" label in their place. onMeasure
 * saves the measure specs it receives. onLayout then uses those specs to measure the label, trims
 * the overflowing children with removeViewInLayout, adds the label and re-measures before the
 * normal LinearLayout layout runs. Without the XML option every pass behaves as a plain
 * LinearLayout.
 */
package tw.com.ixralor.view.linearFlexBox

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import timber.log.Timber
import tw.com.ixralor.R

class LinearFlexBox : LinearLayout {
    private var textColor = Color.BLACK
    private var textSize = 12F
    private var moreText = "..."
    /**
     * Holds the raw measure spec passed to onMeasure, not a pixel width; onLayout reuses it to
     * re-measure after trimming.
     */
    var parentSpecWidth = 0
    var parenteSpecHeight = 0
    private var showMoreText = false

    /**
     * Only the attribute constructor creates this, and only when showMoreText is true; every
     * access sits behind that same flag, so the other constructors never touch it.
     */
    private lateinit var moreTextView: TextView

    var removeList = arrayListOf<View>()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        val styleAttrs = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NumberTechFlexBox, 0, 0)
        // Indices 0 to 3 follow the order of R.styleable.NumberTechFlexBox and must change with
        // it.
        showMoreText = styleAttrs.getBoolean(0, false)
        // getDimension returns pixels, which is why the label's size is set with COMPLEX_UNIT_PX
        // below.
        textColor = styleAttrs.getColor(2, Color.BLACK)
        textSize = styleAttrs.getDimension(3, 12F)

        val tempMoreText = styleAttrs.getString(1)
        if (tempMoreText != null) {
            moreText = tempMoreText
        }
        // Every read from the typed array has to come before this call.
        styleAttrs.recycle()

        if (showMoreText) {
            moreTextView = TextView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0,0,0,0)
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            moreTextView.layoutParams = params
            moreTextView.gravity = Gravity.CENTER
            moreTextView.setPadding(0,0,0,0)
            moreTextView.text = moreText
            moreTextView.setTextColor(textColor)
            moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        parentSpecWidth = widthMeasureSpec
        parenteSpecHeight = heightMeasureSpec
        Timber.d("call onMeasure")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (showMoreText) {
            // The label is measured by hand here because it is not yet a child, so the parent's
            // own measure pass has not sized it.
            moreTextView.measure(
                MeasureSpec.makeMeasureSpec(parentSpecWidth,MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(parenteSpecHeight,MeasureSpec.UNSPECIFIED)
            )
            Timber.d("acmeFlexBox width ${this.measuredWidth}")
            removeList.clear()
            var removePoint :View? = null
            var totalWidth = 0
            // Adds up each child's measured width plus its start and end margins; every child at
            // which the running total passes this view's measured width is queued for removal.
            for (i in 0 until childCount) {                 //循环遍历子VIEW
                val subView = getChildAt(i)
                var subViewWidth = subView.measuredWidth            //得到子VIEW 的宽度
                val textView = subView.findViewById<TextView>(R.id.textTag)
                textView?.let{
                    Timber.d("acmeFlexBox child width ${ textView.text}")
                }
                val leftMargin =  (subView.layoutParams as LayoutParams).marginStart
                val rightMargin =  (subView.layoutParams as LayoutParams).marginEnd
                subViewWidth += leftMargin+rightMargin
                totalWidth += subViewWidth
                Timber.d("acmeFlexBox width compare $totalWidth  $measuredWidth")
                if (totalWidth > measuredWidth) {
                    removeList.add(subView)
                    Timber.d("acmeFlexBox width remove ${subView}")
                    if (removePoint == null) {
                        removePoint = subView
                    }
                }
            }
            if (removeList.isNotEmpty()) {
                // Takes the queued widths back out, so totalWidth covers only the children that
                // stay.
                totalWidth -= removeList.sumOf { widthWithMargins(it) }
                removeList.forEach {

                    // The InLayout variants change the child list without requesting another
                    // layout from inside this pass.
                    this.removeViewInLayout(it)
                    val textView = it.findViewById<TextView>(R.id.textTag)
                    textView?.let{
                        Timber.d("acmeFlexBox child remove ${textView.text}")
                    }
                }
                // Drops kept children from the end until the label fits. With a 300 px width, kept
                // widths of 120 and 120 and a 40 px label, 280 fits and both children stay; with
                // an 80 px label, 320 does not fit, so the second child goes and 200 is left.
                while ((totalWidth+moreTextView.measuredWidth) > measuredWidth && childCount > 0) {
                    val lastKept = getChildAt(childCount - 1)
                    totalWidth -= widthWithMargins(lastKept)
                    this.removeViewInLayout(lastKept)
                }
                this.addViewInLayout(moreTextView,childCount,moreTextView.layoutParams)
                // Re-runs measurement with the saved specs so the changed children have fresh
                // sizes before super.onLayout positions them.
                measure(parentSpecWidth,parenteSpecHeight)
            }
            Timber.d("call requestLayout")
        }
        super.onLayout(changed, left, top, right, bottom)


    }

    /**
     * Assumes the child carries LinearLayout.LayoutParams; any other params type throws
     * ClassCastException.
     */
    private fun widthWithMargins(view: View): Int {
        val params = view.layoutParams as LayoutParams
        return view.measuredWidth + params.marginStart + params.marginEnd
    }


}
