/*
 * Reacts to touches on one of two CompanyInfoActivity buttons, chosen by mode. Mode 0 flips the
 * selected state of the collection image and text. Mode 1 flips the imageGarreTro and textGarreTro
 * views and recolours that image between press and release. Every path returns false, so the touch
 * is not consumed and the view's own click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class CompanyInfoTouchListener implements View.OnTouchListener {
   /**
    * Set at construction. Any value other than 0 or 1 makes onTouch throw a NullPointerException
    * through throw null.
    */
   public final int mode;
   public final Object host;

   public CompanyInfoTouchListener(int mode, Object host) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      switch(this.mode) {
      case 0:
         // Flips the highlight of the collection button on press and on release.
         switch(event.getAction()) {
         // ACTION_DOWN and ACTION_UP both toggle, so a full tap toggles twice and ends in
         // its starting state unless the gesture is cancelled. After the toggle, execution falls
         // through to the default branch.
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_UP:
            ImageView collectionImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageJobCollection);
            ImageView currentCollectionImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageJobCollection);
            // XOR with true negates, so the image's selected flag flips. Both lookups use the same
            // id: one to write and one to read.
            collectionImage.setSelected(true ^ currentCollectionImage.isSelected());
            TextView collectionText = (TextView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.textJobCollection);
            TextView currentCollectionText = (TextView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.textJobCollection);
            collectionText.setSelected(true ^ currentCollectionText.isSelected());
         default:
            handled = false;
         }
         break;
      case 1:
         switch(event.getAction()) {
         // Press flips the image's selected flag and tints it with the first active colour. The
         // text toggle after the switch runs on both press and release.
         case MotionEvent.ACTION_DOWN:
            ImageView jobListImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageGarreTro);
            ImageView currentJobListImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageGarreTro);
            jobListImage.setSelected(true ^ currentJobListImage.isSelected());
            ImageView tintedImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageGarreTro);
            CompanyInfoActivity activity = (CompanyInfoActivity)this.host;
            int colorRes = R.color.colorAccountJobApplyReocrdContentOnlineInqiryActive;
            tintedImage.setColorFilter(ContextCompat.getColor(activity, colorRes));
            handled = false;
            break;
         // Release only retints the image without flipping it again. So after a full tap the image
         // stays flipped, while the text, toggled twice, is back where it started.
         case MotionEvent.ACTION_UP:
            tintedImage = (ImageView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.imageGarreTro);
            activity = (CompanyInfoActivity)this.host;
            colorRes = R.color.colorAccountJobApplyReocrdContentJobTextActive;
            tintedImage.setColorFilter(ContextCompat.getColor(activity, colorRes));
            handled = false;
            break;
         // Move, cancel and any other action return here without touching the text. A cancel after
         // a press therefore leaves the pressed tint and the toggled text.
         default:
            return false;
         }

         TextView jobListText = (TextView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.textGarreTro);
         TextView currentJobListText = (TextView)((CompanyInfoActivity)this.host).findCachedView(ViewIds.textGarreTro);
         jobListText.setSelected(true ^ currentJobListText.isSelected());
         break;
      default:
         throw null;
      }

      return handled;
   }
}
