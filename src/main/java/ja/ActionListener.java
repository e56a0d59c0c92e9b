package ja;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import fr.CustomViewBase;

import tw.com.ixralor.utils.customView.CustomTextPage;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput;

/**
 * Click listener of the custom fields, told apart by a case number. Case 17: the page field opens
 * the long-text input on its value; case 19: the popup field opens its list; case 28: the fast-apply
 * password cell's eye icon shows or masks the password.
 */
public final class ActionListener implements View.OnClickListener {
    private final Object host;
    private final int actionCase;

    public ActionListener(Object host, int actionCase) {
        this.host = host;
        this.actionCase = actionCase;
    }

    /** The long-text input screen (named, so the field works before that screen compiles). */
    private static final String BIG_INPUT_ACTIVITY = "tw.com.ixralor.view.resumeBear.utlis.BigInputActivity";

    @Override
    public void onClick(View view) {
        if (actionCase == 17) {
            CustomTextPage page = (CustomTextPage) host;
            Intent intent = new Intent().setClassName(page.getContext(), BIG_INPUT_ACTIVITY);
            intent.putExtra("resumeId", page.getResumeId());
            intent.putExtra("fieldName", page.getFieldName());
            intent.putExtra("value", page.getValue());
            intent.putExtra("maxLength", page.getTimeoutMillis());
            intent.putExtra("bigInputTitle", page.getTitle());
            page.launchPage(intent);
        } else if (actionCase == 19) {
            ((CustomViewBase) host).showListPopup();
        } else if (actionCase == 28) {
            EditText edit = ((BFAResumeCellInput) host).binding.inputEdit;
            boolean masked = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
            edit.setTransformationMethod(masked ? null : new PasswordTransformationMethod());
            edit.setSelection(edit.getText().length());
        }
    }
}
