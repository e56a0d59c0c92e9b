/*
 * When the resume area of a job-application card is clicked, opens WebResumeCenterActivity for the
 * card's resumeId, passed as the TARGET_RESUME extra.
 */
package app.chat.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.permission.avoidDoubleClick
import app.ui.permission.intentToActivityBottomIn
import tw.com.ixralor.model.data.responseData.Content
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity

class ResumeClickListener(private val view: View, holder: JobApplyHolder, private val content: Content) :
        View.OnClickListener {
    override fun onClick(view: View) {
        // The intent uses the view given to the constructor, not the clicked one, and that view's
        // context must be an Activity.
        val intent = Intent(this.view.context, WebResumeCenterActivity::class.java)
        intent.putExtra("TARGET_RESUME", content.applyContent.resumeId)
        (this.view.context as Activity).intentToActivityBottomIn(intent)
        view.avoidDoubleClick()
    }
}
