/*
 * Handles clicks on the registration screen, with the target cast to RegisterActivity. Action 0
 * drops focus and the keyboard from the account, password and email fields. Action 1 switches to
 * the login screen with no animation and closes this one. Action 2 empties the shared where-set
 * selection and closes the screen. Action 3 toggles the rule checkbox icon and re-runs the
 * activity's field submission and rule-label setup. Any other code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RegisterClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Default new state for the checkbox in action 3: a selected icon becomes unselected, and
        // an unselected one becomes selected.
        boolean checked = true;
        switch (this.action) {
            // Focus is cleared from all three fields before the keyboard is hidden for each one.
            case 0:
                ((TextInputEditText) ((RegisterActivity) this.target).findViewById(ViewIds.accountText)).clearFocus();
                ((TextInputEditText) ((RegisterActivity) this.target).findViewById(ViewIds.passwordText)).clearFocus();
                ((TextInputEditText) ((RegisterActivity) this.target).findViewById(ViewIds.emailText)).clearFocus();
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                TextInputEditText textInputEditText = (TextInputEditText) registerActivity.findViewById(ViewIds.accountText);
                registerActivity.hideKeyboard(textInputEditText);
                RegisterActivity registerActivity2 = (RegisterActivity) this.target;
                TextInputEditText textInputEditText2 = (TextInputEditText) registerActivity2.findViewById(ViewIds.passwordText);
                registerActivity2.hideKeyboard(textInputEditText2);
                RegisterActivity registerActivity3 = (RegisterActivity) this.target;
                TextInputEditText textInputEditText3 = (TextInputEditText) registerActivity3.findViewById(ViewIds.emailText);
                registerActivity3.hideKeyboard(textInputEditText3);
                return;
            case 1:
                Intent intent = new Intent((RegisterActivity) this.target, LoginActivity.class);
                ((RegisterActivity) this.target).startActivity(intent);
                ((RegisterActivity) this.target).overridePendingTransition(0, 0);
                ((RegisterActivity) this.target).finish();
                return;
            case 2:
                WhereSetActivity.Companion companion = WhereSetActivity.Companion;
                // selectedWhereSet is reached statically, so it outlives this activity; it is
                // emptied here before the screen closes.
                WhereSetActivity.selectedWhereSet.getDataList().clear();
                ((RegisterActivity) this.target).finish();
                return;
            case 3:
                ImageView imageView = (ImageView) ((RegisterActivity) this.target).findViewById(ViewIds.checkIcon);
                if (imageView.isSelected()) {
                    checked = false;
                }
                ImageView imageView2 = (ImageView) ((RegisterActivity) this.target).findViewById(ViewIds.checkIcon);
                // Example: an unselected icon is set selected, and a selected one is set
                // unselected.
                imageView2.setSelected(checked);
                // Runs after the toggle, so anything it reads from checkIcon sees the new state.
                RegisterActivity.submitFromFields((RegisterActivity) this.target);
                RegisterActivity registerActivity4 = (RegisterActivity) this.target;
                ImageView imageView3 = (ImageView) registerActivity4.findViewById(ViewIds.checkIcon);
                boolean isSelected = imageView3.isSelected();
                ImageView imageView4 = (ImageView) ((RegisterActivity) this.target).findViewById(ViewIds.checkIcon);
                // The selection state is read back from the view after the toggle and passed along
                // with the icon and the constant 2.
                registerActivity4.setupRuleLabel(isSelected, imageView4, 2);
                return;
            default:
                // Unknown action codes end in a NullPointerException.
                throw null;
        }
    }
}
