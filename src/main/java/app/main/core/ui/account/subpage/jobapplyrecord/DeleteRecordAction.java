/*
 * Deletes the applied-job record that JobApplyRecordViewModel holds, as a Kotlin zero-argument
 * function. The Rx chain from the repository marks loading on subscribe and handles success with
 * DeleteApplyRecordConsumer. Errors go to LoadFailConsumer, and the subscription is kept in the
 * view model's disposables.
 */
package app.main.core.ui.account.subpage.jobapplyrecord;

import app.feature.jobs.DeleteApplyRecordConsumer;
import app.feature.jobs.EmptyResultConsumer;
import app.feature.jobs.JobApplyRecordViewModel;
import app.feature.jobs.LoadFailConsumer;
import app.feature.jobs.LoadingStateConsumer;

import app.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

/**
 * Starts deletion of the record the activity shows, then returns Unit.INSTANCE.
 */
public final class DeleteRecordAction extends Lambda<Unit> implements Function0<Unit> {
    public final JobApplyRecordContentActivity activity;

    public DeleteRecordAction(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // Function0
    public Unit invoke() {
        // contentData is read when invoke runs, so the deleted record is whatever the view model
        // holds at that moment.
        JobApplyRecordViewModel viewModel = this.activity.getViewModel();
        // Delete the record in the background and deliver the result on the main thread
        Disposable disposable = viewModel.jobApplyRepository.deleteApplyRecord(viewModel.contentData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingStateConsumer(viewModel)).doOnSuccess(new DeleteApplyRecordConsumer<>(viewModel)).subscribe(EmptyResultConsumer.INSTANCE, new LoadFailConsumer(viewModel));
        // The request is added to the view model's disposables, the same container the view
        // model's other requests use.
        Utils.addToDisposables(disposable, viewModel.disposables);
        return Unit.INSTANCE;
    }
}
