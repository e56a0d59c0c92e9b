/*
 * Tries to fill a resume field with the user's Taiwanese district code from the device location.
 * The constructor registers a listener with the AppPublic host and checks providers and
 * permission. If location is on, it requests updates from the network and GPS providers, with
 * AppPublic as the receiver. If both providers are off, a dialog offers the location settings or a
 * fall-back to the manual menu. The first fix arrives through onLocationChanged, which
 * reverse-geocodes it, matches the result against location.json, stops updates and restores the
 * icon.
 */
package tw.com.ixralor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.view.View;

import com.socks.library.KLog;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeEditItems;
import tw.com.ixralor.Resume.ResumeEditViewMenuView;

public class LocationGPS
{
    private Context context;
    private AppPublic appPublic;
    /**
     * Assigned only in checkGPSBtn, then reused by getLocation and by onLocationChanged to remove
     * updates, so checkGPSBtn must run before either of them.
     */
    private LocationManager lmstatus;
    private ResumeEditItems resumeEditItems;

    public LocationGPS(Context context, ResumeEditItems resumeEditItems)
    {
        KLog.d("dev6696", "40");
        this.context = context;
        this.resumeEditItems = resumeEditItems;
        // The context must be an AppPublic, which is also cast to Activity for permission
        // requests; any other context throws ClassCastException here.
        appPublic = (AppPublic) context;
        // The listener is registered before the first check, so that a permission answer or a fix
        // arriving later reaches this instance.
        appPublic.setOnLocationChanged(locationChangeListener);
        // Passing true lets the settings dialog appear when both providers are off.
        checkGPSBtn(true); //需要判斷是否有GPS權限
    }

    /**
     * The flag only controls whether the settings dialog is shown. Either enabled provider is
     * enough to go on to the permission check.
     */
    private void checkGPSBtn(boolean flag) //判斷有無GPS
    {
        lmstatus = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        {
            if (flag)
            mGoToOpenSettingGps();
        }
        else
        {
            // Fine or coarse permission alone counts as granted, but only fine permission is
            // requested.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                KLog.d("dev6696", "no permission");
                // Request code 3. The onPermissionResult callback below reruns this check with
                // flag false, so a denial never pops the settings dialog a second time.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
            else
            {
                KLog.d("dev6696", "get permission");
                getLocation();
            }
        }
    }

