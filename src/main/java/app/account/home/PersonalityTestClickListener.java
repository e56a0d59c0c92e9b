/*
 * Opens the personality test page in the in-app WebViewActivity when its button is tapped, passing
 * the request's MBTI URL.
 */
package app.account.home;

import android.content.Intent;
import android.view.View;

import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.view.WebView.WebViewActivity;

public final class PersonalityTestClickListener implements View.OnClickListener {
    public final PersonalityTestRequest request;
    // enclosing class instance reference
    public final PersonalityTestObserver controller;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.controller.fragment.getContext(), WebViewActivity.class);
        // Uses the same extras as the ad banner's in-app target: the URL under "URL" and "13"
        // under "value".
        intent.putExtra("URL", this.request.getMbti_url());
        intent.putExtra("value", "13");
        this.controller.fragment.startActivity(intent);
    }

    public PersonalityTestClickListener(PersonalityTestObserver controller, PersonalityTestRequest request) {
        this.controller = controller;
        this.request = request;
    }
}
