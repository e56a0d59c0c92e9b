/*
 * Binds one job-application chat card: the applicant photo, title, name, work date, content and
 * time, plus a resume area and a detail link. Each bind first installs a ResumeClickListener and
 * resets the label text, and then the resume style decides whether that listener stays. A recycled
 * view bound with style 0 therefore does not keep a previous card's gray state or removed
 * listener. The detail link logs an analytics event and opens JobApplicationContentActivity for
 * the card's applyId.
 */
package app.chat.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Content
import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity
import app.ui.permission.avoidDoubleClick
import android.os.Bundle
import timber.log.Timber

class JobApplyHolder(view:View): ContentViewHolder(view) {
    override fun bind(content: Content, companyName: String, position: Int) {//Job apply
        with(itemView){
            // The listener is set on every bind before the style check because styles 1 and 2
            // remove it, so a recycled row bound with style 0 gets it back here.
            findViewById<ConstraintLayout>(ViewIds.resumeInfoLayout).setOnClickListener(
                ResumeClickListener(
                    this,  this@JobApplyHolder, content )
            )
            content.applyContent.let {
                Timber.d("url ${it.photoUrl}")

                // Glide shows the avatar drawable as a placeholder until the photo loads, then
                // fits the photo into the circular view.
                Glide.with(context).load(it.photoUrl).apply(
                    RequestOptions()
                        .placeholder(R.drawable.online_inquiry_chat_company_job_application_content_avatar)
                        .fitCenter()
                )
                    .into(findViewById<CircleImageView>(ViewIds.userPhotoImageView))

                findViewById<TextView>(ViewIds.jobApplyCardTitle).text = it.title

                findViewById<TextView>(ViewIds.userNameText).text = getStringRes(R.string.name)
                // This resets the label that style 2 overwrites, so a recycled row does not keep
                // the disabled-resume text.
                findViewById<TextView>(ViewIds.checkResumeLabel).text = getStringRes(R.string.checkResume)

                findViewById<TextView>(ViewIds.userNameText).text = it.name

                // 0: resume opens on click, 1: resume disabled, 2: resume deleted
                when(it.resumeStyle.ordinal){
                    0 ->
                    {
                        findViewById<TextView>(ViewIds.userNameText).setTextColorRes(R.color.lightNavy)
                        findViewById<TextView>(ViewIds.checkResumeLabel).setTextColorRes(R.color.colorPrimary)
                        findViewById<ImageView>(ViewIds.checkResumeIcon).setImageResource(R.drawable.ic_into_arrow_orange)
                    }
                    1 -> {
                        findViewById<ConstraintLayout>(ViewIds.resumeInfoLayout).setOnClickListener(null)
                        findViewById<TextView>(ViewIds.userNameText).setTextColorRes(R.color.colorGray_BC)
                        findViewById<TextView>(ViewIds.checkResumeLabel).setTextColorRes(R.color.colorGray_BC)
                        findViewById<ImageView>(ViewIds.checkResumeIcon).setImageResource(R.drawable.ic_into_arrow_gray)
                    }
                    2 -> {
                        findViewById<ConstraintLayout>(ViewIds.resumeInfoLayout).setOnClickListener(null)
                        findViewById<TextView>(ViewIds.userNameText).text = getStringRes(R.string.resumeDelete)
                        findViewById<TextView>(ViewIds.checkResumeLabel).text = getStringRes(R.string.disableCheckResume)
                        findViewById<TextView>(ViewIds.userNameText).setTextColorRes(R.color.colorGray_BC)
                        findViewById<TextView>(ViewIds.checkResumeLabel).setTextColorRes(R.color.colorGray_BC)
                        findViewById<ImageView>(ViewIds.checkResumeIcon).setImageResource(R.drawable.ic_into_arrow_gray)
                    }
                }

                Timber.d("work date ${it.workDate}")
                // The enroll-date string resource is a format template filled with workDate.
                findViewById<TextView>(ViewIds.enrollDateText).text = String.format(context.getString(
                    R.string.onlineInquiryChatJobApplyCardEnrollDate), it.workDate)

                findViewById<TextView>(ViewIds.jobApplyContentLabel).text = it.content
                findViewById<TextView>(ViewIds.jobApplyMessageDateText).text = content.time
                // A new listener is created on every bind so it captures this card's content. The
                // view's context must be an Activity, or the cast below throws.
                findViewById<TextView>(ViewIds.checkDetialLabel).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        val bundle = Bundle().apply {
                            putString("screen", "message_detail")
                            putString("section", "card")
                        }
                        FindJobApplication.getInstance().logEvent("click_apply_detail", bundle)

                        val intent = Intent(view.context, JobApplicationContentActivity::class.java)
                        intent.putExtra("JOB_APPLY_ID",content.applyContent.applyId)
                        (view.context as Activity).startActivity(intent)

                        view.avoidDoubleClick()
                    }
                })
            }
        }
    }

    /**
     * Resolves a color resource id to a color int through ContextCompat, using the TextView's own
     * context.
     */
    fun TextView.setTextColorRes(@ColorRes color:Int) {
        setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Resolves string resources through the item view's context.
     */
    fun getStringRes(@StringRes stringRes: Int): String {
        return itemView.context.getString(stringRes)
    }
}
