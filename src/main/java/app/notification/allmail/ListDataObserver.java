/*
 * Redraws the fragment's whole notification list each time the view model publishes its list; the
 * published list is only checked for null, which throws, and is otherwise not read.
 */
package app.notification.allmail;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class ListDataObserver implements Observer {
   public final AllNotificationFragment fragment;

   @Override
   public void onChanged(Object input) {
      ArrayList t = (ArrayList) input;
      if (t == null) {
         Intrinsics.checkNotNullParameter(t, "t");
         throw null;
      }

      AllNotificationFragment.getAdapter(this.fragment).notifyDataSetChanged();
   }

   public ListDataObserver(AllNotificationFragment fragment) {
      this.fragment = fragment;
   }
}
