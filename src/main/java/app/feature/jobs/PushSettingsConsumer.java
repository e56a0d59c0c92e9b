/*
 * Copies fetched push settings into the PushSettingsViewModel toggles after logging the data.
 * Nothing changes when the data is null or when pushSettingsLiveData is exactly false; a null
 * pushSettingsLiveData counts as on.
 */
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
            if (!kotlin.jvm.internal.Intrinsics.areEqual(viewModel.pushSettingsLiveData.getValue(), Boolean.valueOf(false))) {
                viewModel.matchLetterLiveData.setValue(Boolean.valueOf(it.isMatchLetterNotificationOn()));
                viewModel.resumeReadLiveData.setValue(Boolean.valueOf(it.isResumeReadNotificationOn()));
                viewModel.companyEmailLiveData.setValue(Boolean.valueOf(it.isCompanyEmailNotificationOn()));
                viewModel.onlineChatLiveData.setValue(Boolean.valueOf(it.isOnlineChatNotificationOn()));
                // The system toggle follows the data only when pushAllowedLiveData is exactly
                // true; null or false forces it off. For example, system on in the data with
                // pushAllowed unset still gives false.
                if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.pushAllowedLiveData.getValue(), Boolean.valueOf(true))) {
                    viewModel.systemLiveData.setValue(Boolean.valueOf(it.isSystemNotificationOn()));
                } else {
                    viewModel.systemLiveData.setValue(Boolean.valueOf(false));
                }
            }
        }

    }

}
