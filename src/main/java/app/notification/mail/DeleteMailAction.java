/*
 * No-argument Kotlin function object that, when invoked, asks MailContentActivity's view model to
 * load the mail whose id the activity keeps in mailId, then returns Unit.
 */
package app.notification.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class DeleteMailAction extends Lambda<Unit> implements Function0<Unit> {
    public final MailContentActivity activity;

    @Override
    public Unit invoke() {
        MailContentActivity mailContentActivity = this.activity;
        MailContentActivity.viewModelOf(mailContentActivity).loadMail(mailContentActivity.mailId);
        return Unit.INSTANCE;
    }

    public DeleteMailAction(MailContentActivity mailContentActivity) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.activity = mailContentActivity;
    }
}
