package app.feature.jobs;

import tw.com.ixralor.model.data.account.PushSettingsData;

public final class PushSettingsConsumer<T> implements io.reactivex.functions.Consumer {
    public final PushSettingsViewModel viewModel;

    public PushSettingsConsumer(PushSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        PushSettingsData it = (PushSettingsData) value;
        if (it != null) {
            Object[] args = new Object[1];
            args[0] = it.toString();
            timber.log.Timber.d("pushSettingsData: %s", args);
            // The four per-type switches follow the server only when pushSettingsLiveData does not
            // compare equal to false.
            if (!l2.r.b.d.a(viewModel.pushSettingsLiveData.a(), Boolean.valueOf(false))) {
                viewModel.matchLetterLiveData.b(Boolean.valueOf(it.isMatchLetterNotificationOn()));
                viewModel.resumeReadLiveData.b(Boolean.valueOf(it.isResumeReadNotificationOn()));
                viewModel.companyEmailLiveData.b(Boolean.valueOf(it.isCompanyEmailNotificationOn()));
                viewModel.onlineChatLiveData.b(Boolean.valueOf(it.isOnlineChatNotificationOn()));
                // The system switch shows the server value only while pushAllowedLiveData is true;
                // otherwise it is forced off.
                if (l2.r.b.d.a(viewModel.pushAllowedLiveData.a(), Boolean.valueOf(true))) {
                    viewModel.systemLiveData.b(Boolean.valueOf(it.isSystemNotificationOn()));
                } else {
                    viewModel.systemLiveData.b(Boolean.valueOf(false));
                }
            }
        }

    }

}
