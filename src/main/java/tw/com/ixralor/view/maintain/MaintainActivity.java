/*
 * Maintenance notice screen. On creation it inflates its layout and fills an image, a message
 * label and a button from resources. It looks up each view through a per-activity cache of
 * findViewById results.
 */
package tw.com.ixralor.view.maintain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.ids.ViewIds;
import tw.com.ixralor.R;

public final class MaintainActivity extends AppCompatActivity {
  public HashMap viewCache;

  /**
   * The map is created on first use and keyed by boxed view id. Ids that resolve to null are
   * queried again on every call.
   */
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.maintain_activity);
    ((ImageView)this.findCachedView(ViewIds.icon)).setImageResource(R.drawable.illustration_repair);
    TextView noNotificationLabel = (TextView)this.findCachedView(ViewIds.noNotificationLabel);
    noNotificationLabel.setText((CharSequence)this.getString(R.string.maintainMessage));
    Button btn = (Button)this.findCachedView(ViewIds.btn);
    btn.setText((CharSequence)this.getString(R.string.maintainButton));
  }
}
