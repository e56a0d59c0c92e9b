package tw.com.ixralor.view.resumeCenter.Page.ResumeSetting;

import app.ui.toast.CustomToast;

import l2.r.a.a;
import l2.r.b.e;

/**
 * Builds a new CustomToast on each call. ResumeSettingActivity uses this as the supplier for its
 * messenger lazy.
 */
public final class MessengerFactory extends e implements a<CustomToast> {
   public static final MessengerFactory INSTANCE = new MessengerFactory();

   public MessengerFactory() {
      super(0);
   }

   @Override
   public CustomToast a() {
      return new CustomToast();
   }
}
