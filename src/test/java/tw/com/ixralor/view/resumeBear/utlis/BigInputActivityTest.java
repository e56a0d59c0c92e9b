/*
 * Robolectric tests of BigInputActivity for resume 1 against the stub server, each signing in
 * first. One test types a Chinese introduction, taps the save area and waits for the page to
 * finish. It then fetches getResumeData directly over HTTP, with the stored login, and looks for
 * the saved text. The other test touches the AI autobiography entry and checks that the started
 * intent carries the resume id.
 */
package tw.com.ixralor.view.resumeBear.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.datasource.AccountLocalDataSource;
import app.inquiry.InquiryMember;

import java.util.function.BooleanSupplier;

import intro.IntroType;

import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.OldAppMemberTest;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;

/** Writes the resume's Chinese introduction in the long-text input and saves it against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BigInputActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Calls StubServer.shared() once before any test, so that the shared instance exists
        // before the activities make requests.
        StubServer.shared();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), and idles the main looper each time
     * so posted UI work runs. The final assert makes a timeout fail the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The resume's stored fields, as getResumeData answers them. */
    private static String resumeData() throws Exception {
        // Uses the m_id and login_key of the account that signIn stored locally; they are sent
        // with module resume, action getResumeData and resume_id 1 as form fields to the server's
        // index.php.
        AccountData login = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet();
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(System.getProperty("findjob.server") + "index.php")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("m_id", login.getMId())
                        .addFormDataPart("login_key", login.getLoginKey()).addFormDataPart("module", "resume")
                        .addFormDataPart("action", "getResumeData").addFormDataPart("resume_id", "1").build()).build())
                .execute().body().string();
    }

    @Test
    public void savesTheIntroduction() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigInputActivity.class)
                .putExtra("resumeId", "1").putExtra("fieldName", "resumeIntro").putExtra("introType", IntroType.CHINESE)
                .putExtra("bigInputTitle", "中文自傳").putExtra("maxLength", 500);
        BigInputActivity activity = Robolectric.buildActivity(BigInputActivity.class, intent).setup().get();
        // The maxLength extra of 500 is expected to show as the counter text "500".
        assertEquals("500", ((android.widget.TextView) activity.findViewById(R.id.tvBigInputMaxLength)).getText().toString());

        EditText content = activity.findViewById(R.id.etBigInputContent);
        content.setText("我喜歡與人合作，做事細心。");
        // layoutRight acts as the save control; performClick returns true only when a click
        // listener is set.
        assertTrue(activity.findViewById(R.id.layoutRight).performClick());
        waitFor(activity::isFinishing);
        String body = resumeData();
        assertTrue(body, body.contains("我喜歡與人合作，做事細心。"));
    }
    @Test
    public void theAiAutobiographyEntryOpensOnTheResume() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigInputActivity.class)
                .putExtra("resumeId", "1").putExtra("fieldName", "resumeIntro").putExtra("introType", IntroType.CHINESE);
        BigInputActivity activity = Robolectric.buildActivity(BigInputActivity.class, intent).setup().visible().get();
        // Runs main-looper tasks posted up to two seconds ahead before the entry is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The entry's text view is the first child of the clGoToAIAutobiography layout.
        TextView entry = (TextView) ((ViewGroup) activity.findViewById(R.id.clGoToAIAutobiography)).getChildAt(0);
        assertEquals("試試AI幫你寫自傳", entry.getText().toString());
        OldAppMemberTest.touch(entry);
        Intent ai = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent passes the resume id under the key RESUME_ID.
        assertEquals("1", ai.getStringExtra("RESUME_ID"));
    }
}
