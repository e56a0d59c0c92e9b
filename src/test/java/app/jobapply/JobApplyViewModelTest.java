/*
 * Signs the inquiry member in, applies for job "7" through the apply view model and waits for its
 * Success state. It then reads that job's apply form back through the same repository, so the tip
 * message reflects what the server stored.
 */
package app.jobapply;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.apply.repository.JobApplyRepository;
import app.inquiry.InquiryMember;

import tw.com.ixralor.model.data.requestParameter.ApplyForJobData;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;

/** Applying for a job through the apply screen's view model: the stub server keeps the application, so the job can't be applied for again. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyViewModelTest {

    @Test
    public void anApplicationIsKept() throws Exception {
        InquiryMember.signIn();
        JobApplyRepository repository = new JobApplyRepository();
        JobApplyViewModel viewModel = new JobApplyViewModel(repository, null, 2);
        ApplyForJobData data = new ApplyForJobData("", "", "", "", "7", "", "1", "自我介紹", "您好，我想應徵這份工作。");

        viewModel.applyForJob(data);
        InquiryMember.await(() -> viewModel.state.getValue() instanceof JobApplyViewModel.ApplyState.Success);

        // Success is compared by value, so the server's exact success text must match.
        assertEquals(new JobApplyViewModel.ApplyState.Success("應徵成功"), viewModel.state.getValue());
        // The same "7" is read back here, through the repository the view model used.
        ApplyForJobContent form = repository.getActiveData("7").blockingGet().body();
        assertEquals("您已應徵過此職缺", form.getTipMessage());
    }
}
