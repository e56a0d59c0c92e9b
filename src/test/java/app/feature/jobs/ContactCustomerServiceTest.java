package app.feature.jobs;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import app.data.member.remote.AppRepositoryImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.ProblemReportData;

/** The customer-service contact form as its send button posts it (view model and consumers), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerServiceTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static Boolean send(String contact, String description) {
        OtherRepositoryViewModel viewModel = new OtherRepositoryViewModel(new AppRepositoryImpl(null, null, null, null, 15));
        ProblemReportData data = new ProblemReportData("", "", "android", "", "", "", "", "", contact, description);
        viewModel.disposables.add(viewModel.otherRepository.reportProblem(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ProblemReportLoadingConsumer(viewModel))
                .doOnSuccess(new ProblemReportConsumer<>(viewModel))
                .doOnError(new ProblemReportErrorConsumer(viewModel))
                .subscribe());
        return viewModel.resultEvent.getValue();
    }

    @Test
    public void emptyContactFieldIsRefusedAndAFilledFormIsSent() {
        assertEquals(Boolean.FALSE, send("", "The app closes when I open a job."));
        assertEquals(Boolean.TRUE, send("someone@example.com", "The app closes when I open a job."));
    }
}
