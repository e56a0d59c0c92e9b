package app.account.register.handlers;

import android.widget.TextView;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Messages;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

/**
 * Shows the three error messages from each Messages value under the account, password and email
 * fields, all in the same color.
 */
public final class MessagesObserver<T> implements h2.o.p {

    public MessagesObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // Any value that is not a Messages object fails at this cast with ClassCastException.
        Messages messages = (Messages) o;
        TextView accountErrorText = (TextView) this.activity.findCachedView(ViewIds.accountErrorText);
        l2.r.b.d.a((Object) accountErrorText, "accountErrorText");
        RegisterActivity.setTextWithColor(this.activity, accountErrorText, R.color.colorChatDeleteChannel, messages.getAccountErrorMsg());

        TextView passwordErrorText = (TextView) this.activity.findCachedView(ViewIds.passwordErrorText);
        l2.r.b.d.a((Object) passwordErrorText, "passwordErrorText");
        RegisterActivity.setTextWithColor(this.activity, passwordErrorText, R.color.colorChatDeleteChannel, messages.getPasswordErrorMsg());

        TextView emailErrorText = (TextView) this.activity.findCachedView(ViewIds.emailErrorText);
        l2.r.b.d.a((Object) emailErrorText, "emailErrorText");
        RegisterActivity.setTextWithColor(this.activity, emailErrorText, R.color.colorChatDeleteChannel, messages.getEmailErrorMsg());
    }

    public final RegisterActivity activity;
}
