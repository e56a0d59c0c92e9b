/*
 * Sends a tap on the personality test button to the login screen. PersonalityTestObserver picks
 * this listener when the test data has an empty URL.
 */
package app.account.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class PersonalityTestLoginClickListener implements View.OnClickListener {
    public final TextView view;
    // enclosing class instance reference
    public final PersonalityTestObserver controller;

    @Override
    public final void onClick(View it) {
        // The context comes from the tapped button, not the fragment. With no context available,
        // the tap does nothing.
        Context context = this.view.getContext();
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            this.controller.fragment.startActivity(intent);
        }

    }

    public PersonalityTestLoginClickListener(TextView view, PersonalityTestObserver controller, PersonalityTestRequest request) {
        this.view = view;
        this.controller = controller;
    }
}
