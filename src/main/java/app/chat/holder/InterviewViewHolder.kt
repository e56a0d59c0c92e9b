/*
 * Binds an interview invitation message in the chat list. It fills the title, date, address and
 * reminder text, and it hides each icon-and-text row whose text is null or empty. It then lays out
 * the accept and reject buttons by the ordinal of the interview's bottom button style. Every bind
 * first resets both buttons to visible, disabled and listener-free, so a recycled view never keeps
 * an earlier item's state. Two nested listeners open the interview detail screen, logging an
 * analytics event first, and the interview address in a map app.
 */
package app.chat.holder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.chat.update.ChatViewModel
import app.ids.ViewIds
import app.ui.permission.avoidDoubleClick
import app.ui.permission.intentToActivityRightIn
import app.util.setButtonTextColorRes
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Content
import tw.com.ixralor.model.data.responseData.InterviewContent
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity
import unnamed.InterviewActionClickListener

class InterviewViewHolder(view: View, @JvmField val viewModel: ChatViewModel) :
    ContentViewHolder(view) {
    override fun bind(content: Content, companyName: String, position: Int) {
        val interviewContent = content.interviewContent

        // Text is set before the visibility calls below, so a hidden row still holds this item's
        // value.
        itemView.findViewById<TextView>(ViewIds.interviewInvitationMessageTitle).text = interviewContent.title
        itemView.findViewById<TextView>(ViewIds.invitationDateText).text = interviewContent.date
        itemView.findViewById<TextView>(ViewIds.invitationAddressText).text = interviewContent.address
        itemView.findViewById<TextView>(ViewIds.invitationRemindText).text = interviewContent.content

        setVisibilityByText(
            interviewContent.date,
            itemView.findViewById<ImageView>(ViewIds.dateIcon),
            itemView.findViewById<TextView>(ViewIds.invitationDateText)
        )
        setVisibilityByText(
            interviewContent.address,
            itemView.findViewById<ImageView>(ViewIds.invitationAddressIcon),
            itemView.findViewById<TextView>(ViewIds.invitationAddressText)
        )
        setVisibilityByText(
            interviewContent.content,
            itemView.findViewById<ImageView>(ViewIds.remindLabelIcon),
            itemView.findViewById<TextView>(ViewIds.invitationRemindText)
        )

        val leftBtn = itemView.findViewById<AppCompatButton>(ViewIds.acceptInterviewBtn)
        val rightBtn = itemView.findViewById<AppCompatButton>(ViewIds.rejectInterviewBtn)
        val buttonDivider = itemView.findViewById<View>(ViewIds.shadowLine)

        // Fetched once per bind and handed to the action listeners built below.
        val firebaseAnalytics: FirebaseAnalytics = FindJobApplication.getFirebaseAnalytics()

        // Without this reset, a holder last bound with ordinal 1 would keep its enabled buttons
        // and listeners when reused for, say, ordinal 2.
        leftBtn.visibility = View.VISIBLE
        rightBtn.visibility = View.VISIBLE
        leftBtn.setOnClickListener(null)
        rightBtn.setOnClickListener(null)
        leftBtn.isEnabled = false
        rightBtn.isEnabled = false
        buttonDivider.visibility = View.VISIBLE
        // The button layout follows the ordinal of the interview's bottom button style
        when (interviewContent.bottomButtonStyle.ordinal) {
            // Ordinal 0 hides the whole button row, divider included; an ordinal above 8 matches
            // no branch and keeps the reset state.
            0 -> {
                leftBtn.visibility = View.GONE
                rightBtn.visibility = View.GONE
                buttonDivider.visibility = View.GONE
            }
            // Ordinal 1 is the only case with both buttons enabled: the left runs the action with
            // code 0, the right opens the reject flow.
            1 -> {
                leftBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewAcceptedDetailInterview)
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewDetailsInterview)
                leftBtn.setBackgroundResource(R.drawable.btn_enable_orange_background)
                rightBtn.setButtonTextColorRes(R.color.colorEnableReject)
                leftBtn.isEnabled = true//可點選
                rightBtn.isEnabled = true
                leftBtn.setOnClickListener(InterviewActionClickListener(0, this, firebaseAnalytics, leftBtn, interviewContent))
                rightBtn.setOnClickListener(InterviewRejectClickListener(this, firebaseAnalytics, interviewContent))
            }
            // Ordinals 2, 4 and 5 only relabel and grey out; both buttons stay disabled with no
            // listener.
            2 -> {
                leftBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewAcceptAnInvitationDetailInterview)
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewCancellationTitle)
                leftBtn.setBackgroundResource(R.drawable.btn_disable_orange_background)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
            // Ordinal 3 keeps the left button disabled and enables only the right one, which runs
            // the action with code 1.
            3 -> {
                leftBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewAcceptedInterview)
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewCancelInterview)
                leftBtn.setBackgroundResource(R.drawable.btn_disable_orange_background)
                rightBtn.setButtonTextColorRes(R.color.colorEnableReject)
                rightBtn.isEnabled = true
                rightBtn.setOnClickListener(InterviewActionClickListener(1, this, firebaseAnalytics, rightBtn, interviewContent))
            }
            4 -> {
                leftBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewAcceptedDetailInterview)
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewRejectedDetailsInterviewCancel)
                leftBtn.setBackgroundResource(R.drawable.btn_disable_orange_background)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
            5 -> {
                leftBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewAcceptInterview)
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewRejectedInterview)
                leftBtn.setBackgroundResource(R.drawable.btn_disable_orange_background)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
            // Ordinals 6 to 8 hide the left button and leave the right one disabled as a status
            // label; the divider stays visible.
            6 -> {//被取消
                leftBtn.visibility = View.GONE
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewCancelledInterview)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
            7 -> {
                leftBtn.visibility = View.GONE
                rightBtn.text = itemView.context.getString(R.string.onlineInquiryChatInterviewExpiredInterviewDate)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
            8 -> {
                leftBtn.visibility = View.GONE
                rightBtn.text = itemView.context.getString(R.string.changeTime)
                rightBtn.setButtonTextColorRes(R.color.colorDisableReject)
            }
        }
        //查看詳情
        itemView.findViewById<TextView>(ViewIds.checkDetialLabel).setOnClickListener(
                DetailClickListener(interviewContent, itemView, this, content)
        )
        //google map
        itemView.findViewById<TextView>(ViewIds.invitationAddressText).setOnClickListener(
                MapClickListener(interviewContent, itemView, this, content)
        )

        // The message time is set for every ordinal, after the listeners.
        itemView.findViewById<TextView>(ViewIds.invitationMessageDateText).text = content.time
    }

    /**
     * Applies one visibility to every given view, GONE for a null or empty string and VISIBLE
     * otherwise, so an icon and its text appear or vanish together.
     */
    fun setVisibilityByText(string: String?, vararg views: View) {
        if (string.isNullOrEmpty()) {
            for (view in views) {
                view.visibility = View.GONE
            }
        } else {
            for (view in views) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs a click_interview_detail event with screen and section values, then starts
     * InterviewDetailActivity with the interview id under INTERVIEW_ID.
     */
    class DetailClickListener(private val interviewContent: InterviewContent, private val itemView: View, holder: InterviewViewHolder, content: Content): View.OnClickListener {
        override fun onClick(v: View) {
            Bundle().apply {
                putString("screen", "message_detail")
                putString("section", "card")
            }.apply {
                FindJobApplication.getFirebaseAnalytics().logEvent(
                    "click_interview_detail",
                    this
                )
            }

            val intent = Intent(itemView.context, InterviewDetailActivity::class.java).apply {
                putExtra("INTERVIEW_ID", interviewContent.id)
            }
            // The cast requires the item view's context to be an Activity; any other context
            // throws ClassCastException.
            val activity = itemView.context as Activity
            activity.startActivity(intent)
            v.avoidDoubleClick()
        }
    }

    /**
     * Opens the interview's directions URL restricted to the Google Maps package, and if that
     * attempt throws, retries without a package so any app that handles the URL can open it.
     */
    class MapClickListener(private val interviewContent: InterviewContent, itemView: View, private val holder: InterviewViewHolder, content: Content): View.OnClickListener{
        override fun onClick(v: View) {
            val url = interviewContent.googleMapDaddrUrl
            // The click view's context must be an Activity, or this cast throws before the try
            // block.
            val array = v.context as Activity
            // Only exceptions from the first launch are caught; an exception from the fallback
            // launch propagates.
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    //package name, it will directly open if google map is pre-installed
                    setPackage("com.google.android.apps.maps")
                }.apply {
                    //Google map
                    array.intentToActivityRightIn(this)
                }
            } catch (e: Exception) {
                //Fall back to any app that can open the url
                array.intentToActivityRightIn(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            v.avoidDoubleClick()
        }
    }
}
