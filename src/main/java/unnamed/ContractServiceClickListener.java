/*
 * Handles the three clicks of the contract customer-service screen, picking the action by the
 * actionType fixed at construction. Action 0 drops edit focus and hides the keyboard. Action 1
 * does the same, then reads the two text fields and sends them as a problem report through the
 * view model's repository. Action 2 goes back. The stored activity is cast to
 * ContractCustomerServiceActivity on each click, so it must be one.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import app.feature.jobs.OtherRepositoryViewModel;
import app.feature.jobs.ProblemReportConsumer;
import app.feature.jobs.ProblemReportErrorConsumer;
import app.feature.jobs.ProblemReportLoadingConsumer;
import tw.com.ixralor.model.data.requestParameter.ProblemReportData;
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity;
import app.util.Utils;

public final class ContractServiceClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        // Any actionType other than 0, 1 or 2 reaches throw null, which throws a
        // NullPointerException.
        switch(this.actionType) {
            case 0:
                ContractCustomerServiceActivity.clearEditFocus((ContractCustomerServiceActivity)this.activity);
                ContractCustomerServiceActivity.hideKeyboard((ContractCustomerServiceActivity)this.activity);
                break;
            case 1: {
                ContractCustomerServiceActivity.clearEditFocus((ContractCustomerServiceActivity)this.activity);
                ContractCustomerServiceActivity.hideKeyboard((ContractCustomerServiceActivity)this.activity);
                OtherRepositoryViewModel viewModel = ((ContractCustomerServiceActivity)this.activity).getViewModel();
                EditText descriptionText = (EditText)((ContractCustomerServiceActivity)this.activity).findViewById(ViewIds.editTextProblemDescription);
                String problemDescription = descriptionText.getText().toString();
                EditText contactText = (EditText)((ContractCustomerServiceActivity)this.activity).findViewById(ViewIds.editTextContractInformation);
                // Only the ninth and tenth arguments are given, contact information before
                // description.
                String contractInformation = contactText.getText().toString();
                // The first eight arguments keep their defaults.
                ProblemReportData data = new ProblemReportData("", "", "android", "", "", "", "", "", contractInformation,
                        problemDescription);
                // The request runs on the io scheduler and its callbacks on the main thread, and
                // the three consumers each get the view model so its loading, success and error
                // state update as the call starts, succeeds or fails.
                io.reactivex.disposables.Disposable disposable = viewModel.otherRepository.reportProblem(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ProblemReportLoadingConsumer(viewModel))
                        .doOnSuccess(new ProblemReportConsumer<>(viewModel)).doOnError(new ProblemReportErrorConsumer(viewModel)).subscribe();
                // Adding the subscription to viewModel.disposables ties its lifetime to the view
                // model's other subscriptions rather than to this listener.
                Utils.addTo(disposable, viewModel.disposables);
                break;
            }
            case 2:
                ((ContractCustomerServiceActivity)this.activity).onBackPressed();
                break;
            default:
                throw null;
        }

    }

    public ContractServiceClickListener(int actionType, Object activity) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
