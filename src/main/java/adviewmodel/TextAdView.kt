package adviewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import adlistener.AdContentListener
import tw.com.ixralor.R

/**
 * The text ad row above the inquiry list: the ad's title (a tap hands the ad to the listener) and
 * a button whose action the screen sets.
 */
class TextAdView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title: TextView
    private val button: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_ad_view, this, true)
        title = findViewById(R.id.tvTextAdTitle)
        button = findViewById(R.id.tvTextAdButton)
    }

    /** Shows the activity's text ad as it loads; a tap on it goes to the listener. */
    fun bind(activity: ComponentActivity, listener: AdContentListener) {
        ViewModelProvider(activity)[AdViewModel::class.java].adContent.observe(activity) { ad ->
            title.text = ad.title
            title.setOnClickListener { listener.onAdClick(ad) }
        }
    }

    fun setOnBtnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }
}
