/*
 * Shows validation messages from each Messages value. The account, password and email error labels
 * are updated in turn, each through the activity's setTextWithColor with the same color resource.
 * All three labels are rewritten on every emission, so each new value replaces whatever the labels
 * showed before.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Messages;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class MessagesObserver<T> implements Observer {

    public MessagesObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer type gives no compile-time check, so this cast relies on the observed
        // data only ever holding Messages.
        Messages messages = (Messages) o;
        TextView accountErrorText = (TextView) this.activity.findViewById(ViewIds.accountErrorText);
        Intrinsics.checkNotNullExpressionValue(accountErrorText, "accountErrorText");
        // The account label is also cleared by AccountTextWatcher whenever the account length is
        // not 10, so typing can erase this text.
        this.activity.setTextWithColor(accountErrorText, R.color.colorChatDeleteChannel, messages.getAccountErrorMsg());

        TextView passwordErrorText = (TextView) this.activity.findViewById(ViewIds.passwordErrorText);
        Intrinsics.checkNotNullExpressionValue(passwordErrorText, "passwordErrorText");
        this.activity.setTextWithColor(passwordErrorText, R.color.colorChatDeleteChannel, messages.getPasswordErrorMsg());

        TextView emailErrorText = (TextView) this.activity.findViewById(ViewIds.emailErrorText);
        Intrinsics.checkNotNullExpressionValue(emailErrorText, "emailErrorText");
        this.activity.setTextWithColor(emailErrorText, R.color.colorChatDeleteChannel, messages.getEmailErrorMsg());
    }

    public final RegisterActivity activity;
}
