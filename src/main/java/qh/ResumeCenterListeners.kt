package qh

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import tw.com.ixralor.R
import tw.com.ixralor.ResumeAdd
import tw.com.ixralor.utils.emptyPage.EmptyPage
import tw.com.ixralor.view.resumeCenter.Page.ResumeSetting.ResumeSettingActivity
import tw.com.ixralor.view.resumeCenter.ResumeCenterActivity

/** The resume list and the shown resume have come: its id for the sections, its name on the label, the member's resumes in the list. */
class ResumeProfileObserver<T : JsonObject>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        activity.resumeId = value.get("resume_id")?.asString?.toIntOrNull() ?: activity.resumeId
        activity.findViewById<TextView>(R.id.resumeNameText).text = value.get("resume_name")?.asString ?: ""
        ResumeCenterActivity.getProfileAdapter(activity).setItems(value.getAsJsonObject("resume_list") ?: JsonObject())
    }
}

/** The uploaded headshot's address: shown where the picker was opened. */
class ResumePhotoObserver<T : String>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val imageView = activity.photoPicker?.imageView ?: return
        if (value.isNotEmpty()) Glide.with(activity).load(value).into(imageView)
    }
}

class ResumeContentObserver<T : JsonArray>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        activity.findViewById<EmptyPage>(R.id.epResumeCenterMain).visibility = View.GONE
        ResumeCenterActivity.getContentAdapter(activity).setItems(value)
    }
}

/** A refusal's message is shown; a failed call shows the empty page, whose button loads again. */
class ResumeErrorObserver<T : String>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        if (value.isNotEmpty()) {
            activity.showBlueToast(value)
            return
        }
        val emptyPage = activity.findViewById<EmptyPage>(R.id.epResumeCenterMain)
        emptyPage.setApiLoadError(true)
        emptyPage.visibility = View.VISIBLE
    }
}

class ResumeLoadingObserver<T : Boolean>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val dialog: Dialog = activity.loadingDialog ?: return
        if (value) dialog.show() else dialog.dismiss()
    }
}

/** The message of a resume's action or of the headshot's upload. */
class ResumeDeleteObserver<T : String>(private val activity: ResumeCenterActivity) : Observer<T> {
    override fun onChanged(value: T) {
        if (value.isNotEmpty()) activity.showBlueToast(value)
    }
}

/** Opens or closes the list of the member's resumes under the label. */
class ResumeLabelClickListener(private val activity: ResumeCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val arrow = activity.findViewById<ImageView>(R.id.arrorImage)
        arrow.isSelected = !arrow.isSelected
        val visibility = if (arrow.isSelected) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.myResumeListProfile).visibility = visibility
        activity.findViewById<View>(R.id.viewJobLocationMenuShadow).visibility = visibility
    }
}

class BackClickListener(private val activity: ResumeCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** A tap beside the open resume list closes it. */
class ShadowClickListener(private val activity: ResumeCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<ImageView>(R.id.arrorImage).isSelected = false
        activity.findViewById<View>(R.id.myResumeListProfile).visibility = View.GONE
        activity.findViewById<View>(R.id.viewJobLocationMenuShadow).visibility = View.GONE
    }
}

/** The older centre's resume settings (open or closed, hidden companies). */
class SettingClickListener(private val activity: ResumeCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ResumeSettingActivity::class.java))
    }
}

/** A new resume: the add page's new resume is shown when it comes back (request 301). */
class AddProfileClickListener(private val activity: ResumeCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, ResumeAdd::class.java), 301)
    }
}
