package tw.com.ixralor.view.companyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;
import app.follow.remote.FollowDataSourceImpl;
import app.ids.ViewIds;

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
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;
import tw.com.ixralor.model.data.responseData.Login;

/** Opens a company page against the stub server and follows the company from its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void openACompanyPageAndFollowIt() throws Exception {
        Login login = ApiClient.api.login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("account", "demo@example.com").addFormDataPart("password", "demo1234")
                .addFormDataPart("module", "members").addFormDataPart("action", "login").build()).blockingGet().body();
        AccountData account = new AccountData();
        account.setMId(login.getMId());
        account.setLoginKey(login.getLoginKey());
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(account).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("companyId", "3");
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(ViewIds.textCompanyName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.consLayoutBottom).getVisibility());

        activity.findViewById(ViewIds.consLayoutFollowCompany).performClick();
        TextView follow = activity.findViewById(ViewIds.textJobCollection);
        waitFor(() -> activity.getString(R.string.unFollowCompany).contentEquals(follow.getText()));
        boolean followed = false;
        for (FollowingCompanyData c : new FollowDataSourceImpl(null, null, 3).getFollowingCompanies(new FolderData()).blockingGet().body().getData()) {
            followed |= c.getId() == 3;
        }
        assertTrue(followed);
    }
}
