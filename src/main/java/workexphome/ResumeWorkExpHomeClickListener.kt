package workexphome

import android.view.View

/** A row button's tap (edit, delete); the button carries its experience id as its tag. */
fun interface ResumeWorkExpHomeClickListener {
    fun onClick(view: View)
}
