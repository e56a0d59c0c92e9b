/*
 * Shows the atest_activity1 layout after the base activity's own creation steps.
 */
package tw.com.ixralor.view.aTest;

import android.os.Bundle;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

public final class Atest extends CheckAPIActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.atest_activity1);
    }
}
