/*
 * Shows the about-us menu, where onCreate gives five rows and a back button their click handlers.
 * Each row uses the same AboutUsLinkClickHandler class, told apart by an index from 0 to 4. Two
 * static helpers start About518BankActivity or WebActivity with the given activity as context.
 * Both slide the new screen in with right_in while this one stays put.
 */
package tw.com.ixralor.view.account.subPage.aboutUs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import app.ids.ViewIds;
import app.account.backbutton.AboutUsBackListener;

import app.util.Utils;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

import unnamed.AboutUsLinkClickHandler;

public final class AboutUsActivity extends CheckAPIActivity {
   /**
    * Backs findCachedViewById; it stays null until the first lookup.
    */
   public HashMap viewCache;

   public static final void openAbout518Bank(AboutUsActivity activity) {
      Intent intent = new Intent(activity, About518BankActivity.class);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
   }

   /**
    * The page address and heading travel to WebActivity as the URL and title extras.
    */
   public static final void openWebPage(AboutUsActivity activity, String path, String title) {
      Intent intent = new Intent(activity, WebActivity.class);
      WebActivity.getUrlKey();
      intent.putExtra("URL", path);
      intent.putExtra("title", title);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.account_about_us_activity);
      // Each lookup must come after setContentView, since findViewById only sees views of the
      // inflated layout.
      Utils.setSafeOnClickListener((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutAboutUsTermsOfService), new AboutUsLinkClickHandler(0, this));
      Utils.setSafeOnClickListener((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutAboutUsApplyJobRule), new AboutUsLinkClickHandler(1, this));
      Utils.setSafeOnClickListener((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutAboutUsPrivacyPolicy), new AboutUsLinkClickHandler(2, this));
      Utils.setSafeOnClickListener((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutAboutUsDisclaimerClause), new AboutUsLinkClickHandler(3, this));
      Utils.setSafeOnClickListener((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutAbout518Bank), new AboutUsLinkClickHandler(4, this));
      ((ImageButton)this.findCachedViewById(ViewIds.backImage)).setOnClickListener(new AboutUsBackListener(this));
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Pairs with the right_in entry used by both open helpers, so the screen slides back out to
      // the right.
      this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
   }

   // Looks a view up once and caches it by id.
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A missing id stores null, and get then returns null again, so that id is searched on every
      // call rather than served from the cache.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
