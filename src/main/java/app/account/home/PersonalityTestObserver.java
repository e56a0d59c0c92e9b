/*
 * Fills the personality test card from each test payload, then shows the card. It loads the icon,
 * sets the body text, and shows the code line only when it has text. It styles the button and text
 * by the style code, then chooses the click target: the web view when a test URL is present,
 * otherwise the login screen.
 */
package app.account.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;

public final class PersonalityTestObserver<T> implements Observer {
    public final AccountFragment fragment;

    @Override
    public void onChanged(Object o) {
        PersonalityTestRequest request = (PersonalityTestRequest) o;
        // Glide.with(fragment) ties the image request to the fragment's lifecycle.
        Glide.with(this.fragment).load(request.getMbti_image_url()).into((ImageView) this.fragment._$_findCachedViewById(ViewIds.testIcon));
        TextView testText = (TextView) this.fragment._$_findCachedViewById(ViewIds.testText);
        testText.setText(request.getMbti_content_text());
        // Intrinsics.areEqual is a null-safe equals, so a null code text counts as non-empty and
        // takes the visible branch. Only an exact empty string hides the field.
        if (!Intrinsics.areEqual(request.getMbti_code_text(), "")) {
            TextView testContent = (TextView) this.fragment._$_findCachedViewById(ViewIds.testContent);
            testContent.setVisibility(View.VISIBLE);
            testContent = (TextView) this.fragment._$_findCachedViewById(ViewIds.testContent);
            testContent.setText(request.getMbti_code_text());
            AccountFragment fragment = this.fragment;
            TextView coloredContent = (TextView) fragment._$_findCachedViewById(ViewIds.testContent);
            Context context = fragment.getContext();
            if (context != null) {
                coloredContent.setTextColor(ContextCompat.getColor(context, R.color.colorGhostDefaultText));
            }
        } else {
            TextView testContent = (TextView) this.fragment._$_findCachedViewById(ViewIds.testContent);
            testContent.setVisibility(View.GONE);
        }

        // Without a context all styling is skipped, but the click listener and card visibility
        // below are still applied.
        Context context = this.fragment.getContext();
        if (context != null) {
            TextView button;
            TextView styledText;
            // Style "1" also replaces the body text set above with a resource string. Styles "2"
            // and "3" keep the payload text and change only the button label and color. Any other
            // value leaves the label and colors from the previous emission.
            switch (request.getMbti_style()) {
                case "1":
                    button = (TextView) this.fragment._$_findCachedViewById(ViewIds.testTextBtn);
                    button.setText(context.getString(R.string.PersonTestNoLogin));
                    styledText = (TextView) this.fragment._$_findCachedViewById(ViewIds.testText);
                    styledText.setText(context.getString(R.string.PersonTestLoginTextContent));
                    styledText = (TextView) this.fragment._$_findCachedViewById(ViewIds.testText);
                    styledText.setTextColor(ContextCompat.getColor(context, R.color.colorNavy));
                    break;
                case "2":
                    button = (TextView) this.fragment._$_findCachedViewById(ViewIds.testTextBtn);
                    button.setText(context.getString(R.string.PersonTestLoginNoTest));
                    styledText = (TextView) this.fragment._$_findCachedViewById(ViewIds.testText);
                    styledText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                    break;
                case "3":
                    button = (TextView) this.fragment._$_findCachedViewById(ViewIds.testTextBtn);
                    button.setText(context.getString(R.string.PersonTestLoginHaveTest));
                    styledText = (TextView) this.fragment._$_findCachedViewById(ViewIds.testText);
                    styledText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                    break;
                default:
                    break;
            }
        }

        TextView testTextBtn = (TextView) this.fragment._$_findCachedViewById(ViewIds.testTextBtn);
        // Example: a payload with style "1" and an empty mbti_url gets the not-logged-in label and
        // a tap that opens LoginActivity. Any non-empty URL opens the web view, whatever the
        // style.
        testTextBtn.setOnClickListener(!Intrinsics.areEqual(request.getMbti_url(), "") ? (View.OnClickListener) (new PersonalityTestClickListener(this, request)) : (View.OnClickListener) (new PersonalityTestLoginClickListener(testTextBtn, this, request)));
        ViewGroup testJobLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.testJobLayout);
        testJobLayout.setVisibility(View.VISIBLE);
    }

    public PersonalityTestObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
