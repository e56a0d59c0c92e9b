/*
 * Runs one of four click actions on the change-password screen, chosen by the action code fixed at
 * construction: 0 opens the forgot-password web page, 1 clears field focus and hides the keyboard,
 * 2 submits the password change, and 3 goes back. The activity is held as an Object and cast to
 * ChangePasswordActivity in every branch, so each instance has to be built with that activity. The
 * submit branch reads the three password fields, builds a request and starts an RxJava chain, then
 * puts the chain's Disposable in the view model's disposables.
 */
package unnamed;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.ids.ViewIds;
import app.feature.jobs.ChangePasswordConsumer;
import app.feature.jobs.MemberErrorConsumer;
import app.feature.jobs.MemberLoadingConsumer;
import app.feature.jobs.MemberViewModel;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.ChangePasswordData;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

public final class ChangePasswordClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    // Only codes 0 to 3 have a branch; any other value reaches the default, where `throw null`
    // raises a NullPointerException on the click.
    switch (action) {
      case 0: {
        // The activity itself is the Context for the explicit Intent that opens WebActivity.
        final Intent intent = new Intent(((ChangePasswordActivity) activity), WebActivity.class);
        WebActivity.getUrlKey();
        // The URL comes from the view model's member repository. the web page (WebActivity) receives
        // it and the title under the keys URL and title.
        intent.putExtra("URL", ChangePasswordActivity.getViewModelOf((ChangePasswordActivity) activity).memberRepository.getForgetPasswordUrl());
        intent.putExtra("title", ((ChangePasswordActivity) activity).getString(R.string.accountLoginForgetPassword));
        ((ChangePasswordActivity) activity).startActivity(intent);
        break;
      }
      // This branch does the same first two steps as the submit branch but sends nothing.
      case 1: {
        ChangePasswordActivity.clearEditFocus((ChangePasswordActivity) activity);
        ChangePasswordActivity.hideKeyboard((ChangePasswordActivity) activity);
        break;
      }
      case 2: {
        ChangePasswordActivity.clearEditFocus((ChangePasswordActivity) activity);
        ChangePasswordActivity.hideKeyboard((ChangePasswordActivity) activity);
        final MemberViewModel vm = ChangePasswordActivity.getViewModelOf((ChangePasswordActivity) activity);
        final TextInputLayout oldPwLayout = (TextInputLayout) (((ChangePasswordActivity) activity).findViewById(ViewIds.textInputOldPassword));
        // This throws with the view's name if the id is not in the activity's current layout,
        // before any field is read.
        Intrinsics.checkNotNullExpressionValue(oldPwLayout, "textInputOldPassword");
        final EditText oldPwEdit = oldPwLayout.getEditText();
        // String.valueOf on a null Editable gives the four-character text "null", so a layout
        // without an EditText sends "null" rather than an empty string. The new and confirm fields
        // below are read the same way.
        final String oldPwString = String.valueOf(oldPwEdit!=null?oldPwEdit.getText():null);
        final TextInputLayout newPwLayout = (TextInputLayout) (((ChangePasswordActivity) activity).findViewById(ViewIds.textInputNewPassword));
        Intrinsics.checkNotNullExpressionValue(newPwLayout, "textInputNewPassword");
        final EditText newPwEdit = newPwLayout.getEditText();
        final String newPwString = String.valueOf(newPwEdit!=null?newPwEdit.getText():null);
        final TextInputLayout confirmPwLayout = (TextInputLayout) (((ChangePasswordActivity) activity).findViewById(ViewIds.textInputConfirmPassword));
        Intrinsics.checkNotNullExpressionValue(confirmPwLayout, "textInputConfirmPassword");
        final EditText confirmPwEdit = confirmPwLayout.getEditText();
        final String confirmPwString = String.valueOf(confirmPwEdit!=null?confirmPwEdit.getText():null);
        // A null view model stops the click with a NullPointerException before any request is
        // built.
        if (vm==null) {
          throw null;
        }
        // The request carries "android" as its third argument and the old, new and confirm
        // passwords last, in the order the fields were read. Every other field is an empty string.
        final ChangePasswordData data = new ChangePasswordData("", "", "android", "", "", oldPwString, newPwString, confirmPwString);
        // The request runs on the io scheduler and its results arrive on the main thread. The
        // loading consumer fires on subscribe, and the view model receives the success or error
        // through its own consumers.
        final io.reactivex.disposables.Disposable disposable = vm.memberRepository.changePassword(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new MemberLoadingConsumer(vm)).doOnSuccess(new ChangePasswordConsumer<>(vm)).doOnError(new MemberErrorConsumer(vm)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "memberRepository.changeP\u2026\n            .subscribe()");
        // Keeping the Disposable in the view model's collection ties the request's lifetime to the
        // view model.
        Utils.addToDisposables(disposable, vm.disposables);
        break;
      }
      // Going back is left to the activity's own onBackPressed handling.
      case 3: {
        ((ChangePasswordActivity) activity).onBackPressed();
        break;
      }
      default:throw null;
    }
  }

  /**
   * Neither argument is checked here, so a wrong code or host object only shows up at click time,
   * as an exception or a failed cast.
   */
  public ChangePasswordClickListener(final int action, final Object activity) {
    this.action=action;
    this.activity=activity;
  }

  public final int action;

  public final Object activity;
}
