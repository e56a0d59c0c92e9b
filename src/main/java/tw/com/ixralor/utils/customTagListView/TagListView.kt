/*
 * Lays out tag text views in rows that wrap at the available width, stops after maxLines rows, and
 * shows a "..." tag in place of the tags that did not fit. onMeasure walks the children in order,
 * measures each one and records in lastVisibleIndex the last tag that fits, keeping room for the
 * "..." tag on the final row. onLayout then inserts the "..." tag right after that index, places
 * the shown children row by row and gives every later child zero bounds. onLayout reads the index
 * that onMeasure wrote, so the two must run in that order, as Android's measure-then-layout pass
 * does. Tapping any tag, "..." included, removes it from this view.
 */
package tw.com.ixralor.utils.customTagListView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import tw.com.ixralor.R
import dr.TagTextView

/**
 * TagListView: 標籤流動布局
 * 此View會根據給定的寬度與原本要顯示的文字，去自動換行並且隱藏不能顯示的文字
 *
 * */
class TagListView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    private var verticalSpacing = 10
    private var horizontalSpacing = 10
    private var tagTextSize = 14f
    private var tagTextColor = Color.BLACK
    private var tagClickTextColor = Color.BLACK
    private var tagPaddingLeft = 10
    private var tagPaddingRight = 10
    private var tagPaddingTop = 3
    private var tagPaddingBottom = 3
    @DrawableRes private var tagBackgroundResId = 0
    /**
     * Cap on the number of rows; the row that holds the "..." tag counts toward it.
     */
    private var maxLines = 2
    private var isShowMoreTag = false
    /**
     * The "..." indicator, built in init. It is not a fixed child: onLayout removes it and inserts
     * it again on each pass.
     */
    private lateinit var moreTag: TagTextView
    /**
     * Child index of the last tag to show, or -1 when none fits. onMeasure resets and writes it,
     * and onLayout moves it onto the inserted "..." tag.
     */
    private var lastVisibleIndex = -1
    /**
     * Only createTagView appends to this, once for each tag it builds except the "..." one.
     */
    private val tagTexts = mutableListOf<String>()

    /**
     * Shared by every tag, the "..." tag too, so tapping any of them takes it out of the layout.
     */
    private val tagClickListener = View.OnClickListener {
        // 找到tag
        val parent = it.parent
        if (parent is TagListView) {
            parent.removeView(it)
        }
    }

    /**
     * Styles a new tag from the fields read in init. Any text equal to "..." stays out of
     * tagTexts. The background is set only when a resource id was given, and View.tag only when a
     * non-null tag is passed.
     */
    private fun createTagView(text: String, tag: Any? = null): TagTextView {
        return TagTextView(context).apply {
            if (text != "...")
                tagTexts += text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
            setNormalTextColor(tagTextColor)
            setClickTextColor(tagClickTextColor)
            setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom)
            setOnClickListener(tagClickListener)
            if (tagBackgroundResId != 0)
                background = ContextCompat.getDrawable(context, tagBackgroundResId)
            this.text = text
            tag?.let { this.tag = it }
        }
    }

    fun addTags(tagTexts: ArrayList<String>) {
        val tagCount = tagTexts.size
        for (i in 0 until tagCount) {
            // Null or empty strings are skipped, so they make no tag and no entry in tagTexts.
            if (!TextUtils.isEmpty(tagTexts[i]))
                addView(createTagView(tagTexts[i]))
        }
        invalidate()
    }

    /**
     * Tells whether the "..." tag fits after content that already reaches totalWidth. onMeasure
     * measures moreTag before it calls this.
     */
    private fun isMoreTagFit(totalWidth: Int, limitWidth: Int): Boolean {
        return totalWidth + moreTag.measuredWidth <= limitWidth
    }

    /*測量每一個View去取得最後一個能顯示的index*/
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        widthSize -= (paddingLeft + paddingRight)
        heightSize -= (paddingTop + paddingBottom)
        val modeWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
        var modeHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only an AT_MOST parent height is passed on as a cap. Under EXACTLY or UNSPECIFIED the
        // tags are measured with no height limit.
        if (MeasureSpec.AT_MOST != heightMode) {
            modeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        val viewSize = widthSize
        var top = paddingTop
        var right = paddingLeft
        val childCount = childCount
        var lines = 1
        var isAutoToNextLine = false
        lastVisibleIndex = -1

        // Measured first so that isMoreTagFit and moreTagHeight have its size. Its height also
        // serves as the height of every row in the loop below.
        moreTag.measure(modeWidth, modeHeight)
        val moreTagHeight = moreTag.measuredHeight
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // The "..." tag left as a child by the last layout is skipped, so lastVisibleIndex
            // counts tags only.
            if (View.GONE == view.visibility || view === moreTag) continue

            view.measure(modeWidth, modeHeight)

            val viewWidth = view.measuredWidth
            when {
                // A tag as wide as the whole row ends the scan, so it and every later tag are
                // hidden. If "..." does not fit after the current position, a full last row gives
                // up its previous tag for it; otherwise a new row is added for it.
                viewWidth >= viewSize -> {
                    if (!isMoreTagFit(right, viewSize)) {
                        if (lines >= maxLines) {
                            lastVisibleIndex--
                        } else {
                            top += moreTagHeight + verticalSpacing
                        }
                    }
                    break
                }
                right + viewWidth > viewSize -> {
                    // On the last row a tag that overflows ends the scan. If "..." also will not
                    // fit after the tags so far, the previous tag is hidden to make room, and top
                    // loses one row when isAutoToNextLine was set.
                    if (lines >= maxLines) {
                        if (!isMoreTagFit(right, viewSize)) {
                            lastVisibleIndex--
                            if (isAutoToNextLine) top -= moreTagHeight + verticalSpacing
                        }
                        break
                    }

                    // At the wrap from the second-to-last row, records whether "..." would have
                    // fit at the end of the row being left.
                    if (lines == maxLines - 1) {
                        isAutoToNextLine = isMoreTagFit(right, viewSize)
                    }
                    lines++
                    right = paddingLeft
                    // Rows advance by the height of the "..." tag, not by the tallest tag in the
                    // row.
                    top += moreTagHeight + verticalSpacing
                }
            }
            // Reached only for tags that fit. Example with zero padding, width 300, spacing 10,
            // "..." width 30 and maxLines 1, for tags 100, 100 and 100 wide: the first two fit
            // (index 1, right 220). The third gives 320 > 300, and 220 + 30 <= 300 means "..."
            // fits, so the index stays 1.
            lastVisibleIndex++
            right += viewWidth + horizontalSpacing
        }

        // UNSPECIFIED uses the content height, AT_MOST caps it at the spec size, and EXACTLY takes
        // the spec size. All three include the vertical padding.
        val modeHeightSize = when {
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> {
                top + moreTagHeight + paddingBottom
            }
            MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec) -> {
                val height = top + moreTagHeight + paddingBottom
                val maxHeight = heightSize + paddingTop + paddingBottom
                if (height < maxHeight) height else maxHeight
            }
            else -> {
                heightSize + paddingTop + paddingBottom
            }
        }
        // Width is always the spec's full size, whatever its mode; only the height depends on the
        // content.
        setMeasuredDimension(viewSize + paddingLeft + paddingRight, modeHeightSize)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(t: Boolean, l: Int, top: Int, r: Int, b: Int) {
        val viewW = r - l - paddingLeft - paddingRight
        var right = paddingLeft
        var top = paddingTop
        // 目前這一行最高的子View高度
        var lineHeight = 0

        // Taken out first so it is never added twice. From here on childCount counts only the
        // tags.
        val hideIndicator = moreTag.parent
        if (hideIndicator is ViewGroup) {
            hideIndicator.removeView(moreTag)
        }

        // 將more tag加到最後一個顯示的index
        if (lastVisibleIndex in -1 until childCount - 1) {
            // True only when at least one tag is hidden. With 3 tags and index 1, "..." goes in at
            // index 2 and becomes the last child laid out. With index 2, all tags fit and it is
            // not added.
            addView(moreTag, lastVisibleIndex + 1)
            lastVisibleIndex++
        }

        if (lastVisibleIndex >= 0) {
            // Children after lastVisibleIndex are given empty bounds below.
            for (i in 0..lastVisibleIndex) {
                val child = getChildAt(i)
                if (null == child || GONE == child.visibility) continue
                val cw = child.measuredWidth
                val ch = child.measuredHeight

                // Wraps when a child would pass the content width. Unlike onMeasure, rows advance
                // by the tallest child in the row (lineHeight).
                if (right + cw > viewW) {
                    right = paddingLeft
                    top += lineHeight + verticalSpacing
                    lineHeight = 0
                }
                lineHeight = maxOf(lineHeight, child.measuredHeight)
                child.layout(right, top, right + cw, top + ch)
                right += cw + horizontalSpacing
            }
        }
        for (i in lastVisibleIndex + 1 until childCount) {
            // Hidden children stay attached but get zero-size bounds at the origin, so they take
            // no space on screen.
            getChildAt(i).layout(0, 0, 0, 0)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Pixels per sp. It scales the default text size: 14 at a factor of 2.0 gives 28 px.
        val scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics)

        context.theme.obtainStyledAttributes(attrs, R.styleable.TagListView, 0, 0).apply {

            // Each dimension default is a dp value turned into pixels (10 dp at density 2.0 gives
            // 20 px). An attribute given in XML replaces it.
            verticalSpacing = getDimensionPixelSize(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing.toFloat(), metrics).toInt())
            horizontalSpacing = getDimensionPixelSize(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing.toFloat(), metrics).toInt())
            tagTextSize = getDimensionPixelSize(11, (tagTextSize * scaledDensity).toInt()).toFloat()
            tagTextColor = getColor(6, tagTextColor)
            // The pressed color falls back to the normal color just read above.
            tagClickTextColor = getColor(4, tagTextColor)
            tagPaddingLeft = getDimensionPixelSize(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingLeft.toFloat(), metrics).toInt())
            tagPaddingRight = getDimensionPixelSize(9, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingRight.toFloat(), metrics).toInt())
            tagPaddingTop = getDimensionPixelSize(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingTop.toFloat(), metrics).toInt())
            tagPaddingBottom = getDimensionPixelSize(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingBottom.toFloat(), metrics).toInt())
            tagBackgroundResId = getResourceId(3, tagBackgroundResId)
            maxLines = getInt(1, maxLines)
            isShowMoreTag = getBoolean(2, false)
            recycle()
        }

        // Built last because createTagView copies the style fields read above. Its "..." text
        // keeps it out of tagTexts.
        moreTag = createTagView("...").also {
            it.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
