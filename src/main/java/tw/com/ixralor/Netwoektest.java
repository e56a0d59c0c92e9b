/*
 * Sends form-encoded parameters as an HTTP POST and returns the UTF-8 reply parsed as a
 * JSONObject, or null when the status is not 200 or any step throws. Netwoektest(...) stores the
 * context and then calls ajax, and ajax calls getQuery to build the request body. The context is
 * read only when ajax gets an empty URL, so that path needs Netwoektest(...) to have run first.
 * Each call also records timestamps in the static fields, which every instance shares.
 */
package tw.com.ixralor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class Netwoektest {
	String page;

	private AppPublic context;

	public static boolean SystemMaintenance=false; 
	
	/**
	 * start is set on each ajax call, and end only on a 200 reply before the body is read; all
	 * three are static, so concurrent calls overwrite one another.
	 */
	public static Long start,end;
	public static Long ends;
	
	
	
	/**
	 * apiUrl_tmp keeps the URL exactly as passed, which is an empty string when the default URL
	 * ends up being used.
	 */
	private String apiUrl_tmp,action,module;
	private  List<NameValuePair> params_tmp ;
	private String test_str="系統正在維護中，請稍後在嘗試";

	
	

	/**
	 * This is an ordinary method rather than a constructor, because it declares a return type; it
	 * sets context so that ajax can fall back to context.getApiUrl().
	 */
	public JSONObject Netwoektest(AppPublic context, List<NameValuePair> params,String apiUrl) {

		this.context = context;

		return ajax (params,apiUrl);
	}

	public JSONObject ajax(List<NameValuePair> params,String apiUrl) {
		JSONObject jsonObjectTmp = null;
		HttpURLConnection conn = null;
		
		
		start = System.currentTimeMillis();  

		try {
			params_tmp=params;
			apiUrl_tmp=apiUrl;
			
		
		
			
 
			HashMap<String, String> post = new HashMap<String, String>();

			Iterator<NameValuePair> iterator = params.iterator();
			while (iterator.hasNext()) {
				NameValuePair tmp = iterator.next();
				post.put(tmp.getName(), tmp.getValue());
				if (tmp.getName().equals("action")) {
					Log.d("shawn300", "value:" + tmp.getValue());
					tmp.getValue();
					
				} else if (tmp.getName().equals("module")) {
					tmp.getValue();
				}
				
			}
			// Only the empty string selects the default URL; a null apiUrl throws here, is caught
			// below, and the call returns null.
			if (apiUrl.equals("")) {
				apiUrl = context.getApiUrl();
			}
			URL mURL = new URL(apiUrl);

			conn = (HttpURLConnection) mURL.openConnection();

			/** 初始化網路連線所需要的參數 **/
			conn.setRequestMethod("POST");

			// 900000 ms is 15 minutes, for both connecting and waiting on a read.
			conn.setReadTimeout(900000);
			conn.setConnectTimeout(900000);
			
			conn.setDoInput(true);
			conn.setDoOutput(true);

			/** 請求網路輸出流 **/
			OutputStream out = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					out, "UTF-8"));
			// For module=resume and action=resumePart1, the body becomes
			// "module=resume&action=resumePart1".
			writer.write(getQuery(params)); // 輸入跟要求網路連線的地方給參數
			writer.flush();
			writer.close();
			out.close();

			/** 如果網路連線成功且返回所期待的頁面 **/
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 輸入流獲取網絡數據
				end = System.currentTimeMillis();  
				String sb_tmp = "";
				InputStream is = conn.getInputStream();
				InputStreamReader inputStreamReader = new InputStreamReader(is,
						"UTF-8");
				BufferedReader br = new BufferedReader(inputStreamReader);

				StringBuilder sb = new StringBuilder();
				String str = null;

				/** 從網路上拉下資料 將資料寫入 StringBuilder **/
				while ((str = br.readLine()) != null) {
					sb.append(str);
				}

				/** 將所有抓下的資料秀出來看 **/
				Log.d("shawn405", "sb:" + sb);
				sb_tmp = sb.toString();
				Log.d("shawn405", "sb_tmp:" + sb_tmp);
				// Each &quot; becomes the full-width ＂ rather than an ASCII quote, which leaves
				// the JSON string delimiters intact.
				sb_tmp = sb_tmp.replaceAll("&quot;", "＂");

				/** 將看到的所有字串接成 Json 的資料結構 **/
				jsonObjectTmp = new JSONObject(sb_tmp);

				Log.d("shawn405", "jsonObjectTmp:" + jsonObjectTmp);

				br.close();
				
			}

			ends = System.currentTimeMillis();
			// On a non-200 status, jsonObjectTmp is still null, and that null is what gets
			// returned.
			return jsonObjectTmp;

		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			
			// This runs on both the return path and the exception path, so the connection is
			// released either way.
			if (conn != null)
				conn.disconnect();
		}

		return jsonObjectTmp;
	}
	
	

	/** 需要連接的網路頁面給與Query 自己轉換 **/
	public String getQuery(List<NameValuePair> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		// first ensures that "&" goes only between pairs, never before the first one or after the
		// last one.
		for (NameValuePair pair : params) {                         
			try{                                                  
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			// URLEncoder turns a space into "+" and CJK text into %XX UTF-8 bytes; with a null
			// value, "mid=" has already been appended and stays in the result.
			result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));                                                   
			}catch (NullPointerException e) 
			{  
			// a null name or value ends this pair early; continue with the next one
			
			}
			   
		}

		return result.toString();

	}

}
