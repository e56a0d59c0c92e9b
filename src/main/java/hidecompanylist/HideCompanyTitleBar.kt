package hidecompanylist

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tw.com.ixralor.R

/** The hidden-company list's title bar: a back button and a button on the right. */
class HideCompanyTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.hide_company_title_bar, this, true)
    }

    /** The back button's listener (the screen it sits on). */
    fun setup(backListener: View.OnClickListener, activity: Activity) {
        findViewById<View>(R.id.hideCompanyTitleBack).setOnClickListener(backListener)
    }

    fun setOnBtnClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.hideCompanyTitleButton).setOnClickListener(listener)
    }
}
