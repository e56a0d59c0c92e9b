/*
 * Signs in, through the API and the local account store in one test and through InquiryMember in
 * the other. It then opens the apply screen for job 5 and waits for the resume name to load. No Rx
 * scheduler hooks are set here, so replies arrive on other threads, and the local await sleeps and
 * idles the main looper until the screen changes. The second test adds a second resume for the
 * demo member straight into the stub store and checks that the picker dialog lists both, once
 * each.
 */
package app.applyjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;
import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import okhttp3.MultipartBody;

import stubserver.StubServer;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

/** Applying for a job: the screen fills from the member's resume and template, and sending shows the success page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void sendingTheApplicationShowsTheSuccessPage() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        // blockingGet waits for the save, so the screen built next reads this member's id and key.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForJobActivity.class).putExtra(ApplyForJobActivity.Companion.getJOB_ID(), "5");
        ApplyForJobActivity activity = Robolectric.buildActivity(ApplyForJobActivity.class, intent).setup().get();
        TextView resumeName = activity.findViewById(ViewIds.resumeNameText);
        await(() -> resumeName.getText().length() > 0);
        // The member's one resume (another test of the same run may have renamed it).
        assertTrue(resumeName.getText().toString().endsWith("履歷"));
        assertEquals("您好，我對貴公司的職缺很有興趣，希望能有面試機會。", ((EditText) activity.findViewById(ViewIds.introduceSelfText)).getText().toString());

        activity.findViewById(ViewIds.sendBtn).performClick();
        View success = activity.findViewById(ViewIds.successApplyLayout);
        // Sending goes out on another thread, and await gives the success layout up to about 5 s
        // to appear.
        await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, success.getVisibility());
    }

    @Test
    public void thePickerListsEveryResumeOnce() throws Exception {
        InquiryMember.signIn();
        // The demo member's resume with id 1; its m_id is copied so that the new resume belongs to
        // the same member.
        Map<String, Object> resume = StubServer.shared().store.find("resumes", "id", "1");
        String first = (String) resume.get("resume_name");
        HashMap<String, Object> second = new HashMap<>();
        second.put("m_id", resume.get("m_id"));
        second.put("resume_name", "第二份履歷");
        second.put("score", "60");
        second.put("score_feedback", "");
        // Inserted into the shared store, so it stays there for the rest of the run.
        StubServer.shared().store.insert("resumes", second);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForJobActivity.class).putExtra(ApplyForJobActivity.Companion.getJOB_ID(), "5");
        ApplyForJobActivity activity = Robolectric.buildActivity(ApplyForJobActivity.class, intent).setup().get();
        TextView resumeName = activity.findViewById(ViewIds.resumeNameText);
        await(() -> resumeName.getText().length() > 0);

        activity.resumeDialog.show();
        // Idles the main looper so the dialog's pending work has run before its picker is read.
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup picker = activity.resumeDialog.findViewById(ViewIds.picker);
        List<String> names = new ArrayList<>();
        // Each child of the picker is read as a TextView that holds one resume name.
        for (int i = 0; i < picker.getChildCount(); i++) {
            names.add(((TextView) picker.getChildAt(i)).getText().toString());
        }
        // Exactly these two names in this order, so a duplicate or a missing entry fails.
        assertEquals(Arrays.asList(first, "第二份履歷"), names);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about 5 s in all. On timeout it returns without
        // failing, leaving the failure to the assertion that follows.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping lets replies from other threads arrive; idling then runs what they posted
            // to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
