/*
 * Draws a rounded-rectangle outline whose stroke is filled with a two-color linear gradient, with
 * width, radius, colors and angle read from XML attributes in init and falling back to dp-based
 * defaults. The gradient is built lazily on the first onDraw from the view's size at that moment,
 * then cached and reused on every later draw. Right angles pick fixed start and end points; any
 * other angle starts from a left-to-right line and rotates the shader around the view's center.
 */
package tw.com.ixralor.view.aiAutobiography.recycleView

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import tw.com.ixralor.R

class GradientBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val strokePaint: Paint = Paint() // 用於繪製邊框
    private val borderRect = RectF() // 用於定義邊框矩形
    /**
     * Converted from dp to pixels, so 2dp gives 6px at a density of 3.
     */
    private var strokeWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    private var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    private var startColor: Int = ContextCompat.getColor(context, R.color.blue_00f6ff)
    private var endColor: Int = ContextCompat.getColor(context, R.color.blue_600)
    private var angle: Int = 0

    init {

        // 依 styleable 陣列中的屬性索引讀取
        context.obtainStyledAttributes(attrs, R.styleable.GradientBorderView).apply {
            // Attribute values replace the defaults only when set in XML; the defaults above are
            // passed as fallbacks.
            strokeWidth = getFloat(4, strokeWidth)
            cornerRadius = getFloat(2, cornerRadius)
            startColor = getColor(3, startColor)
            endColor = getColor(1, endColor)
            angle = getInt(0, angle)

            // The style and width must be set here because onDraw only assigns the shader.
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = strokeWidth

            recycle()
        }
    }

    private var gradient: LinearGradient? = null // 儲存漸層效果

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gradient is created only once, so later size changes reuse the coordinates from the
        // first draw.
        gradient ?: run {

            val colors = intArrayOf(startColor, endColor)

            // 根據角度計算起點和終點座標
            var x1 = 0f
            var y1 = 0f
            var x2 = 0f
            var y2 = 0f

            when (angle) {

                0 -> { // 從左到右 漸層
                    x2 = width.toFloat()
                }

                90 -> { // 從上到下 漸層
                    // For a 200x100 view this gives a vertical line from (100,0) to (100,100).
                    x1 = width / 2f
                    x2 = width / 2f
                    y2 = height.toFloat()
                }

                180 -> { // 從右到左 漸層
                    x1 = width.toFloat()
                    y1 = height / 2f
                    y2 = height / 2f
                }

                270 -> { // 從下到上
                    x1 = width / 2f
                    y1 = height.toFloat()
                    x2 = width / 2f
                }

                360 -> { // 從左到右
                    x2 = width.toFloat()
                }

                else -> {
                    x2 = width.toFloat()
                }
            }

            // 可選：進一步使用 Matrix 旋轉漸層，處理自定義角度
            var matrix: Matrix? = null
            // For a custom angle such as 45, the base line runs left to right and the local matrix
            // rotates the gradient 45 degrees around the center.
            if (angle != 0 && angle != 90 && angle != 180 && angle != 270 && angle != 360) {
                matrix = Matrix()
                matrix.setRotate(angle.toFloat(), width / 2f, height / 2f)

                val points = floatArrayOf(x1, y1, x2, y2)
                matrix.mapPoints(points)
            }

            // 應用漸層效果到邊框
            gradient = LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.CLAMP)

            // 如果有旋轉矩陣，對漸層應用矩陣
            matrix?.let { gradient?.setLocalMatrix(it) }
        }

        strokePaint.shader = gradient

        borderRect.apply {
            left = 0f
            top = 0f
            right = width.toFloat()
            bottom = height.toFloat()
            // The stroke is centered on the path, so half of it would fall outside the view; with
            // a 6px stroke on a 100px-wide view the rect spans 3 to 97.
            inset(strokeWidth / 2, strokeWidth / 2) // 調整矩形位置，避免邊框被裁剪
        }
        // 繪製圓角矩形
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint)
    }
}