    /**
     * Can be called from outside, so it repeats the permission check before registering for
     * updates.
     */
    public void getLocation()//向網路及GPS請求定位
    {
        try
        {
            KLog.d("dev6696", "40");
            // The spinner is shown before the permission check, so it stays visible on the early
            // return and when an exception is caught.
            iconChange(true); // 滾GPS
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {

                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
                return;
            }
            // Both providers may be registered with zero time and distance limits. Whichever
            // delivers first wins, because onLocationChanged removes every update sent to
            // appPublic.
            if (lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                lmstatus.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, appPublic);
            if (lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER))
                lmstatus.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, appPublic);
        }
        catch (Exception e)
        {
            // Failures are only logged; no toast is shown and the spinner is not reset.
            KLog.d("dev6696", "e:" + e);
        }
    }

    /**
     * Builds a two-button dialog. "開啟" opens the system location settings with request code 9, and
     * "取消" abandons positioning and hands the choice to the manual menu screen.
     */
    protected void mGoToOpenSettingGps() //引導至開啟GPS
    {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setMessage("請先開啟GPS功能!");
        DialogInterface.OnClickListener listenr1 = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                appPublic.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9);
            }
        };
        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The cancel path swaps the GPS row for the edit row and launches
                // ResumeEditViewMenuView with the item's current menu data, using request code 3.
                iconChange(false);
                resumeEditItems.lin_gps.setVisibility(View.GONE);
                resumeEditItems.lin_edit.setVisibility(View.VISIBLE);
                Intent intent_menu = new Intent();
                Bundle bundle = new Bundle();
                intent_menu.setClass(context, ResumeEditViewMenuView.class);
                bundle.putString("localMenu", resumeEditItems.local_menu);
                // Concatenating with "" turns a null field into the text "null". For example, a
                // null menu_option is sent as "null", while local_menu, title and menu_all_select
                // are passed as they are.
                bundle.putString("menu_option", "" + resumeEditItems.menu_option);
                bundle.putString("text", "" + resumeEditItems.text);
                bundle.putString("value", "" + resumeEditItems.value);
                bundle.putInt("maxSel", resumeEditItems.menu_max_num);
                bundle.putString("field_name", "" + resumeEditItems.field_name);
                bundle.putString("title", resumeEditItems.title);
                bundle.putString("menu_all_select", resumeEditItems.menu_all_select);
                intent_menu.putExtras(bundle);
                appPublic.startActivityForResult(intent_menu, 3);
                appPublic.pageChange(2);
            }
        };
        build.setNeutralButton("開啟", listenr1);
        build.setPositiveButton("取消", listener2);
        build.show();
    }

    /**
     * Reverse-geocodes to at most one address in Traditional Chinese and acts only when the
     * country name starts with 台灣. Item 0 of location.json maps city keys to objects with a
     * "title". Item 1 maps the same keys to district codes, each holding a "title".
     */
    public void getAddress(Location location)//依經緯度取得縣市與鄉鎮區
    {
        try
        {
            String jsonText = appPublic.getFileLocalhost("location.json");

            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            //取得地址資訊(轉型成TRADITIONAL_CHINESE['zh_TW'])
            Geocoder gc = new Geocoder(context, Locale.TRADITIONAL_CHINESE);
            //依經緯度取得地址資料
            List<Address> lstAddress = gc.getFromLocation(latitude, longitude, 1);
            // 抓取台灣縣市
            if (lstAddress != null && lstAddress.size() > 0)
            {
                String countryName = lstAddress.get(0).getCountryName();
                // The admin area is compared with the city titles, and the locality with the
                // district titles.
                String city = lstAddress.get(0).getAdminArea();
                String district = lstAddress.get(0).getLocality();
                JSONArray json = null;
                if (countryName != null && countryName.startsWith("台灣"))
                {
                    try
                    {
                        json = new JSONArray(jsonText);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    JSONObject city_area = json.optJSONObject(1);
                    JSONObject city_title = json.optJSONObject(0);
                    for (Iterator iterator = city_area.keys(); iterator.hasNext(); )
                    {
                        String key = iterator.next().toString();
                        for (Iterator iterator1 = city_area.optJSONObject(key).keys(); iterator1.hasNext(); )
                        {
                            String temp = iterator1.next().toString();
                            // Example: if item 0 holds key "X" whose title equals the admin area,
                            // and item 1 has "X" → "123" whose title equals the locality, then
                            // value becomes "123" and the text shows city followed by district.
                            if (city_title.optJSONObject(key).optString("title").equals(city) && city_area.optJSONObject(key).optJSONObject(temp).optString("title").equals(district))
                            {
                                // 設置鄉鎮區的代號
                                resumeEditItems.value = temp;
                                // 顯示縣市+鄉鎮區
                                resumeEditItems.txtv_text.setText(city + district);
                                // This ends only the district scan for the current city; the outer
                                // loop carries on through the remaining cities.
                                break;
        }}}}}}
        catch (IOException e)
        {
            e.printStackTrace();
            // Geocoder and file-read errors reach the user as a toast with the exception text.
            appPublic.showToast("定位失敗 IOException:" + e);
        }
        catch (Exception e)
        {
            appPublic.showToast("定位失敗 Exception:" + e);
        }
    }

    /**
     * Anonymous listener handed to AppPublic in the constructor; it links the permission answer
     * and the location fix back to this object.
     */
    private AppPublic.LocationChangeListener locationChangeListener = new AppPublic.LocationChangeListener()
    {
        @Override
        public void onPermissionResult() //回傳允許GPS權限
        {
            KLog.d("dev6696", "onPermissionResult:");
            // False here stops the settings dialog from reopening when permission comes back but
            // both providers are off.
            checkGPSBtn(false);
        }

        @Override
        public void onLocationChanged(Location location) //定位完成 回傳location
        {
            KLog.d("dev6696", "onLocationChanged");
            getAddress(location);
            // Updates are removed after the first fix, which makes positioning one-shot for both
            // providers at once.
            lmstatus.removeUpdates(appPublic);
            iconChange(false); // 關閉滾GPS
        }
    };

    /**
     * True shows the progress indicator in place of the GPS icon, and false swaps them back.
     */
    private void iconChange(boolean flag)
    {
        if (flag)
        {
            resumeEditItems.img_gps.setVisibility(View.GONE);
            resumeEditItems.pro_gps.setVisibility(View.VISIBLE);
        }
        else
        {
            resumeEditItems.img_gps.setVisibility(View.VISIBLE);
            resumeEditItems.pro_gps.setVisibility(View.GONE);
        }
    }
}
