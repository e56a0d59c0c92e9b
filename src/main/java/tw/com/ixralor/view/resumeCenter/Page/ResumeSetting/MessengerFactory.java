/*
 * Supplies a new CustomToast each time it is invoked. Its shared INSTANCE is handed to
 * LazyKt.lazy, so a screen builds its toast helper only on first use.
 */
package tw.com.ixralor.view.resumeCenter.Page.ResumeSetting;

import app.ui.toast.CustomToast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessengerFactory extends Lambda<CustomToast> implements Function0<CustomToast> {
   public static final MessengerFactory INSTANCE = new MessengerFactory();

   public MessengerFactory() {
      super(0);
   }

   @Override
   public CustomToast invoke() {
      return new CustomToast();
   }
}
