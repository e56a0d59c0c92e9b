/*
 * Logs in straight through the API client and stores the returned member id and login key as the
 * saved account. It then renames resume 1 on the rename screen. The test checks both the OK result
 * and, with a separate raw request, that the server's resume list now holds the new name.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.Login;

/** Renames the member's resume from the rename screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeRenameActivityTest {
    /**
     * Touches the shared stub server once before the class's tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Polls up to 100 times at 50 ms with a main looper idle between, then asserts the condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void renameTheResume() throws Exception {
        // blockingGet waits for the login reply, so the account below holds real credentials.
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "D123456782").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        // Blocking on the save makes the account stored before the rename activity is built.
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeRenameActivity.class)
                .putExtra("resumeId", "1").putExtra("resumeName", "我的履歷");
        ResumeRenameActivity activity = Robolectric.buildActivity(ResumeRenameActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.etFilename);
        // The current name comes in as an extra and prefills the field.
        assertEquals("我的履歷", name.getText().toString());

        name.setText("業務履歷");
        assertTrue(activity.findViewById(R.id.btnSave).performClick());
        waitFor(activity::isFinishing);
        // Closing with RESULT_OK is what a caller gets back after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The server address comes from the findjob.server system property and must end in a
        // slash, since index.php is appended directly. The list is fetched outside the app, so the
        // check sees what the server stored, not what the screen shows.
        String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(System.getProperty("findjob.server") + "index.php")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("m_id", login.getMId())
                        .addFormDataPart("login_key", login.getLoginKey()).addFormDataPart("module", "resume")
                        .addFormDataPart("action", "resumeList").build()).build()).execute().body().string();
        assertTrue(body, body.contains("業務履歷"));
    }
}
