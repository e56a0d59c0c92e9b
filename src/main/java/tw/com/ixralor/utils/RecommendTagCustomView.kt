/*
 * Compound view that inflates a tag layout and shows TextValueData items in a RecyclerView
 * arranged in rows by a FlexboxLayoutManager. Margins around the content are read from XML
 * attributes, or fall back to dp defaults converted to pixels. They are applied once during
 * construction. Callers then fill the list with setList and attach a tag callback with
 * setRecommendTagInterface.
 */
package tw.com.ixralor.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import tw.com.ixralor.R

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import databinding.RecommendTagBinding

import tw.com.ixralor.model.data.resumeCenter.TextValueData

import adapter.RecommendTagInterface
import adapter.TagAdapter

class RecommendTagCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var tagAdapter: TagAdapter? = null
    private lateinit var binding: RecommendTagBinding
    /**
     * These margins are only applied in init, so changing them afterwards does not move the
     * layout.
     */
    var horizontalMargin: Int = 26
    var bottomMargin = 20
    var topMargin = 0

    init {
        attrs?.let {
            // Indices 1, 2 and 0 must match the order in
            // R.styleable.RecommendTagCustomView. The array must be recycled after
            // reading.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RecommendTagCustomView, 0, 0)
            // If the attribute is absent, the dp default becomes the pixel value. For example,
            // 26dp at density 2.0 gives 52px.
            horizontalMargin = typedArray.getDimensionPixelSize(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalMargin.toFloat(), resources.displayMetrics).toInt())
            topMargin = typedArray.getDimensionPixelSize(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin.toFloat(), resources.displayMetrics).toInt())
            bottomMargin = typedArray.getDimensionPixelSize(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin.toFloat(), resources.displayMetrics).toInt())
            typedArray.recycle()
        }

        binding = RecommendTagBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The horizontal margin is used for both the left and right sides.
        layoutParams.setMargins(horizontalMargin,topMargin,horizontalMargin,bottomMargin)
        binding.layoutContent.layoutParams = layoutParams

        tagAdapter = TagAdapter()
        binding.rvRecommendTag.adapter = tagAdapter

        val layoutManager= FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        binding.rvRecommendTag.layoutManager = layoutManager

    }



    /**
     * Copies the items into the adapter's own list, so later changes to the passed list are not
     * shown. Every item is then rebound through notifyDataSetChanged.
     */
    fun setList(list: ArrayList<TextValueData>) {
        tagAdapter?.let {
            val data = it.dataList
            data.clear()
            data.addAll(list)
            it.notifyDataSetChanged()
        }
    }

    fun setRecommendTagInterface(recommendTagInterface: RecommendTagInterface) {
        tagAdapter?.recommendTagInterface = recommendTagInterface
    }
}
