/*
 * Dispatches clicks on the LoginActivity screen by mode. Modes 0 to 2 first record the chosen
 * provider in loginWay, then start the Google, Facebook or loginByApple sign-in. Mode 3 closes the
 * screen, mode 4 moves to registration, and mode 5 opens the forget-password web page. Mode 6
 * removes focus and the soft keyboard from both input fields. All state it reads or writes lives
 * on the captured activity, including pendingLoginId, which feeds both the loginByApple and
 * registration flows.
 */
package unnamed;

import app.util.Utils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import tw.com.ixralor.R;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

public final class LoginClickListener implements View.OnClickListener {
   public final int mode;
   public final Object activity;

   public LoginClickListener(int mode, Object activity) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            // loginWay is written on the activity before the sign-in request starts. Modes 1 and 2
            // do the same with their own value.
            loginActivity.loginWay = "loginByGoogle";
            // The sign-in intent is started for a result with request code 200, distinct from the
            // 201 used by the loginByApple flow.
            com.google.android.gms.auth.api.signin.GoogleSignInClient signInClient = loginActivity.googleSignInClient;
            // The sign-in intent depends on which sign-in implementation is available.
            Intent signInIntent = signInClient.getSignInIntent();
            ((LoginActivity) this.activity).startActivityForResult(signInIntent, 200);
            break;
         }
         case 1: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            loginActivity.loginWay = "loginByFacebook";
            com.facebook.login.LoginManager loginManager = loginActivity.facebookLoginManager;
            Collection permissions = loginActivity.readPermissions;
            // Publish or manage permissions are rejected, and a FacebookActivity that can't be
            // started is reported to the login manager as ERROR and thrown out of onClick.
            loginManager.logInWithReadPermissions(loginActivity, (Collection<String>) permissions);
            break;
         }
         case 2:
            // The loginByApple flow starts only when pendingLoginId is not the empty string.
            // Intrinsics.areEqual is null-safe, so a null id counts as different and still
            // launches.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((LoginActivity) this.activity).pendingLoginId, "")) {
               ((LoginActivity) this.activity).loginWay = "loginByApple";
               LoginActivity loginActivity = (LoginActivity) this.activity;
               // pendingLoginId goes to WebViewActivity as its URL extra, together with the value
               // and whereLogin extras. The result comes back under request code 201.
               Intent appleIntent = new Intent((Context) loginActivity, WebViewActivity.class);
               appleIntent.putExtra("URL", ((LoginActivity) this.activity).pendingLoginId);
               appleIntent.putExtra("value", "AppleLogin");
               appleIntent.putExtra("whereLogin", "APPLE");
               ((LoginActivity) this.activity).startActivityForResult(appleIntent, 201);
            }
            break;
         case 3:
            ((LoginActivity) this.activity).finish();
            break;
         case 4: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            Intent registerIntent = new Intent((Context) loginActivity, RegisterActivity.class);
            // The same pendingLoginId is handed to registration under appleUrl.
            // overridePendingTransition(0, 0) after startActivity suppresses the switch animation,
            // and finish removes the login screen from the back stack.
            registerIntent.putExtra("appleUrl", ((LoginActivity) this.activity).pendingLoginId);
            ((LoginActivity) this.activity).startActivity(registerIntent);
            ((LoginActivity) this.activity).overridePendingTransition(0, 0);
            ((LoginActivity) this.activity).finish();
            break;
         }
         case 5: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            Intent webIntent = new Intent((Context) loginActivity, WebActivity.class);
            // The return value of getUrlKey is not used; the URL extra is stored under the literal
            // key.
            WebActivity.getUrlKey();
            // The forget-password URL comes from the member repository of the activity's member
            // view model. The title is a localized string resource.
            webIntent.putExtra("URL", LoginActivity.getMemberViewModelFor((LoginActivity) this.activity).memberRepository.getForgetPasswordUrl());
            webIntent.putExtra("title", ((LoginActivity) this.activity).getString(R.string.accountLoginForgetPassword));
            DialogHelper.intentToActivityRightIn((LoginActivity) this.activity, webIntent);
            break;
         }
         case 6: {
            Object[] logArgs = new Object[0];
            // Focus is cleared on both fields first, then the keyboard is hidden against each
            // field in turn.
            timber.log.Timber.d("back", logArgs);
            ((TextInputEditText) ((LoginActivity) this.activity).findViewById(ViewIds.accountText)).clearFocus();
            ((TextInputEditText) ((LoginActivity) this.activity).findViewById(ViewIds.passwordText)).clearFocus();
            LoginActivity loginActivity = (LoginActivity) this.activity;
            TextInputEditText inputText = (TextInputEditText) loginActivity.findViewById(ViewIds.accountText);
            LoginActivity.hideSoftKeyboard(loginActivity, (View) inputText);
            loginActivity = (LoginActivity) this.activity;
            inputText = (TextInputEditText) loginActivity.findViewById(ViewIds.passwordText);
            LoginActivity.hideSoftKeyboard(loginActivity, (View) inputText);
            break;
         }
         default:
            throw null;
      }

   }
}
