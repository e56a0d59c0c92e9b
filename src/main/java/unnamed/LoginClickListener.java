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

/**
 * Click handler for the login screen: 0 is Google, 1 Facebook, 2 Apple, 3 close, 4 register, 5
 * forgot password, and 6 drops focus and hides the keyboard.
 */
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
            // loginWay is set before the sign-in intent starts. Request code 200 marks the Google
            // result and 201 the Apple one, so the two must stay distinct.
            loginActivity.loginWay = "loginByGoogle";
            i2.e.a.b.c.a.d.b signInClient = loginActivity.googleSignInClient;
            Context context = signInClient.a_4;
            Intent signInIntent;
            // The sign-in intent depends on which sign-in implementation is available.
            switch (i2.e.a.b.c.a.d.h.a_4[signInClient.d() - 1]) {
               // The value from d() is shifted down by one to index the table. Case 1 sets the
               // APPAUTH_SIGN_IN action, case 2 sets no action here, and anything else sets
               // NO_IMPL.
               case 1: {
                  GoogleSignInOptions options = signInClient.c;
                  i2.e.a.b.c.a.d.c.i.a.a("getFallbackSignInIntent()");
                  signInIntent = i2.e.a.b.c.a.d.c.i.a(context, options);
                  signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                  break;
               }
               case 2:
                  signInIntent = i2.e.a.b.c.a.d.c.i.a(context, signInClient.c);
                  break;
               default: {
                  GoogleSignInOptions options = signInClient.c;
                  i2.e.a.b.c.a.d.c.i.a.a("getNoImplementationSignInIntent()");
                  signInIntent = i2.e.a.b.c.a.d.c.i.a(context, options);
                  signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                  break;
               }
            }
            ((LoginActivity) this.activity).startActivityForResult(signInIntent, 200);
            break;
         }
         case 1: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            loginActivity.loginWay = "loginByFacebook";
            i2.d.l0.r loginManager = loginActivity.facebookLoginManager;
            Collection permissions = loginActivity.readPermissions;
            // Publish or manage permissions are rejected before anything is built or logged. A
            // null permission collection skips this check.
            if (permissions != null) {
               for (String permission : (Collection<String>) permissions) {
                  if (i2.d.l0.r.a(permission)) {
                     throw new i2.d.j(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
                  }
               }
            }

            // The permissions are copied into an unmodifiable set, so duplicates collapse and null
            // becomes an empty set.
            Set permissionSet = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<>());
            // Each attempt gets a fresh random UUID string.
            i2.d.l0.o.d request = new i2.d.l0.o.d(loginManager.a_4, permissionSet, loginManager.b_3, loginManager.d_3, i2.d.n.b(), UUID.randomUUID().toString());
            request.g = i2.d.a.d();
            i2.d.k0.w.a(loginActivity, "activity");
            i2.d.l0.q loginLogger = h2.u.v.a(loginActivity);
            // The login start event is logged only when a logger is available.
            if (loginLogger != null) {
               Bundle startBundle = i2.d.l0.q.a(request.f);

               // A JSONException drops the extras, but the start event is still logged.
               try {
                  JSONObject extras = new JSONObject();
                  extras.put("login_behavior", request.b_3.toString());
                  extras.put("request_code", i2.d.l0.o.j());
                  extras.put("permissions", TextUtils.join(",", request.c));
                  extras.put("default_audience", request.d.toString());
                  extras.put("isReauthorize", request.g);
                  if (loginLogger.c != null) {
                     extras.put("facebookVersion", loginLogger.c);
                  }

                  startBundle.putString("6_extras", extras.toString());
               } catch (JSONException ignored) {
               }

               loginLogger.a.a("fb_mobile_login_start", null, startBundle);
            }

            i2.d.k0.d.a(i2.d.k0.d.b.Login.c(), new i2.d.l0.t(loginManager));
            Intent facebookIntent = new Intent();
            facebookIntent.setClass(i2.d.n.a(), FacebookActivity.class);
            facebookIntent.setAction(request.b_3.toString());
            Bundle requestBundle = new Bundle();
            requestBundle.putParcelable("request", request);
            facebookIntent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
            boolean started = false;
            // The intent is launched only if the package manager resolves it, and
            // ActivityNotFoundException is caught as well.
            if (i2.d.n.a().getPackageManager().resolveActivity(facebookIntent, 0) != null) {
               try {
                  loginActivity.startActivityForResult(facebookIntent, i2.d.l0.o.j());
                  started = true;
               } catch (ActivityNotFoundException ignored) {
               }
            }

            // If the activity could not start, the failure is reported to the login manager as
            // ERROR and then thrown out of onClick.
            if (!started) {
               i2.d.j exception = new i2.d.j("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
               loginManager.a(loginActivity, i2.d.l0.o.e.b.ERROR, null, exception, false, request);
               throw exception;
            }
            break;
         }
         case 2:
            // pendingLoginId is compared with the empty string. The Apple web page opens only when
            // that check fails, and the id is passed as its URL.
            if (!l2.r.b.d.a((Object) ((LoginActivity) this.activity).pendingLoginId, (Object) "")) {
               ((LoginActivity) this.activity).loginWay = "loginByApple";
               LoginActivity loginActivity = (LoginActivity) this.activity;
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
         // Registration carries pendingLoginId as appleUrl and starts without a transition
         // animation. This screen then finishes so it leaves the back stack.
         case 4: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            Intent registerIntent = new Intent((Context) loginActivity, RegisterActivity.class);
            registerIntent.putExtra("appleUrl", ((LoginActivity) this.activity).pendingLoginId);
            ((LoginActivity) this.activity).startActivity(registerIntent);
            ((LoginActivity) this.activity).overridePendingTransition(0, 0);
            ((LoginActivity) this.activity).finish();
            break;
         }
         // The forgot-password page URL comes from the member view model, and the page opens with
         // the right-in transition.
         case 5: {
            LoginActivity loginActivity = (LoginActivity) this.activity;
            Intent webIntent = new Intent((Context) loginActivity, WebActivity.class);
            WebActivity.getUrlKey();
            webIntent.putExtra("URL", LoginActivity.getMemberViewModelFor((LoginActivity) this.activity).apiUrls.getForgetPasswordUrl());
            webIntent.putExtra("title", ((LoginActivity) this.activity).getString(R.string.accountLoginForgetPassword));
            DialogHelper.intentToActivityRightIn((LoginActivity) this.activity, webIntent);
            break;
         }
         // Focus is cleared from both fields before the keyboard is hidden for each one.
         case 6: {
            Object[] logArgs = new Object[0];
            timber.log.Timber.d("back", logArgs);
            ((TextInputEditText) ((LoginActivity) this.activity).findCachedView(ViewIds.accountText)).clearFocus();
            ((TextInputEditText) ((LoginActivity) this.activity).findCachedView(ViewIds.passwordText)).clearFocus();
            LoginActivity loginActivity = (LoginActivity) this.activity;
            TextInputEditText inputText = (TextInputEditText) loginActivity.findCachedView(ViewIds.accountText);
            LoginActivity.hideSoftKeyboard(loginActivity, (View) inputText);
            loginActivity = (LoginActivity) this.activity;
            inputText = (TextInputEditText) loginActivity.findCachedView(ViewIds.passwordText);
            LoginActivity.hideSoftKeyboard(loginActivity, (View) inputText);
            break;
         }
         // Unknown modes throw NullPointerException.
         default:
            throw null;
      }

   }
}
