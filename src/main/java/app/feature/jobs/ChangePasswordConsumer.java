/*
 * Turns a change-password response into MemberViewModel state: a message, a true/false result, and
 * an error text for each of the old, new and confirm password fields. The body's login flag is
 * checked first, then its success flag. Any non-null body clears loadingLiveData at the end. A
 * null body changes nothing.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.ChangePasswordErrorMessage;
import tw.com.ixralor.model.data.responseData.ChangePasswordResponse;

public final class ChangePasswordConsumer<T> implements Consumer<Response<ChangePasswordResponse>> {

    public final MemberViewModel viewModel;

    public ChangePasswordConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void accept(Response<ChangePasswordResponse> response) {
        ChangePasswordResponse changePasswordResponse = response.body();
        if (changePasswordResponse != null) {
            Timber.d("changePasswordResponse: %s", new Object[]{changePasswordResponse.toString()});
            MemberViewModel memberViewModel = viewModel;
            Boolean isLogin = changePasswordResponse.isLogin();
            // notChanged holds false, the result posted on every branch except success.
            Boolean notChanged = false;
            // A missing login flag posts false and no message.
            if (isLogin != null) {
                Boolean isLogin2 = changePasswordResponse.isLogin();
                // Not logged in: the server message, if any, is posted before the false result.
                if (!isLogin2) {
                    if (changePasswordResponse.getMessage() != null) {
                        memberViewModel.messageLiveData.setValue(changePasswordResponse.getMessage());
                    }
                    memberViewModel.resultLiveData.setValue(notChanged);
                } else if (changePasswordResponse.getSuccess()) {
                    memberViewModel.messageLiveData.setValue(changePasswordResponse.getMessage());
                    memberViewModel.resultLiveData.setValue(Boolean.valueOf(true));
                } else {
                    // Logged in but failed: each non-null field error goes to its own live data. A
                    // field with no error keeps whatever text it held before.
                    if (changePasswordResponse.getMessages() != null) {
                        ChangePasswordErrorMessage messages = changePasswordResponse.getMessages();
                        String oldPassword = messages.getOldPassword();
                        if (oldPassword != null) {
                            memberViewModel.oldPasswordError.setValue(oldPassword);
                        }
                        String newPassword = messages.getNewPassword();
                        if (newPassword != null) {
                            memberViewModel.newPasswordError.setValue(newPassword);
                        }
                        String confirmPassword = messages.getConfirmPassword();
                        if (confirmPassword != null) {
                            memberViewModel.confirmPasswordError.setValue(confirmPassword);
                        }
                    }
                    memberViewModel.resultLiveData.setValue(notChanged);
                }
            } else {
                memberViewModel.resultLiveData.setValue(notChanged);
            }
            // This runs after every branch, so a non-null body always ends the loading state.
            viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        }
    }
}
