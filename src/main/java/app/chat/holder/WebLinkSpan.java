/*
 * Clickable text span that opens its URL in WebActivity with a page title, sliding the new screen
 * in through DialogHelper. It draws the link without an underline.
 */
package app.chat.holder;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.permission.DialogHelper;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

public final class WebLinkSpan extends ClickableSpan {
  public final String url;
  public final Activity activity;
  public final String title;
  public WebLinkSpan(String url, Activity activity, String title) {
    super();
    this.url = url;
    this.activity = activity;
    this.title = title;
  }

  @Override
  public void onClick(View widget) {
    if (widget == null) {
      Intrinsics.checkNotNullParameter(null, "widget");
      throw null;
    }
    Timber.d("text Click " + url, new Object[0]);
    // With a null activity, a click only logs the URL.
    if (activity != null) {
      Intent i = new Intent(activity, WebActivity.class);
      WebActivity.getUrlKey();
      // The URL and the title are passed as extras under the keys URL and title.
      i.putExtra("URL", url);
      i.putExtra("title", title);
      DialogHelper.intentToActivityRightIn(activity ,i);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    if (ds == null) {
      Intrinsics.checkNotNullParameter(null, "ds");
      throw null;
    }
    // Only the underline flag is set here, and the base class drawing is not called.
    ds.setUnderlineText(false);
  }
}
