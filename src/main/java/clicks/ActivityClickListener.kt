package clicks

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity

/** Case 17: the edit home's old-resume guide tip is closed when tapped. */
class ActivityClickListener(private val activity: ResumeEditHomeActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 17) view?.visibility = View.GONE
    }
}
