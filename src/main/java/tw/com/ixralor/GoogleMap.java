/*
 * Shows a job location, taken from the launching intent's extras, as a flagged marker on a Google
 * map and can fetch and draw a route to it from the device's current fix. A button click or the
 * first location fix builds a Directions web service URL from the current mode. stree_gps_Task
 * downloads it off the UI thread, then ParserTask turns the JSON into points through
 * DirectionsJSONParser and draws a polyline, while the parser posts to mHandler3 so the step list
 * is rebuilt on the main thread. The same download task runs a street-view check whose reply sets
 * hasStreetView through streetHandler.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 地圖介面
public class GoogleMap extends AppPublic implements
		com.google.android.gms.maps.GoogleMap.OnCameraChangeListener, LocationListener, OnMapReadyCallback {
	private String newaddress = null;
	private ListView routesList; //world routes list
	private com.google.android.gms.maps.GoogleMap mGoogleMap; //world map
	SupportMapFragment mapFragment; //world map fragment
	private Button btn_gps, btn_walk, btn_car, btn_bus; //world btn GPS & Google Map routes!
	private ImageView btn_gpsclose; //world btn GPS exit screen!
	private LinearLayout lin_gps_loading, gpsMenu; //world gps window!
	private TextView txtv_gpstotal_time;
	private LatLng chg_latlng; //world Latlng!
	private List<Map<String, String>> tempItems; //world own ArrayList<Map<String, String>>
	private List<Map<String, String>> tempItems2; //world Google Maps ArrayList< HashMap<String, String>>
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>(); //world Google Parse routes list
	private MarkerOptions mark_start; //Google Map Star marker
	private Marker routes_marker; //routes to markers
	/**
	 * Destination coordinates read from the extras in init; they are boxed and combined into end
	 * at the close of onCreate.
	 */
	private Double Lat, Lng; //world get job point Lat & Lng!
	/**
	 * end is the destination that every marker, route request and street-view intent uses;
	 * departure is rebuilt from appPublicLatLng each time a route is requested.
	 */
	LatLng departure, start, end;
	private String name_comp, name_job, addr;
	/**
	 * result holds the last directions URL handed to stree_gps_Task; the same name is reused by
	 * parameters inside the nested tasks.
	 */
	String result, dddata;
	/**
	 * Duration text of a leg from the most recent parse, shown by mHandler3 in the total-time
	 * label.
	 */
	private String gps_total_time;
	Bundle bundle;
	// -------------------------------func-------------------------------------------------
	protected View.OnClickListener onClicks = new View.OnClickListener() {
		public void onClick(View paramView) {
			switch (paramView.getId()) {
			case R.id.btn_to_login:
				// hasStreetView starts true and is lowered only when the check started in init
				// gets a short panorama reply, so the street-view screen also opens before that
				// check has answered.
				if (hasStreetView) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(GoogleMap.this,
							GoogleMap_stree_view_new.class);
					bundle.putDouble("lat", end.latitude);
					bundle.putDouble("long", end.longitude);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					showToast(getCont(), "目前地點無法使用街景模式");
				}
				break;
			case R.id.btn_gpsclose: {
				// Closing the route panel clears the polyline and both markers, then puts back
				// only the destination flag and recentres on it at zoom 16, as the map first
				// appears.
				mGoogleMap.clear();
				animation(gpsMenu, 0, 0, 0, 2000);
				gpsMenu.setVisibility(View.GONE);
				btn_gps.setVisibility(View.VISIBLE);
				mGoogleMap.addMarker((new MarkerOptions()).position(end)
						.title(name_comp).snippet(name_job)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_flag)));
				mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(end.latitude, end.longitude), 16));
			}
				break;
			case R.id.btn_walk:
				// Each mode button redraws both markers, shows the loading view, hides the old
				// step list and starts a new request. mode must be assigned before
				// getDirectionsUrl, which copies it into the URL.
				mGoogleMap.clear();
				departure = new LatLng(appPublicLatLng.getLatitude(),
						appPublicLatLng.getLongitude());
				mGoogleMap.addMarker((new MarkerOptions()).position(departure)
						.title("出發位置")
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_me)));
				mGoogleMap.addMarker(new MarkerOptions().position(end)
						.title(name_comp).snippet(name_job)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_flag)));
				lin_gps_loading.setVisibility(View.VISIBLE);
				routesList.setVisibility(View.GONE);
				mode = "walking";
				result = getDirectionsUrl(appPublicLatLng, end);
				changeGpsType(1);
				new stree_gps_Task().execute(result);
				break;
			case R.id.btn_car:
				mGoogleMap.clear();
				departure = new LatLng(appPublicLatLng.getLatitude(),
						appPublicLatLng.getLongitude());
				mGoogleMap.addMarker((new MarkerOptions()).position(departure)
						.title("出發位置")
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_me)));
				mGoogleMap.addMarker(new MarkerOptions().position(end)
						.title(name_comp).snippet(name_job)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_flag)));
				lin_gps_loading.setVisibility(View.VISIBLE);
				routesList.setVisibility(View.GONE);
				mode = "driving";
				result = getDirectionsUrl(appPublicLatLng, end);
				changeGpsType(2);
				new stree_gps_Task().execute(result);
				break;
			case R.id.btn_bus:
				mGoogleMap.clear();
				departure = new LatLng(appPublicLatLng.getLatitude(),
						appPublicLatLng.getLongitude());
				mGoogleMap.addMarker((new MarkerOptions()).position(departure)
						.title("出發位置")
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_me)));
				mGoogleMap.addMarker(new MarkerOptions().position(end)
						.title(name_comp).snippet(name_job)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_flag)));
				lin_gps_loading.setVisibility(View.VISIBLE);
				routesList.setVisibility(View.GONE);
				// transit is the mode whose steps can carry transit_details, which the parser
				// turns into the boarding text for bus steps.
				mode = "transit";
				result = getDirectionsUrl(appPublicLatLng, end);
				changeGpsType(3);
				new stree_gps_Task().execute(result);
				break;

			case R.id.btn_gps:
				// The flag is set first so that a fix arriving later, after the provider branch
				// below, still opens the route panel and requests directions in onLocationChanged.
				isGpsLocationChange = true;
				// With a fix and a ready map the route is requested at once using whatever mode
				// was last chosen, walking by default; the mode buttons are not re-highlighted on
				// this path.
				if (appPublicLatLng != null && mGoogleMap != null) {
					mGoogleMap.clear();
					btn_gps.setVisibility(View.GONE);
					animation(gpsMenu, 0, 0, 2000, 0);
					gpsMenu.setVisibility(View.VISIBLE);
					departure = new LatLng(appPublicLatLng.getLatitude(),
							appPublicLatLng.getLongitude());
					mGoogleMap.addMarker((new MarkerOptions())
							.position(departure).title("出發位置")
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.map_me)));
					mGoogleMap
							.addMarker(new MarkerOptions()
									.position(end)
									.title(name_comp)
									.snippet(name_job)
									.icon(BitmapDescriptorFactory
											.fromResource(R.drawable.map_flag)));
					result = getDirectionsUrl(appPublicLatLng, end);
					new stree_gps_Task().execute(result);

					// The camera centres on the departure point rather than the destination, so
					// the start of the route is in view.
					mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(appPublicLatLng.getLatitude(),
									appPublicLatLng.getLongitude()), 16));
				} else {
					// Without a fix, location updates are started and the route is drawn later by
					// onLocationChanged; with both providers off the user is sent to the location
					// settings instead.
					lmstatus = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
					// 關閉GPS及WIFI->網路定位
					if (!lmstatus
							.isProviderEnabled(LocationManager.GPS_PROVIDER)
							&& !lmstatus
									.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
						closeLoading();
						mGoToOpenSettingGps();
					} else {
						// 網路定位
						if (lmstatus
								.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
							// The network provider accepts either fine or coarse permission. When
							// both are missing, fine is requested and the method returns, so this
							// click starts no updates.
							if (ActivityCompat.checkSelfPermission(
									GoogleMap.this,
									android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
									&& ActivityCompat
											.checkSelfPermission(
													GoogleMap.this,
													android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
								ActivityCompat
										.requestPermissions(
												GoogleMap.this,
												new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
												1);
								return;
							}
							// Zero minimum time and distance ask for updates as often as possible;
							// onLocationChanged removes them after the first fix.
							lmstatus.requestLocationUpdates(
									LocationManager.NETWORK_PROVIDER, 0, 0,
									GoogleMap.this);
						}
						// GPS定位
						if (lmstatus
								.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
							// GPS needs fine permission in particular, so it is checked again even
							// when the network branch above passed with coarse only.
							if (ActivityCompat.checkSelfPermission(
									GoogleMap.this,
									android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
								ActivityCompat
										.requestPermissions(
												GoogleMap.this,
												new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
												1);
								return;
							}
							lmstatus.requestLocationUpdates(
									LocationManager.GPS_PROVIDER, 0, 0,
									GoogleMap.this);
						}
					}
				}
				break;
			}
		}
	};
	boolean isGpsLocationChange = false;
	boolean hasStreetView = true;
	/**
	 * Receives the street-view check outcome from stree_gps_Task: what 0 means no panorama, 1
	 * means one was found. The Handler is built while the activity is constructed, so its messages
	 * run on the main thread.
	 */
	Handler streetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any other what value leaves the flag true because of this reset before the switch.
			hasStreetView = true;
			switch (msg.what) {
			case 0:
				hasStreetView = false;
				break;
			case 1:
				hasStreetView = true;
				break;
			}
		}
	};
	/**
	 * Travel mode written into the directions URL; the mode buttons set it and the GPS button
	 * reuses the last value.
	 */
	String mode = "walking";

	/**
	 * google parser ----------------------------------------------------------
	 * --------------------------------
	 */
	private class ParserTask extends
			AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
		// Parsing the data in non-ui thread
		@Override
		protected List<List<HashMap<String, String>>> doInBackground(
				String... jsonData) {
			// Any failure while building or parsing the JSON leaves routes null, which
			// onPostExecute treats as nothing to draw while still closing the loading view.
			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;

			try {
				jObject = new JSONObject(jsonData[0]);
				// Starts parsing data
				DirectionsJSONParser parser = new DirectionsJSONParser();
				// parse also fills items2 and gps_total_time and posts to mHandler3, so the
				// step-list refresh is triggered from this worker thread but carried out on the
				// main thread.
				routes = parser.parse(jObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return routes;
		}

		// Executes in UI thread, after the parsing process
		@Override
		protected void onPostExecute(List<List<HashMap<String, String>>> result) {

			ArrayList<LatLng> points = null;
			PolylineOptions lineOptions = null;
			MarkerOptions markerOptions = new MarkerOptions();
			// Each route gets a fresh points list and PolylineOptions, so after the loop
			// lineOptions holds only the last route; earlier ones are built and then dropped.
			if (result != null) {
				// Traversing through routes
				for (int i = 0; i < result.size(); i++) {
					points = new ArrayList<LatLng>();
					lineOptions = new PolylineOptions();

					List<HashMap<String, String>> path = result.get(i);

					for (int j = 0; j < path.size(); j++) {
						HashMap<String, String> point = path.get(j);

						// The parser stores coordinates as strings, so they are turned back into
						// doubles here.
						double lat = Double.parseDouble(point.get("lat"));
						double lng = Double.parseDouble(point.get("lng"));
						LatLng position = new LatLng(lat, lng);

						points.add(position);
					}

					// Adding all the points in the route to
					// LineOptions
					lineOptions.addAll(points);
					// PolylineOptions takes the width in screen pixels.
					lineOptions.width(20);
					lineOptions.color(getResources().getColor(R.color.gps_line));
				}
				// Drawing the polyline of the last route in the Google Map
				try {
					// If no route was parsed, lineOptions is still null here; a
					// NullPointerException from this call is swallowed so that closeLoading below
					// is still reached.
					mGoogleMap.addPolyline(lineOptions);
				} catch (NullPointerException n) {
				}
			}

			// Called on every path, whether or not a line was drawn.
			closeLoading();
		}
	}

	// Google Maps API Web Service Request to UTF-8 Task
	private class stree_gps_Task extends
			AsyncTask<String, Void, String> {
		// Only a failed directions request is reported; the street-view check stays silent.
		private boolean isDirections;

		// Downloading data in non-ui thread
		@Override
		protected String doInBackground(String... url) {
			// Requests are told apart by URL: the directions URL from getDirectionsUrl contains
			// "/directions/", the street-view check URL does not.
			isDirections = url[0].indexOf("/directions/") >= 0;
			// For storing data from web
			String data = "";
			// downloadUrl already returns an empty string on its own errors; this catch also
			// absorbs an IOException from its finally block, leaving data empty.
			try {
				// Fetching the data from web
				data = downloadUrl(url[0]);
			} catch (Exception e) {
			}

			return data;
		}

		// Executes in UI thread, after the execution of
		// doInBackground()
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			ParserTask parserTask = new ParserTask();

			// Street view check answers contain "panorama", anything else is
			// parsed as directions JSON
			if (result != null && !result.equals("")) {
				// A reply of 50 characters or fewer that still mentions panorama counts as no
				// street view (message 0); a longer one counts as available (message 1).
				if (result.indexOf("panorama") >= 0) {
					if (result.length() <= 50) {
						streetHandler.sendEmptyMessage(0);
					} else {
						streetHandler.sendEmptyMessage(1);
					}
				} else {
					// Anything else is handed to ParserTask as directions JSON. An empty reply,
					// which downloadUrl returns on any failure, closes the loading view and shows
					// a message.
					parserTask.execute(result);
				}
			} else if (isDirections) {
				closeLoading();
				lin_gps_loading.setVisibility(View.GONE);
				showToast(getCont(), "網路連線失敗，請稍後再試");
			}
		}
	}

	/**
	 * GPS ----------------------------------------------------------------------
	 * -------------------------------
	 */
	public class DirectionsJSONParser {
		/**
		 * Receives a JSONObject and returns a list of lists containing latitude
		 * and longitude
		 */
		public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
			// Walks routes, then legs, then steps. Each step adds one row (start lat/lng, cleaned
			// instruction text, duration) to tempItems2 for the list and appends its decoded
			// polyline points to the path used for drawing.
			List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
			JSONArray jRoutes = null;

			// items2 is replaced by a new list only when an earlier parse has run, that is when
			// tempItems2 already exists. The first call starts from the empty field initialiser.
			if (tempItems2 != null) {
				tempItems2.clear();
				items2 = new ArrayList<Map<String, String>>();
			}

			try {
				// tempItems2 is recreated on every call, so the step rows of one response never
				// mix with those of an earlier one.
				tempItems2 = new ArrayList();
				jRoutes = jObject.getJSONArray("routes");

				/** Traversing all routes */
				for (int i = 0; i < jRoutes.length(); i++) {
					JSONArray jLegs = (((JSONObject) jRoutes.get(i))
							.getJSONArray("legs"));

					List path = new ArrayList<HashMap<String, String>>();
					JSONObject jLegs1 = (JSONObject) jLegs.get(i);
					// gps_total_time takes a leg's duration text as given, already formatted for
					// display; no durations are added together.
					gps_total_time = (String) ((JSONObject) jLegs1.get("duration"))
							.get("text");
					/** Traversing all legs */
					for (int j = 0; j < jLegs.length(); j++) {
						JSONArray jSteps = (((JSONObject) jLegs.get(j))
								.getJSONArray("steps"));

						/** Traversing all steps */
						for (int k = 0; k < jSteps.length(); k++) {
							// hm is the list row for this step; its lat and lng are the step's
							// start_location, which the list's item click later uses to place a
							// marker.
							HashMap hm = new HashMap();
							/** get google route list html data */
							String html_instructions = ((String) ((JSONObject) jSteps
									.get(k)).get("html_instructions"));
							String time = ((String) ((JSONObject) ((JSONObject) jSteps
									.get(k)).get("duration")).get("text"));
							String distance = ((String) ((JSONObject) ((JSONObject) jSteps
									.get(k)).get("distance")).get("text"));

							/** Traversing all points */
							String polyline = "";
							polyline = (String) ((JSONObject) ((JSONObject) jSteps
									.get(k)).get("polyline")).get("points");
							List list = decodePoly(polyline);

							double Lat1 = ((JSONObject) ((JSONObject) jSteps
									.get(k)).get("start_location")).getDouble("lat");
							double Long1 = ((JSONObject) ((JSONObject) jSteps
									.get(k)).get("start_location")).getDouble("lng");

							hm.put("lat", Lat1 + "");
							hm.put("lng", Long1 + "");

							// Strips the bold and closing div markup from the instruction; both
							// the spaced and the unspaced form of the opening div tag are removed
							// below, and any other tag stays in the text.
							html_instructions = html_instructions.replace("<b>",
									"").replace("</b>", "").replace("</div>",
									"");

							html_instructions = html_instructions.replace(
									"<divstyle=\"font-size:0.9em\">", "");

							html_instructions = html_instructions.replace(
									"<div style=\"font-size:0.9em\">", "");

							// Only bus steps that carry transit_details are expanded. If any key
							// inside it is missing, a JSONException ends parsing of all remaining
							// steps.
							if ((html_instructions.indexOf("巴士") >= 0
									|| html_instructions.indexOf("公車") >= 0)
									&& ((JSONObject) jSteps.get(k)).has("transit_details")) {
								// Example: agency A, short name 12, line name L, 5 stops, time T
								// and arrival stop S give "搭乘 A 12 L <instruction>  在S下車  (5站約T)".
								String agencies = ((JSONObject) ((JSONObject) jSteps
										.get(k)).get("transit_details"))
										.getJSONObject("line")
										.getJSONArray("agencies").getJSONObject(0)
										.getString("name");
								String companys = ((JSONObject) ((JSONObject) jSteps
										.get(k)).get("transit_details"))
										.getJSONObject("line").getString("name");
								String busid = ((JSONObject) ((JSONObject) jSteps
										.get(k)).get("transit_details"))
										.getJSONObject("line").getString(
												"short_name");
								int num_stops = ((JSONObject) ((JSONObject) jSteps
										.get(k)).get("transit_details"))
										.getInt("num_stops");
								String dropstop = ((JSONObject) ((JSONObject) jSteps
										.get(k)).get("transit_details"))
										.getJSONObject("arrival_stop").getString(
												"name");
								html_instructions = "搭乘 "
										+ agencies
										+ " "
										+ busid
										+ " "
										+ companys
										+ " "
										+ html_instructions.replace("地下鐵", "捷運")
												.replace("巴士", "公車")
												.replace("限制通行的道路", "") + "  "
										+ "在" + dropstop + "下車" + "  (" + num_stops
										+ "站約" + time + ")";

							} else {
								// Other steps keep the cleaned instruction with the same term
								// substitutions, followed by the step time in parentheses, for
								// example "<instruction>(T)".
								html_instructions = html_instructions.replace(
										"地下鐵", "捷運").replace("巴士", "公車")
										.replace("限制通行的道路", "")
										+ "(" + time + ")";
							}

							// road is the key the adapter maps to the row title; time is stored
							// too but is not shown by the list.
							hm.put("road", html_instructions);
							hm.put("time", time);

							/** 壓入在list中 */
							for (int l = 0; l < list.size(); l++) {
								/** 輸入一個新的LatLng至ArrayList<LatLng> */
								HashMap hmList = new HashMap();
								// Points are kept as strings so path has the HashMap<String,
								// String> shape ParserTask reads back.
								hmList.put("lat",
										Double.toString(((LatLng) list.get(l)).latitude)); // 保存轉換後
								hmList.put("lng",
										Double.toString(((LatLng) list.get(l)).longitude)); // 保存轉換后

								path.add(hmList);
							}
							tempItems2.add(hm); // 先將hm上一節點的資料放到ArrayList< HashMap<String, String>>中
						}
						items2.addAll(tempItems2); // 完成一個網路路段的轉換，把完成的tempItems資料放到items另一個中
						routes.add(path); // 增加一個原始路段的數據至listdata中

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}

			// Posted even after a parse failure, so the list and total-time label show whatever
			// was collected, and gps_total_time can still be null or left from an earlier parse.
			mHandler3.sendEmptyMessage(0);
			return routes;
		}

		/**
		 * Decodes an encoded polyline string into a list of points
		 */
		private List<LatLng> decodePoly(String encoded) {
			// Decodes the encoded-polyline format: each coordinate is a signed delta stored in
			// 5-bit groups, each character being a group plus 63, with bit 0x20 set while more
			// groups follow.
			List<LatLng> poly = new ArrayList<LatLng>();

			int index = 0, len = encoded.length();
			int lat = 0, lng = 0;
			while (index < len) {
				int b, shift = 0, result = 0;
				do {
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				// The lowest bit carries the sign. Example: a result of 3 is odd, so the delta is
				// ~(3 >> 1) = -2; a result of 4 is even and gives 4 >> 1 = 2.
				int dlat = (((result & 1) != 0) ? ~(result >> 1)
						: (result >> 1));
				// lat and lng accumulate deltas, so each point depends on all earlier ones and the
				// string has to be decoded from its start.
				lat += dlat;

				shift = 0;
				result = 0;
				do {
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				int dlng = (((result & 1) != 0) ? ~(result >> 1)
						: (result >> 1));
				lng += dlng;

				// Values are fixed-point with five decimals; for example an accumulated lat of
				// 2503000 becomes 25.03.
				LatLng p = new LatLng((((double) lat / 1E5)),
						(((double) lng / 1E5)));
				poly.add(p);
			}

			return poly;
		}
	}

	/**
	 * methods ----------------------------------------------------------------
	 * ---------------------------------
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.map, getIntent()); // 對應Xml
		FindViews(); // 首次實體化

		// init must run before end is built because it reads Lat and Lng from the extras, and
		// init_onclick needs the views that FindViews looked up.
		init(); // 初始化
		init_onclick(); // 按鈕事件
		start = new LatLng(25.0289856, 121.4915597); // 設定地圖起始暫存經緯度
		// onMapReady and the click handlers all use end; Bundle.getDouble yields 0.0 for a missing
		// key, so absent extras put the destination at 0,0.
		end = new LatLng(Lat, Lng); // 設定目標定位→設定google map中心點
	}

	//
	private void FindViews() {
		// world BTN！
		btn_gps = (Button) findViewById(R.id.btn_gps);
		// world Google Map！
		mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// Registers onMapReady; mGoogleMap stays null until that callback stores it.
		mapFragment.getMapAsync(this);
		// world textview！
		txtv_gpstotal_time = (TextView) findViewById(R.id.txtv_gpstotal_time);
		// world Google Routes list
		routesList = (ListView) findViewById(R.id.routesList);
		// world lin_gps_loading & gpsMenu
		lin_gps_loading = (LinearLayout) findViewById(R.id.lin_gps_loading);
		btn_walk = (Button) findViewById(R.id.btn_walk);
		btn_car = (Button) findViewById(R.id.btn_car);
		btn_bus = (Button) findViewById(R.id.btn_bus);
		btn_gpsclose = (ImageView) findViewById(R.id.btn_gpsclose);
		gpsMenu = (LinearLayout) findViewById(R.id.gpsMenu);
	}

	/**
	 * @param type
	 *            1:步行 2:開車 3:大眾
	 */
	private void changeGpsType(int type) {
		// All three buttons are reset to the off icon and grey text first, so at most one is
		// highlighted afterwards; a type outside 1 to 3 leaves all three off.
		btn_walk.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.walk_off), null, null);
		btn_walk.setTextColor(getResources().getColor(R.color.list_gary));
		btn_car.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.car_off), null, null);
		btn_car.setTextColor(getResources().getColor(R.color.list_gary));
		btn_bus.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.bus_off), null, null);
		btn_bus.setTextColor(getResources().getColor(R.color.list_gary));
		switch (type) {
		case 1:
			btn_walk.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.walk_on), null, null);
			btn_walk.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 2:
			btn_car.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.car_on), null, null);
			btn_car.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 3:
			btn_bus.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.bus_on), null, null);
			btn_bus.setTextColor(getResources().getColor(R.color.orange));
			break;
		}
	}

	// -----------------------------------------------------------------------------------------------------
	// world init!
	protected void init() {
		// world header 設為街景模式！
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setBackgroundResource(R.drawable.btn_header);
		btn_to_login.setText("街景");
		// world get job point Lat & Lng!
		bundle = getIntent().getExtras();
		Lat = bundle.getDouble("Lat");
		Lng = bundle.getDouble("Lng");
		name_job = bundle.getString("name_job");
		try {
			// Starts the street-view check; its reply goes through stree_gps_Task to streetHandler
			// and sets hasStreetView.
			new stree_gps_Task().execute(getStreetViewChkUrl(Lat + "", Lng
					+ ""));
		} catch (Exception e) {

		}
		name_comp = bundle.getString("name_comp");
		addr = bundle.getString("addr");

		// world google map init!
		// The map comes later, in the fragment's callback, so the listeners are set on it there.
		try {
			mapFragment.getMapAsync(map -> map.setOnCameraChangeListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A second async registration adds the my-location button handler to the same map
			// instance.
			mapFragment.getMapAsync(map -> map
					.setOnMyLocationButtonClickListener(new com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener() {

						@Override
						public boolean onMyLocationButtonClick() {
							// Clearing the flag means a fix obtained through this button only
							// recentres the camera in onLocationChanged and draws no route.
							isGpsLocationChange = false;
							if (appPublicLatLng == null) {
								lmstatus = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
								// 關閉GPS及WIFI->網路定位
								if (!lmstatus
										.isProviderEnabled(LocationManager.GPS_PROVIDER)
										&& !lmstatus
												.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
									closeLoading();
									mGoToOpenSettingGps();
								} else {
									// 網路定位
									if (lmstatus
											.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
										if (ActivityCompat
												.checkSelfPermission(
														GoogleMap.this,
														android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
												&& ActivityCompat
														.checkSelfPermission(
																GoogleMap.this,
																android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
											ActivityCompat
													.requestPermissions(
															GoogleMap.this,
															new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
															1);
											return false;
										}
										lmstatus.requestLocationUpdates(
												LocationManager.NETWORK_PROVIDER,
												0, 0, GoogleMap.this);
									}
									// GPS定位
									if (lmstatus
											.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
										lmstatus.requestLocationUpdates(
												LocationManager.GPS_PROVIDER,
												0, 0, GoogleMap.this);
									}
								}
							} else {
								mGoogleMap.moveCamera(CameraUpdateFactory
										.newLatLngZoom(new LatLng(
												appPublicLatLng.getLatitude(),
												appPublicLatLng.getLongitude()),
												16));

							}
							// Returning true consumes the click, so the map's own
							// move-to-my-location behaviour does not run; the false return above
							// leaves that default in place.
							return true;
						}
					}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every button shares onClicks; btn_to_login is the header button that init relabels as the
	 * street-view button.
	 */
	protected void init_onclick() {
		btn_gps.setOnClickListener(onClicks);
		btn_to_login.setOnClickListener(onClicks);
		btn_car.setOnClickListener(onClicks);
		btn_bus.setOnClickListener(onClicks);
		btn_walk.setOnClickListener(onClicks);
		btn_gpsclose.setOnClickListener(onClicks);
	}

	private String getStreetViewChkUrl(String lat, String lng) {
		// lat and lng are joined by %2C, the URL-encoded comma; stree_gps_Task looks only at
		// whether the reply contains "panorama" and at its length.
		return "http://cbk0.google.com/cbk?output=xml&oe=utf-8&cb_client=apiv3&v=4&ll="
				+ lat + "%2C" + lng + "&callback=callback";
	}

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap mGoogleMap) {
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat
						.checkSelfPermission(this,
								android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, 1);
			// Without location permission the my-location layer stays off, but the map is still
			// stored and the destination marker is still added.
		} else {
			mGoogleMap.setMyLocationEnabled(true);
		}
		// Reads end, so end has to be assigned before this callback runs.
		mGoogleMap.addMarker((new MarkerOptions()).position(end).title(name_comp)
				.snippet(name_job).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag)));
		mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 16));
		// Turns off the toolbar that the map otherwise shows when a marker is tapped.
		mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
		// Stored last; until this line the field is null, which the GPS button and
		// onLocationChanged test before using the map.
		this.mGoogleMap = mGoogleMap;
	}

	// -----------------------------------------------------------------------------------------------------
	// world gps url!
	/**
	 * @param origin
	 *            起點參數
	 * @param dest
	 *            終點參數
	 * @return String 連接網址
	 */
	private String getDirectionsUrl(Location origin, LatLng dest) {
		// 起點
		String str_origin = "origin=" + origin.getLatitude() + ","
				+ origin.getLongitude();
		// 終點
		String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
		// 交通方式
		String mode_bike = "mode=" + mode;
		// Example: origin 25.03,121.49, destination 25.05,121.52 and mode driving give
		// ".../directions/json?origin=25.03,121.49&destination=25.05,121.52&sensor=false&mode=driving&language=zh-tw".
		String routes = "";
		// 其他參數
		String other = "&sensor=false&" + mode_bike + "&language=zh-tw";
		routes = str_origin + "&" + str_dest + other;
		// 返回址
		String url = "https://maps.googleapis.com/maps/api/directions/json?"
				+ routes;
		return url;
	}

	// 連接網路的相關操作//
	private String downloadUrl(String strUrl) throws IOException {
		// Returns the body as one string, or an empty string if anything in the try fails; lines
		// are joined without their line breaks, which the JSON parsing does not need.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);
			// 建立連結
			urlConnection = (HttpURLConnection) url.openConnection();

			// 連接前預備
			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			// BufferedReader：從字元輸入流中讀取文字，緩衝各個字元，從而實現字元、陣列和行的高效讀取。
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			// StringBuffer字串暫存器
			StringBuffer sb = new StringBuffer();

			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			// 儲存回傳的字串
			data = sb.toString();
			KLog.d("map_download", "data:" + data);
			// 關閉
			br.close();
		} catch (Exception e) {
			KLog.d("map_download", "e:" + e);
		} finally {
			// 關閉
			iStream.close();
			urlConnection.disconnect();
		}
		return data;
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {
		// nowZoom tracks the current zoom so that tapping a route step recentres the camera
		// without changing it.
		nowZoom = arg0.zoom;
	}

	@Override
	public void onLocationChanged(Location location) {
		// The fix is stored before the permission check, so it is kept even when the method
		// returns early.
		appPublicLatLng = location;
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat
				.checkSelfPermission(this,
						android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, 1);
			return;
		}
		// Updates stop after the first fix; another fix needs another press of the GPS or
		// my-location button.
		lmstatus.removeUpdates(this);
		// Only the GPS button sets isGpsLocationChange, so only a fix it asked for opens the route
		// panel and requests directions; a fix from the my-location button just recentres below.
		if (mGoogleMap != null && isGpsLocationChange) {
			showLoading(getCont(), "定位中");
			mGoogleMap.clear();
			btn_gps.setVisibility(View.GONE);
			animation(gpsMenu, 0, 0, 2000, 0);
			gpsMenu.setVisibility(View.VISIBLE);
			LatLng mylatlng = new LatLng(appPublicLatLng.getLatitude(),
					appPublicLatLng.getLongitude());
			mGoogleMap.addMarker((new MarkerOptions()).position(mylatlng)
					.title("出發位置")
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me)));
			mGoogleMap.addMarker(new MarkerOptions().position(end)
					.title(name_comp).snippet(name_job)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.map_flag)));
			result = getDirectionsUrl(appPublicLatLng, end);
			new stree_gps_Task().execute(result);
		}
		// In both cases the camera follows the new fix at zoom 16.
		if (mGoogleMap != null) {
			mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
					appPublicLatLng.getLatitude(), appPublicLatLng
							.getLongitude()), 16));
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	protected void onDestroy() {
		// lmstatus is assigned only once a location request path has run, hence the null check;
		// removing updates stops the manager calling this listener after the activity is
		// destroyed.
		if (lmstatus != null) {
			lmstatus.removeUpdates(this);
		}
		super.onDestroy();
	}

	// MyListView ---------------------------------------------------------
	private List<Map<String, String>> items2 = new ArrayList<Map<String, String>>();
	/**
	 * Rebuilt by mHandler3 after each parse.
	 */
	My_SimpleAdapter adapter = null;

	/**
	 * Created on the main thread along with the activity, so the message that parse posts from the
	 * worker thread is handled where views may be changed.
	 */
	Handler mHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			// Rebuilds the adapter on each route result because parsing filled a new items2
			// list.
			txtv_gpstotal_time.setText("(預計" + gps_total_time + "到達)");
			adapter = new My_SimpleAdapter(getCont(), items2,
					R.layout.item_1row, new String[] { "road" },
					new int[] { R.id.txtv_itemTitle });
			routesList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Swaps the loading view for the filled step list.
			lin_gps_loading.setVisibility(View.GONE);
			routesList.setVisibility(View.VISIBLE);
			routesList.requestFocus();
		}
	};

	/** Google Maps Axis */
	private float routes_zoom = 16; // 路徑顯示縮放
	/**
	 * Updated by onCameraChange and used when a route step is tapped.
	 */
	private float nowZoom = 16; // 此刻縮放值
	/**
	 * MyListView----------------------------------------------------------------
	 * ---------------------------------
	 */
	public class My_SimpleAdapter extends SimpleAdapter {

		private Context context;
		private List<Map<String, String>> itemLists = null;
		public HashMap<Integer, Boolean> checkstate;

		public My_SimpleAdapter(Context context,
				List<Map<String, String>> items, int resource, String[] from,
				int[] to) {
			super(context, items, resource, from, to);
			// 對context、List項目進行設定
			this.context = context;
			// Keeps its own reference to the list so getView and the item click read the same rows
			// the adapter was built with.
			this.itemLists = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// For positions past the end of the list, convertView is returned untouched.
			if (position < itemLists.size()) {
				try {
					// A failure in the base binding is swallowed, and the title is then set by
					// hand below from the road key.
					convertView = super.getView(position, convertView, parent);
				} catch (Exception e) {

				}

				try {
					TextView itemTitle = (TextView) convertView
							.findViewById(R.id.txtv_itemTitle);
					itemTitle.setText(itemLists.get(position).get("road") + "");
					// The item click listener is reassigned on the ListView each time a row is
					// bound, so the last one set handles every tap; its position argument shadows
					// the one from getView.
					routesList
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(
										final AdapterView<?> parent,
										final View view, final int position,
										final long id) {
									String lat = (String) itemLists
											.get(position).get("lat");
									String lng = (String) itemLists
											.get(position).get("lng");
									LatLng routes_lat_lng = new LatLng(Double
											.parseDouble(lat), Double
											.parseDouble(lng));

									// The previous step marker is hidden, not removed, before a
									// new one is added for the tapped step.
									if (routes_marker != null) {
										routes_marker.setVisible(false);
									}

									routes_marker = mGoogleMap
											.addMarker(new MarkerOptions()
													.position(routes_lat_lng));
									// Moves to the step's start point at the zoom the user already
									// has.
									mGoogleMap.moveCamera(CameraUpdateFactory
											.newLatLngZoom(routes_lat_lng,
													nowZoom));

								}
							});
				} catch (Exception e) {

				}

			}
			return convertView;
		}

	}
}
