/*
 * Opens text-ad links on JobDetailActivity. urls holds an ArrayList of TextAdvertisement, and the
 * index picks which element's URL goes to openWebPage. Indexes 0 and 2 open element 0, and index 1
 * opens element 1. Other indexes throw.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.TextAdvertisement;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobDetailAdClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Only the reference is stored, so the element is fetched at click time; index 1 needs at
     * least two elements or get throws IndexOutOfBoundsException.
     */
    public final Object urls;
    public final Object activity;

    public JobDetailAdClickListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.urls = obj;
        this.activity = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((JobDetailActivity) this.activity).openWebPage(((TextAdvertisement) ((ArrayList) this.urls).get(1)).getUrl());
            } else if (i != 2) {
                // Indexes other than 0–2 throw.
                throw null;
            } else {
                ((JobDetailActivity) this.activity).openWebPage(((TextAdvertisement) ((ArrayList) this.urls).get(0)).getUrl());
            }
        } else {
            ((JobDetailActivity) this.activity).openWebPage(((TextAdvertisement) ((ArrayList) this.urls).get(0)).getUrl());
        }
    }
}
