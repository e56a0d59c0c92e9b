package gt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import tw.com.ixralor.R

/** One step of the chosen resume's score meter on the apply screen: lit when the score reaches its step. */
class ScoreStepView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var host: CustomViewInterface? = null

    var reached: Boolean = false
        set(value) {
            field = value
            setBackgroundColor(ContextCompat.getColor(context, if (value) R.color.sky_blue_500 else R.color.dark_blue_30))
            host?.onTextChanged()
        }

    fun setInterface(host: CustomViewInterface) {
        this.host = host
    }
}
