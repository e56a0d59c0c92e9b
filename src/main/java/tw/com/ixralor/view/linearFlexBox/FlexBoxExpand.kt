/*
 * Lays out its children left to right, wrapping them into new rows, and can end the visible
 * content with a trailing "more" label that calls OnMoreClickListener when tapped. The label is
 * kept as the last child: onAttachedToWindow moves it to the end, and the single-argument addView
 * inserts new children before it. onMeasure sums row heights from the children's measured sizes,
 * and in expandable mode it stops once a second row begins. onLayout then places children from
 * those sizes, and in expandable mode it puts the label where the next child and the label no
 * longer fit together, then stops. The label's text, color, size and expandability come from the
 * NumberTechFlexBox styleable attributes.
 */
package tw.com.ixralor.view.linearFlexBox

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.TextView

import tw.com.ixralor.R

import timber.log.Timber

class FlexBoxExpand : ViewGroup {

    /**
     * This constructor reads no attributes, so expandable stays false and the label has no text,
     * color or click handler set.
     */
    constructor(context: Context) : super(context) {
        moreTextView = TextView(context)
        moreTextView.setLayoutParams(MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT))
    }

    var onMoreClickListener: OnMoreClickListener? = null

    private var moreTextColor: Int = -16777216   // Black

    private var moreTextSize: Float = 12f

    private var moreText: String = "..."

    private var expandable: Boolean = false

    private lateinit var moreTextView: TextView


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        // Indices 0 to 3 must follow the entry order in R.styleable.NumberTechFlexBox. Inflated
        // views default expandable to true, while the one-argument constructor leaves it false.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NumberTechFlexBox, 0, 0)
        //是否可更多展開
        expandable = typedArray.getBoolean(0, true)

        //更多圖示的文字顏色
        moreTextColor = typedArray.getColor(2, Color.BLACK)

        //更多圖示的文字大小
        moreTextSize = typedArray.getDimension(3, 12f)

        // getString returns null for an unset attribute, which falls back to "...".
        moreText = typedArray.getString(1) ?: "..."

        typedArray.recycle()
        // moreTextView is created in each constructor, before the view is attached or laid out.
        moreTextView = TextView(context)

        val layoutParams = MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 0)

        moreTextView.setLayoutParams(layoutParams)
        moreTextView.setPadding(0, 0, 0, 0)
        moreTextView.setText(moreText)
        moreTextView.setTextColor(moreTextColor)
        // getDimension already returns pixels, so the size is applied as px; the 12f default is
        // therefore 12 px, not 12 sp.
        moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, moreTextSize)
        // Measuring once here gives the label a width and height before the first onMeasure;
        // measureChildren measures it again once it is a child.
        moreTextView.measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED))
        moreTextView.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {

                // moreTextView 點擊事件
                if (onMoreClickListener != null) {
                    onMoreClickListener!!.onMoreClick()
                }

            }
        })


    }

    // 新加入的子View放在moreTextView之前
    override fun addView(child: View) {
        // When moreTextView is not the last child the index is -1, which ViewGroup treats as append.
        addView(child, if (getChildAt(getChildCount() - 1) === moreTextView) getChildCount() - 1 else -1)
    }

    /**
     * Returning MarginLayoutParams matters because onMeasure and onLayout cast every child's
     * params to that type.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing and re-appending makes the label the last child, whatever was inflated or added
        // since; the in-layout variants skip requestLayout.
        removeViewInLayout(moreTextView)

        val index = getChildCount()

        addViewInLayout(moreTextView, index, moreTextView.getLayoutParams())

    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childView: View
        //最後一項如果是MoreTextView
        val haveMoreText = (getChildAt(childCount - 1) === moreTextView)

        var childMargin: MarginLayoutParams
        var startX = 0
        var startY = 0

        var childWidth: Int
        var childHeight: Int


        // cWidth is half the width given to this view.
        val cWidth = (r - l) / 2
        var lineMaxHeight = 0


        // This local count shadows the property and leaves out the label so the loop covers only
        // the content children.
        val childCount = if (haveMoreText) childCount - 1 else childCount

        for (i in 0..(childCount - 1)) {   //計算子View需要占用的width 和 height+margin
            childView = getChildAt(i)

            childMargin = childView.getLayoutParams() as MarginLayoutParams

            val wMargin = childMargin.leftMargin+childMargin.rightMargin   //左右margin合計值
            val hMargin = childMargin.topMargin+childMargin.bottomMargin   //上下margin合計值

            //子View寬高+margin
            childWidth = childView.getMeasuredWidth()+wMargin
            childHeight = childView.getMeasuredHeight()+hMargin

            Timber.d("call onlayout out")

            if (expandable) {


                Timber.d("call onlayout "+startX+"  "+childWidth+" "+moreTextView.getMeasuredWidth()+" "+r)
                // startX is relative to this view while l and r are in the parent's coordinates,
                // so l is added before comparing with r.
                val preChildRight = startX+l+childWidth

                // 放不下子View與moreTextView時，改放moreTextView並結束布局
                if (preChildRight+moreTextView.getMeasuredWidth() > r) {
                    Timber.d("call onlayout "+i)
                    // getChildAt returns null for index -1, so the else branch handles a first
                    // child that cannot share the row with the label.
                    if ((getChildAt(i-1) != null)) {
                        startY += getChildAt(i-1).getMeasuredHeight()

                        // Adding the previous child's height to the row top gives that child's
                        // bottom, and the label is bottom-aligned to it.
                        moreTextView.layout(startX, startY-moreTextView.getMeasuredHeight(), startX+moreTextView.getMeasuredWidth(), startY)
                    } else {


                        childView = getChildAt(i)

                        val aWidth = childWidth
                        val aHeight = childHeight


                        childMargin = childView.getLayoutParams() as MarginLayoutParams

                        val aLeft = startX+childMargin.leftMargin
                        val aTop = startY+childMargin.topMargin
                        val aRight = startX+aWidth-childMargin.rightMargin
                        val aBottom = startY+aHeight-childMargin.bottomMargin


                        childView.layout(aLeft, aTop, aRight, aBottom)


                        // moreTextView 放在第一個子View下方
                        if (getChildCount() > 1) {
                            startY += aHeight

                            // The label gets the first child's full height, margins included, not
                            // its own measured height.
                            moreTextView.layout(childMargin.leftMargin, startY, moreTextView.getMeasuredWidth()+childMargin.leftMargin, startY+aHeight)
                        }
                    }


                    // Children after this point are not laid out in this pass.
                    return
                }
            }

            // When the next child would pass the right edge, it starts a new row below the tallest
            // child of the current row.
            if (startX+l+childWidth > r) {          //换行
                startX = 0
                startY += lineMaxHeight

                lineMaxHeight = 0
            }

            lineMaxHeight = lineMaxHeight.coerceAtLeast(childHeight)  //用于保存最大height

            // 相對於父布局的位置並向指定位置走，防止下次從原點開始
            startX += childWidth
            val childLeft = childMargin.leftMargin+(startX-childWidth)  // 子Left,right,top,bottom
            val childTop = childMargin.topMargin+startY
            val childBottom = (startY+childHeight)-childMargin.bottomMargin
            val childRight = startX-childMargin.rightMargin

            childView.layout(childLeft, childTop, childRight, childBottom)

            Timber.d("chlid left "+childView.getLeft())

        }


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var maxHeight = 0

        var lineWidth = 0

        var lineHeight = 0
        var height = 0

        var lineCount = 1

        //获取父ViewGroup建议的宽度
        val widthSizeDetermine = MeasureSpec.getSize(widthMeasureSpec)

        // In expandable mode the label is counted as an ordinary child.
        val count = if (!expandable && getChildAt(childCount - 1) === moreTextView) childCount - 1 else childCount

        Timber.d("width "+widthSizeDetermine+"  "+childCount)
        // i counts from 1, so the child at index i - 1 is the current one.
        var i = 1
        var showMore = false

        while (i <= count) {
            val child = getChildAt(i - 1)
            val cParams = child.getLayoutParams() as MarginLayoutParams    //child.getMeasuredWidth()子布局需要实际占用的宽度
            val childWidth = child.getMeasuredWidth()+cParams.leftMargin+cParams.rightMargin

            val childHeight = child.getMeasuredHeight()+cParams.topMargin+cParams.bottomMargin
            lineWidth += childWidth   //累计行宽

            // 可展開時只計算到第二行為止
            if (expandable && lineCount != 1) {
                Timber.d("is call "+childHeight+" "+lineHeight)
                // preChild is the child that started the second row.
                val preChild = getChildAt(i - 2)
                val pcParams = preChild.getLayoutParams() as MarginLayoutParams

                val pPreChildRight = preChild.getMeasuredWidth()+pcParams.leftMargin+pcParams.rightMargin


                // The label's height is added only when that child alone is at least as wide as
                // the available width.
                if (pPreChildRight >= widthSizeDetermine) {
                    lineHeight += moreTextView.getMeasuredHeight()
                    height += moreTextView.getMeasuredHeight()
                }
                // The result is the larger of the first row's height and the second row's height
                // so far, not their sum, e.g. rows of 40 and 30 give 40.
                maxHeight = height.coerceAtLeast(lineHeight)
                showMore = true
                break
            }

            if (lineWidth > widthSizeDetermine) {       //换行
                lineCount++
                height += lineHeight  //累计列高
                lineHeight = 0 //重置行高
                lineWidth = childWidth   //重置行宽

            }

            lineHeight = lineHeight.coerceAtLeast(childHeight)  //累计列高取出当前行的最大行高

            i++
        }

        if (!showMore) {
            // Without an early stop the height is all finished rows plus the last one.
            maxHeight = height+lineHeight
        }

        Timber.d("max height "+maxHeight)
        // The width is the spec size in every measure mode, while the height is the value computed
        // above.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight)

    }


    interface OnMoreClickListener {
        /**
         * 更多按鈕被點擊事件
         */
        fun onMoreClick()
    }
}
