package app.company.listeners;

import h2.o.p;

import app.ui.toast.CustomToast;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class MessageToastConsumer<T> implements p {
    public final CompanyInfoActivity activity;

    @Override
    public void a(Object value) {
        String nullableMessage = (String) value;
        // Null messages are skipped silently; a non-String value makes the cast throw
        // ClassCastException.
        if (nullableMessage != null) {
            new CustomToast().showBlueToast(activity, nullableMessage);
        }
    }

    public MessageToastConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }
}
