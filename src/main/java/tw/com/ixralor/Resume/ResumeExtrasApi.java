/*
 * Fetches a job description for a resume from the server on a background thread and reports it
 * through a CallApiOnBack callback. getJobDesc keeps the request map, shows a loading indicator
 * and stores the response in jsonObject, which the two handlers then read. setCallApiOnBack must
 * be called before a response arrives, because both handlers call the callback directly.
 */
package tw.com.ixralor.Resume;

import android.os.Handler;
import android.os.Message;

import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Resume.interfaces.CallApiOnBack;

public class ResumeExtrasApi extends AppPublic{
	private JSONObject jsonObject;
	private AppPublic mAppPublic;
	private HashMap<String,String> caseMap;
	private CallApiOnBack mCallApiOnBack;
	
	public void setCallApiOnBack(CallApiOnBack callApiOnBack) {
		mCallApiOnBack = callApiOnBack;
	}

	public ResumeExtrasApi(AppPublic mAppPublic) {
		super();
		this.mAppPublic = mAppPublic;
	}
	


	/**
	 * The map must supply mid, chkKey, resume_id and job_str. A response with result true and
	 * noData false goes to jobStrHandler, any other response goes to FailHandler with 50, and no
	 * response sends 96.
	 */
	public void getJobDesc(HashMap<String,String> m){
		caseMap = m;
		showLoading(getCont(), "讀取中...");
		Thread sThread = new Thread(){
			public void run(){
				HashMap<String,String> map = new HashMap<>();
				map.put("module", "resume");
				map.put("action","resumeAdvAction");
				map.put("mid", caseMap.get("mid"));
				map.put("flag", "2");
				map.put("chkKey", caseMap.get("chkKey"));
				map.put("ver", "1");
				map.put("resume_id", caseMap.get("resume_id"));
				map.put("job_str", caseMap.get("job_str"));
				map.put("type","1");
				
				// The response is stored in the shared field before any message is sent, so the
				// handlers read the value this thread wrote.
				jsonObject = mAppPublic.ok_http(map);
				KLog.d("shawn2244","jsonObject:"+jsonObject);
				if (jsonObject!=null){
					if (jsonObject.optBoolean("result")&&!jsonObject.optBoolean("noData")){
						jobStrHandler.sendEmptyMessage(0);
					}else{
						FailHandler.sendEmptyMessage(50);
					}
				}else{
					FailHandler.sendEmptyMessage(96);
				}
			}
		};
		
		sThread.start();
	}
	
	
	/***
	 * 取出 reData 中最後一筆的 content 並回傳
	 */
	protected Handler jobStrHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			String job_desc = "";
			try {
				JSONObject reData = jsonObject.optJSONObject("reData");
				
				@SuppressWarnings("unchecked")
				Iterator<String> it = reData.keys();

				// If reData is missing, the exception is printed and no callback is made; an empty
				// reData passes an empty string.
				while(it.hasNext()){
					String key = it.next().toString();

					JSONObject list = reData.optJSONObject(key);


					job_desc = list.optString("content");
				}
				mCallApiOnBack.onSussces(job_desc);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			

		}
	};

	/**
	 * Both handlers use the no-argument Handler constructor, so they deliver on the looper of the
	 * thread that creates this object. Codes other than 50 and 96 only close the loading
	 * indicator.
	 */
	protected Handler FailHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;

			closeLoading();

			switch (what){
				case 50://有連線 但 提取資料出錯
					mCallApiOnBack.onFail(jsonObject);
					break;
				case 96://無回應
					mCallApiOnBack.onReTry("請重新嘗試");
					break;
			}
		}
	};
}
