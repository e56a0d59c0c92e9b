/*
 * Observer for the company info screen that passes each non-null CompanyInfoResponse to
 * CompanyInfoActivity.bindCompanyInfo for the held activity. Null values are dropped, so binding
 * never receives null, and a value of another type fails the cast.
 */
package app.company.listeners;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class CompanyResponseConsumer<T> implements Observer {
    public final CompanyInfoActivity activity;

    @Override
    public void onChanged(Object value) {
        CompanyInfoResponse nullableResp = (CompanyInfoResponse) value;
        if (nullableResp != null) {
            CompanyInfoActivity.bindCompanyInfo(activity, nullableResp);
        }
    }

    public CompanyResponseConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }
}
