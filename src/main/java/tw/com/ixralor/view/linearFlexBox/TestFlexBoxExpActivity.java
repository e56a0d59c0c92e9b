/*
 * Activity that only inflates a fixed layout on creation; it keeps no state and handles no input.
 */
package tw.com.ixralor.view.linearFlexBox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tw.com.ixralor.R;

public final class TestFlexBoxExpActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.test_activity_flex_box_exp);
  }
}
