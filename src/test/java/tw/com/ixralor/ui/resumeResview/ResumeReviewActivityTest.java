package tw.com.ixralor.ui.resumeResview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.datasource.AccountLocalDataSource;
import app.inquiry.InquiryMember;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;

/** The resume review asks the server for the resume and shows it on its main page. */
@RunWith(RobolectricTestRunner.class)
public class ResumeReviewActivityTest {
    @Test
    public void showsTheResumeFromTheServer() throws Exception {
        InquiryMember.signIn();
        AccountData account = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet();
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("findjob.server") + "index.php")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("m_id", account.getMId())
                        .addFormDataPart("login_key", account.getLoginKey()).addFormDataPart("module", "resume")
                        .addFormDataPart("action", "saveProfileInfo").addFormDataPart("resume_id", "1")
                        .addFormDataPart("name", "王小明").build()).build()).execute().close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeReviewActivity.class).putExtra("resumeId", "1");
        ResumeReviewActivity activity = Robolectric.buildActivity(ResumeReviewActivity.class, intent).setup().get();
        InquiryMember.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ResumeReviewMainFragment") != null);

        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("ResumeReviewMainFragment");
        assertTrue(main != null && main.isVisible());
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tvResumeReviewName)).getText().toString());
    }
}
