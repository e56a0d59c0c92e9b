/*
 * Fills the interview-detail screen of an InterviewDetailActivity each time an androidx Observer
 * delivers an InterviewDetail. onChanged is the only entry point. It writes text, row visibility,
 * button states and click listeners straight onto the activity's views, which it looks up through
 * findCachedViewById. It resets the reject-button typeface, the job-name colour and the job-name
 * listener before styling them, so those do not carry over from an earlier detail. The click
 * listeners it creates receive this binder, and some also receive the detail, so the listener code
 * can reach both the activity and detailKey.
 */
package app.interview.ui;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import timber.log.Timber;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.util.Utils;
import app.util.UtilsExtKt;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

import unnamed.InterviewActionClickListener2;
import unnamed.InterviewDetailClickListener;

/**
 * Observes the loaded interview detail and binds it to the views of the activity.
 */
public final class InterviewDetailBinder<T> implements Observer {
    /**
     * Activity whose cached views are read and written on every onChanged call. It also supplies
     * string resources through getString.
     */
    public final InterviewDetailActivity activity;
    /**
     * Key handed in at construction and never read inside onChanged. The click listeners hold this
     * binder, so they can reach it.
     */
    public final String detailKey;

    /**
     * Raw Observer callback. The argument must be an InterviewDetail, or the cast below throws
     * ClassCastException. The method also calls hashCode or ordinal on type, the interview time,
     * address, contact name, telephone, cellphone and remark, and on both style enums, so every
     * one of these must be non-null.
     */
    @Override
    public void onChanged(Object o) {
        TextView textView;
        TextView view;
        InterviewDetail detail = (InterviewDetail) o;
        // Chooses the title text. 50 is the hash code of the one-character string "2" (the char
        // '2' is 50), and equals then confirms the match, because other strings can share that
        // hash. With type "2" the label shows the notification title. Any other type, such as "1"
        // (hash 49), reaches default and shows the regular detail title.
        switch (detail.getType().hashCode()) {
            case 50:
                if (detail.getType().equals("2")) {
                    ((TextView) this.activity.findCachedViewById(ViewIds.interviewInvitationLabel)).setText(this.activity.getString(R.string.interViewNotification));
                    break;
                }
                ((TextView) this.activity.findCachedViewById(ViewIds.interviewInvitationLabel)).setText(this.activity.getString(R.string.onlineInquiryChatInterviewDetailTitle));
                break;
            default:
                ((TextView) this.activity.findCachedViewById(ViewIds.interviewInvitationLabel)).setText(this.activity.getString(R.string.onlineInquiryChatInterviewDetailTitle));
                break;
        }
        CharSequence charSequence = detail.getCancelReason();
        // Hides the cancellation block when the reason is null or has length zero. Otherwise it
        // shows the block and fills in both the reason and its title, so a non-empty reason always
        // comes with the cancel title from the same detail.
        if ((charSequence == null || charSequence.length() == 0 ? 1 : 0) != 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.cancelLayout);
            constraintLayout.setVisibility(View.GONE);
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.cancelLayout);
            constraintLayout.setVisibility(View.VISIBLE);
            textView = (TextView) this.activity.findCachedViewById(ViewIds.resonText);
            textView.setText(detail.getCancelReason());
            view = (TextView) this.activity.findCachedViewById(ViewIds.resonTitleText);
            view.setText(detail.getCancelTitle());
        }
        // Sets the first visibility for the remark row, and the next two lines do the same for the
        // phone rows. The switch blocks further down call setVisibility on these same views again,
        // so whatever those switches decide is what is finally shown.
        UtilsExtKt.setVisibleIfNotEmpty(detail.getInterviewRemark(), this.activity.findCachedViewById(ViewIds.remarkContentText)); UtilsExtKt.setVisibleIfNotEmpty(detail.getInterviewRemark(), this.activity.findCachedViewById(ViewIds.remarkLabel));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("cell phone ");
        stringBuilder.append(detail.getContactCellphone());
        // Writes the cellphone number to the debug log through Timber. The empty Object array
        // means no format arguments are substituted into the built message.
        Timber.d(stringBuilder.toString(), new Object[0]);
        UtilsExtKt.setVisibleIfNotEmpty(detail.getContactCellphone(), this.activity.findCachedViewById(ViewIds.cellphoneText)); UtilsExtKt.setVisibleIfNotEmpty(detail.getContactCellphone(), this.activity.findCachedViewById(ViewIds.cellphoneLabel));
        UtilsExtKt.setVisibleIfNotEmpty(detail.getContactTelephone(), this.activity.findCachedViewById(ViewIds.telephoneText)); UtilsExtKt.setVisibleIfNotEmpty(detail.getContactTelephone(), this.activity.findCachedViewById(ViewIds.telephoneLabel));
        // Plain text assignments for the job, salary, time and address fields. The job and salary
        // texts can be replaced further down, depending on the job-info style.
        textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
        textView.setText(detail.getJobName());
        textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
        textView.setText(detail.getJobSalary());
        textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewTimeText);
        textView.setText(detail.getInterviewTime());
        textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewAddressText);
        textView.setText(detail.getInterviewAddress());
        ((TextView) this.activity.findCachedViewById(ViewIds.interviewAddressText)).setOnClickListener(new InterviewDetailClickListener(0, this, detail));
        ((TextView) this.activity.findCachedViewById(ViewIds.contactInfoText)).setText(detail.getContactName());
        ((TextView) this.activity.findCachedViewById(ViewIds.telephoneText)).setText(detail.getContactTelephone());
        ((TextView) this.activity.findCachedViewById(ViewIds.telephoneText)).setOnClickListener(new InterviewActionClickListener2(0, this));
        ((TextView) this.activity.findCachedViewById(ViewIds.cellphoneText)).setText(detail.getContactCellphone());
        ((TextView) this.activity.findCachedViewById(ViewIds.cellphoneText)).setOnClickListener(new InterviewActionClickListener2(1, this));
        // Remark text is set before its visibility is decided, so a row that is shown again
        // already holds the current text.
        textView = (TextView) this.activity.findCachedViewById(ViewIds.remarkContentText);
        textView.setText(detail.getInterviewRemark());
        // Each row below is hidden only when its value is the empty string
        switch (detail.getInterviewTime().hashCode()) {
            // 0 is the hash code of the empty string. Non-empty strings can also hash to 0, so
            // equals decides. For "" the time text and its label are hidden, and break skips
            // default. For a non-empty string with hash 0, control falls out of the if into
            // default, and the row is shown.
            case 0:
                if (detail.getInterviewTime().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewTimeText);
                    textView.setVisibility(View.GONE);
                    view = (TextView) this.activity.findCachedViewById(ViewIds.interviewTimeLabel);
                    view.setVisibility(View.GONE);
                    break;
                }
            // Reached for any time string other than "". This includes whitespace-only values,
            // which stay visible.
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewTimeText);
                textView.setVisibility(View.VISIBLE);
                view = (TextView) this.activity.findCachedViewById(ViewIds.interviewTimeLabel);
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Same empty-string check as above, applied to the address row. For example, an address of
        // "" hashes to 0, equals "" matches, and both the address text and its label become GONE.
        switch (detail.getInterviewAddress().hashCode()) {
            case 0:
                if (detail.getInterviewAddress().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewAddressText);
                    textView.setVisibility(View.GONE);
                    view = (TextView) this.activity.findCachedViewById(ViewIds.interviewAddressLabel);
                    view.setVisibility(View.GONE);
                    break;
                }
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.interviewAddressText);
                textView.setVisibility(View.VISIBLE);
                view = (TextView) this.activity.findCachedViewById(ViewIds.interviewAddressLabel);
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Contact-name row. It is hidden only for exactly "", and any other value, blank or not,
        // makes both the text and its label visible.
        switch (detail.getContactName().hashCode()) {
            case 0:
                if (detail.getContactName().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.contactInfoText);
                    textView.setVisibility(View.GONE);
                    view = (TextView) this.activity.findCachedViewById(ViewIds.contactLabel);
                    view.setVisibility(View.GONE);
                    break;
                }
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.contactInfoText);
                textView.setVisibility(View.VISIBLE);
                view = (TextView) this.activity.findCachedViewById(ViewIds.contactLabel);
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Telephone row. This switch runs after the setVisibleIfNotEmpty calls for the same views,
        // so its result overrides theirs.
        switch (detail.getContactTelephone().hashCode()) {
            case 0:
                if (detail.getContactTelephone().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.telephoneText);
                    textView.setVisibility(View.GONE);
                    view = (TextView) this.activity.findCachedViewById(ViewIds.telephoneLabel);
                    view.setVisibility(View.GONE);
                    break;
                }
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.telephoneText);
                textView.setVisibility(View.VISIBLE);
                view = (TextView) this.activity.findCachedViewById(ViewIds.telephoneLabel);
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Cellphone row, following the same rule: hidden only for the exact empty string,
        // otherwise shown.
        switch (detail.getContactCellphone().hashCode()) {
            case 0:
                if (detail.getContactCellphone().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.cellphoneText);
                    textView.setVisibility(View.GONE);
                    view = (TextView) this.activity.findCachedViewById(ViewIds.cellphoneLabel);
                    view.setVisibility(View.GONE);
                    break;
                }
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.cellphoneText);
                textView.setVisibility(View.VISIBLE);
                view = (TextView) this.activity.findCachedViewById(ViewIds.cellphoneLabel);
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Remark row, following the same rule. Both views are TextViews here, so the label reuses
        // the textView variable.
        switch (detail.getInterviewRemark().hashCode()) {
            case 0:
                if (detail.getInterviewRemark().equals("")) {
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.remarkContentText);
                    textView.setVisibility(View.GONE);
                    textView = (TextView) this.activity.findCachedViewById(ViewIds.remarkLabel);
                    textView.setVisibility(View.GONE);
                    break;
                }
            default:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.remarkContentText);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) this.activity.findCachedViewById(ViewIds.remarkLabel);
                textView.setVisibility(View.VISIBLE);
                break;
        }
        ((Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn)).setTypeface(null, Typeface.NORMAL);
        Button acceptButton;
        Button rejectButton;
        // Picks the bottom-button layout by the enum's ordinal, its position in declaration order.
        // Reordering or inserting enum constants shifts which case runs. An ordinal above 8 hits
        // default and leaves both buttons as the earlier code left them.
        switch (detail.getBottomButtonStyle().ordinal()) {
            // Ordinal 0 hides both buttons. It changes nothing else on them.
            case 0:
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setVisibility(View.GONE);
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setVisibility(View.GONE);
                break;
            // Ordinal 1 is the only state where both buttons are enabled. Each button is made
            // visible, the reject text gets the enabled colour, and each gets its own action
            // listener, codes 2 and 3.
            case 1:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewAcceptInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewRejectInterview));
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setEnabled(true);
                acceptButton.setVisibility(View.VISIBLE);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(true);
                rejectButton.setVisibility(View.VISIBLE);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorEnableReject));
                ((AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn)).setOnClickListener(new InterviewActionClickListener2(2, this));
                ((Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn)).setOnClickListener(new InterviewActionClickListener2(3, this));
                break;
            // Ordinal 2 shows the accept and reject texts on the disabled orange background, with
            // both buttons disabled. No listeners are attached here, so listeners set by an
            // earlier delivery stay on the views, but disabled buttons do not fire clicks.
            case 2:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewAcceptInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewRejectInterview));
                ((AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn)).setBackgroundResource(R.drawable.btn_disable_orange_background);
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            // Ordinal 3 shows the accepted and cancel texts. Only the cancel (reject) button stays
            // enabled, and it receives action listener code 4.
            case 3:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewAcceptedInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewCancelInterview));
                ((AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn)).setBackgroundResource(R.drawable.btn_disable_orange_background);
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(true);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorEnableReject));
                ((Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn)).setOnClickListener(new InterviewActionClickListener2(4, this));
                break;
            // Ordinal 4 uses the same texts and background as ordinal 3, but with both buttons
            // disabled and the reject colour set to disabled.
            case 4:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewAcceptedInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewCancelInterview));
                ((AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn)).setBackgroundResource(R.drawable.btn_disable_orange_background);
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            // Ordinal 5 shows the accept text with a rejected label on the reject button. Both
            // buttons are disabled.
            case 5:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewAcceptInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewRejectedInterview));
                ((AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn)).setBackgroundResource(R.drawable.btn_disable_orange_background);
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            // Ordinals 6 to 8 hide the accept button and use the reject button only as a disabled
            // status label. Here it shows the cancelled text.
            case 6:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setVisibility(View.GONE);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewCancelledInterview));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            // The disabled reject button shows the expired-date text.
            case 7:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setVisibility(View.GONE);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.onlineInquiryChatInterviewExpiredInterviewDate));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            // The disabled reject button shows the change-time text.
            case 8:
                acceptButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.acceptInterviewBtn);
                acceptButton.setVisibility(View.GONE);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setText(this.activity.getString(R.string.changeTime));
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setEnabled(false);
                rejectButton = (Button) this.activity.findCachedViewById(ViewIds.rejectInterviewBtn);
                rejectButton.setTextColor(ContextCompat.getColor(rejectButton.getContext(), R.color.colorDisableReject));
                break;
            default:
                break;
        }
        // Resets the job-name colour and removes its click listener before the job-info switch.
        // Only ordinal 1 attaches a new listener, so any other state leaves the job name
        // unclickable.
        TextView jobNameText = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
        jobNameText.setTextColor(ContextCompat.getColor(jobNameText.getContext(), R.color.water_blue));
        ((TextView) this.activity.findCachedViewById(ViewIds.jobNameText)).setOnClickListener(null);
        // Job-info style, also chosen by ordinal. Ordinals 0, 1 and unknown values return early.
        // Ordinals 2 to 4 break to the shared salary code at the end of the method.
        switch (detail.getJobInfoStyle().ordinal()) {
            // Ordinal 0 hides both the job name and the salary, then returns, so the salary text
            // is left as set earlier.
            case 0:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setVisibility(View.GONE);
                textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
                textView.setVisibility(View.GONE);
                return;
            // Ordinal 1 shows both views, sets their texts again and makes the job name clickable
            // through InterviewDetailClickListener variant 1, which is given this detail.
            case 1:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setText(detail.getJobName());
                textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
                textView.setText(detail.getJobSalary());
                ((TextView) this.activity.findCachedViewById(ViewIds.jobNameText)).setOnClickListener(new InterviewDetailClickListener(1, this, detail));
                return;
            // Ordinal 2 appends a fixed suffix literal to the job name and greys it out. For
            // example, a job name "Clerk" becomes "Clerk" followed by that suffix.
            case 2:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setText(detail.getJobName() + "｜已關閉");
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorDisableReject));
                break;
            // Ordinal 3 replaces the job name with the deleted-job string, in the disabled colour.
            case 3:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorDisableReject));
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setText(this.activity.getString(R.string.onlineInquiryChatJobDelete));
                break;
            // Ordinal 4 keeps the real job name but greys it out.
            case 4:
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorDisableReject));
                textView = (TextView) this.activity.findCachedViewById(ViewIds.jobNameText);
                textView.setText(detail.getJobName());
                break;
            // Unknown ordinals leave the job and salary views as the earlier code set them.
            default:
                return;
        }
        // Shared tail for ordinals 2 to 4: the real salary is replaced with the closed-salary
        // string in the disabled colour. Ordinals 0 and 1 return before reaching this code.
        textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
        textView.setText(this.activity.getString(R.string.onlineInquiryChatCloseSalary));
        textView = (TextView) this.activity.findCachedViewById(ViewIds.salaryText);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorDisableReject));
    }

    /**
     * Stores the activity and key. The fields are final, so one binder stays tied to one activity
     * and one key for its whole life.
     */
    public InterviewDetailBinder(InterviewDetailActivity interviewDetailActivity, String detailKey) {
        this.activity = interviewDetailActivity;
        this.detailKey = detailKey;
    }
}
