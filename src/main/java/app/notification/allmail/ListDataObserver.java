package app.notification.allmail;

import h2.o.p;

import java.util.ArrayList;

public final class ListDataObserver implements p {
   public final AllNotificationFragment fragment;

   @Override
   public void a(Object input) {
      ArrayList t = (ArrayList) input;
      if (t == null) {
         l2.r.b.d.a("t");
         throw null;
      }

      // Only the non-null check reads the list. The rows already hold the list they were built
      // with, so the adapter is just refreshed.
      AllNotificationFragment.getAdapter(this.fragment).a.a();
   }

   public ListDataObserver(AllNotificationFragment fragment) {
      this.fragment = fragment;
   }
}
