package app.notification.mail;

import l2.n;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class DeleteMailAction extends l2.r.b.e implements l2.r.a.a<n> {
    public final MailContentActivity activity;

    @Override
    public Object a() {
        MailContentActivity mailContentActivity = this.activity;
        // Calls loadMail with the activity's mailId as it stands when this runs, not when the
        // action was created.
        MailContentActivity.viewModelOf(mailContentActivity).loadMail(mailContentActivity.mailId);
        return n.a;
    }

    public DeleteMailAction(MailContentActivity mailContentActivity) {
        super(0);
        this.activity = mailContentActivity;
    }
}
