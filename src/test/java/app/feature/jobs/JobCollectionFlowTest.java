/*
 * Rebuilds the Rx chain that the job collection screen's star runs, using the same consumer
 * classes. Collecting job 5 must mark it collected in CheckVersionManager, set the view model's
 * message and clear its loading flag. Uncollecting must then remove the mark. Setup logs in and
 * puts trampoline on the io and main-thread schedulers, so each subscribe runs the request and all
 * its consumers before returning; tearDown resets both schedulers.
 */
package app.feature.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.version2.CheckVersionManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.FollowData;

/** Collecting and uncollecting a job as the job collection screen's star does it (view model and consumers), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class JobCollectionFlowTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4)
                .login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void starCollectsTheJobAndASecondTapUncollectsIt() {
        JobCollectionViewModel viewModel = new JobCollectionViewModel(new FollowDataSourceImpl(null, null, 3));
        // The success consumers take the job id through a Kotlin Ref.ObjectRef, so it is wrapped
        // here and set to the same id the request sends.
        Ref.ObjectRef jobId = new Ref.ObjectRef<>();
        jobId.element = "5";
        // The last constructor argument carries job id 5, matching jobId. Subscribing with
        // trampoline runs doOnSubscribe, the request, doOnSuccess and the subscriber in order
        // before add returns.
        viewModel.disposables.add(viewModel.folderRepository.collect(new FollowData("", "", "android", "", "", "", "5"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new HasFlagTrueConsumer(viewModel)).doOnSuccess(new JobCollectionConsumer2<>(viewModel, jobId))
                .subscribe(IgnoredResponseConsumerB.INSTANCE, new ErrorFlagConsumer(viewModel)));
        // The success consumer is expected to have recorded job 5 in the shared
        // CheckVersionManager instance.
        assertTrue(CheckVersionManager.Holder.instance.isCollected(5));
        assertEquals("已加入", viewModel.errorMessage.getValue());
        // Loading must read false again once the request has finished.
        assertFalse(viewModel.loading);

        viewModel.disposables.add(viewModel.folderRepository.uncollect(new FollowData("", "", "android", "", "", "", "5"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new JobCollectionFlagConsumer(viewModel)).doOnSuccess(new JobCollectionFollowConsumer<>(viewModel, jobId))
                .subscribe(NoOpResultConsumer.INSTANCE, new ErrorRecoveryConsumer(viewModel)));
        // Uncollecting the same job removes its mark, leaving the shared CheckVersionManager as it
        // was before the test.
        assertFalse(CheckVersionManager.Holder.instance.isCollected(5));
    }
}
