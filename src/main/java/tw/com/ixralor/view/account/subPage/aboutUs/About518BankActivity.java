/*
 * Shows a mostly static screen whose only wired control is the back button, which gets an
 * AboutBankBackListener. Leaving the screen plays the no_change/right_out exit animation.
 */
package tw.com.ixralor.view.account.subPage.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashMap;

import app.ids.ViewIds;
import app.account.backbutton.AboutBankBackListener;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

public final class About518BankActivity extends CheckAPIActivity {
   /**
    * Maps a view id to its looked-up view; it is created lazily, so it stays null until onCreate
    * runs.
    */
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.account_about_518_bank_activity);
      int backImage = ViewIds.backImage;
      // Looks the back button up once and caches it by id.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(backImage));
      if(view == null) {
         view = this.findViewById(backImage);
         this.viewCache.put(Integer.valueOf(backImage), view);
      }

      ((ImageButton)view).setOnClickListener(new AboutBankBackListener(this));
   }

   @Override
   public void onBackPressed() {
      // The transition override comes after super so it applies to the finish that super triggers.
      super.onBackPressed();
      this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
   }
}
