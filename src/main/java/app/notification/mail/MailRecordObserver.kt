/*
 * Fills the mail content screen from a MailRecord. Each viewable flag picks its label colour,
 * enables or disables its row and shows or hides its arrow icon. After that, the names, the phone
 * dialog and the reply list are filled in. The record is stored on the activity. The click
 * listeners for the phone icons, company row, job row and reply label are set again on every
 * emission, and each one replaces the listener set before it.
 */
package app.notification.mail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.permission.getPhoneCallDialog
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.MailRecord
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity
import unnamed.MailContentClickListener

class MailRecordObserver<T>(
        val activity: MailContentActivity)
    : Observer<T> {


    override fun onChanged(data: T) {
        // Any value that is not a MailRecord makes this cast throw.
        val record = data as MailRecord
        // When the row is disabled it does not deliver clicks, even though a listener is attached
        // to it further down.
        when(record.isCompanyViewable) {
            true -> {
                (activity.findCachedViewById(ViewIds.companyText) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.colorNotificationMailContentMailLabel))
                (activity.findCachedViewById(ViewIds.companylayout) as ConstraintLayout).isEnabled = true
                (activity.findCachedViewById(ViewIds.goToCompanyIcon) as ImageView).visibility = View.VISIBLE
            }
            false ->  {
                (activity.findCachedViewById(ViewIds.companyText) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.colorNotificationMailContentJobLabel))
                (activity.findCachedViewById(ViewIds.companylayout) as ConstraintLayout).isEnabled = false
                (activity.findCachedViewById(ViewIds.goToCompanyIcon) as ImageView).visibility = View.GONE
            }
        }

        // The job row follows the same pattern as the company row. Its enabled colour is
        // water_blue, and its disabled colour is the same one the company row uses.
        when(record.isJobViewable) {
            true -> {
                (activity.findCachedViewById(ViewIds.jobText) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.water_blue))
                (activity.findCachedViewById(ViewIds.jobLayout) as ConstraintLayout).isEnabled = true
                (activity.findCachedViewById(ViewIds.goToJobIcon) as ImageView).visibility = View.VISIBLE
            }
            false -> {
                (activity.findCachedViewById(ViewIds.jobText) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.colorNotificationMailContentJobLabel))
                (activity.findCachedViewById(ViewIds.jobLayout) as ConstraintLayout).isEnabled = false
                (activity.findCachedViewById(ViewIds.goToJobIcon) as ImageView).visibility = View.GONE
            }
        }

        (activity.findCachedViewById(ViewIds.jobText) as TextView).text = record.jobName
        (activity.findCachedViewById(ViewIds.companyText) as TextView).text = record.companyName
        (activity.findCachedViewById(ViewIds.contactText) as TextView).text = record.contactName

        // A null phone and an empty phone both count as having no phone.
        val hasPhone =  record.contactPhone.isNullOrEmpty().not()

        when(hasPhone) {
            true -> {
                // The dialog is stored in activity.phoneDialog. When there is no phone, nothing is
                // assigned, so phoneDialog keeps whatever value it held before.
                activity.phoneDialog = activity.getPhoneCallDialog(activity,
                        DialPhoneAction(this, record)
                        ,record.contactPhone)
            }

            // Only the icons are hidden here. The phone click listener is still attached to both
            // icons below.
            false -> {
                (activity.findCachedViewById(ViewIds.phoneCallIcon) as ImageView).visibility = View.GONE
                (activity.findCachedViewById(ViewIds.phoneCallTitleIcon) as ImageView).visibility = View.GONE

            }
        }

        (activity.findCachedViewById(ViewIds.companyTitleText) as TextView).text = record.companyName
        (activity.findCachedViewById(ViewIds.contactTitleText) as TextView).text = record.contactName

        // This replaces the activity's mailRecord on each emission.
        activity.mailRecord = record

        // The list adapter must be a MailReplyAdapter, or this cast throws. The replies are
        // replaced as a whole, so the entire list is redrawn.
        val adapter = (activity.findCachedViewById(ViewIds.mailRecordList) as RecyclerView).adapter as MailReplyAdapter
        adapter.mailReplys = record.replyRecords
        adapter.notifyDataSetChanged()


        (activity.findCachedViewById(ViewIds.phoneCallTitleIcon) as ImageView).setOnClickListener(activity.phoneCallClickListener)
        (activity.findCachedViewById(ViewIds.phoneCallIcon) as ImageView).setOnClickListener(activity.phoneCallClickListener)

        (activity.findCachedViewById(ViewIds.companylayout) as ConstraintLayout).setOnClickListener(MailContentClickListener(0,
                activity))

        (activity.findCachedViewById(ViewIds.jobLayout) as ConstraintLayout).setOnClickListener(MailContentClickListener(1,
                activity))

        (activity.findCachedViewById(ViewIds.replyLabel) as AppCompatTextView).setOnClickListener(MailContentClickListener(2,
                activity))
    }


}

/** The activity names its cached view lookup findCachedView. */
private fun MailContentActivity.findCachedViewById(id: Int): View? = findCachedView(id)
