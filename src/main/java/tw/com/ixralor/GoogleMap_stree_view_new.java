/*
 * Shows a Street View panorama at coordinates passed in the starting Intent. onCreate reads the
 * lat and long extras and then asks the layout's StreetViewPanoramaFragment for its panorama
 * asynchronously. When the panorama is ready, onStreetViewPanoramaReady moves it to those
 * coordinates. The three event TextViews in the layout are hidden.
 */
package tw.com.ixralor;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap_stree_view_new extends FragmentActivity implements OnStreetViewPanoramaReadyCallback {
    private TextView mPanoChangeTimesTextView;
    private TextView mPanoClickTextView;//點擊測試
    private TextView mPanoCameraChangeTextView;
    /**
     * Both default to 0.0 when no extras bundle is given, and the panorama is then placed at
     * latitude 0, longitude 0.
     */
    private double Lat, Lng;

    StreetViewPanoramaFragment mSVPN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.street_view_panorama_events_demo);//連接XML非視覺化元件
        // Runs before the panorama request, so Lat and Lng are already set when the ready callback
        // reads them.
        getExtras();//抓取父層的GPS值
        setUpStreetViewPanoramaIfNeeded(savedInstanceState);
        findViews();//非視覺化元件變數 findViewById
        init();//非視覺化元件屬性函式
    }

    private void findViews() {
        mPanoChangeTimesTextView = (TextView) findViewById(R.id.change_pano);
        mPanoCameraChangeTextView = (TextView) findViewById(R.id.change_camera);
        mPanoClickTextView = (TextView) findViewById(R.id.click_pano);
    }

    private void init() {
        mPanoChangeTimesTextView.setVisibility(View.GONE);//較換點位次數
        mPanoCameraChangeTextView.setVisibility(View.GONE);//較換視角次數
        mPanoClickTextView.setVisibility(View.GONE);//點擊測試
    }

    private void getExtras(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Lat= extras.getDouble("lat");//地圖緯度;
            Lng= extras.getDouble("long");//地圖經度;
        }
    }

    /**
     * Sets up the StreetViewPanorama if needed.
     */
    private void setUpStreetViewPanoramaIfNeeded(Bundle savedInstanceState) {
        if (mSVPN == null) {//尚未取得時才建立
            // The fragment is looked up through the platform getFragmentManager, so the layout
            // must declare StreetViewPanoramaFragment and not the support-library variant, or this
            // cast fails.
            mSVPN = ((StreetViewPanoramaFragment) getFragmentManager().findFragmentById(R.id.streetviewpanorama));//取layout
            mSVPN.getStreetViewPanoramaAsync(this);// 取得就緒SVPN
        }
    }

    //街景就緒後設定位置
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // Uses the values read in getExtras. getDouble also returns 0.0 for a key missing from a
        // bundle that is present.
        panorama.setPosition(new LatLng(Lat, Lng));
    }
}
