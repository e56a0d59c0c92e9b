package tw.com.ixralor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumePhoto2 extends AppPublic {

	private ImageView iv;

	private Button photo_camera, photo_album;

	/**
	 * Taken from the resume_photo field of the first reData entry. handlerResume hands Picasso
	 * null in place of an empty string, because Picasso rejects an empty path and treats null as
	 * no request.
	 */
	String IMAGE_URL;

	// 呼叫系統照相機元件(for putExtra MediaStore.EXTRA_OUTPUT)
	private static final int CAMERA = 66;
	// 取出相簿照片
	private static final int PHOTO = 99;
	/**
	 * Being static, these keep their values across instances of this activity in the same process.
	 * The camera result can then still find the file it was told to write.
	 */
	private static File mediaStorageDir;
	/**
	 * The image currently being worked on. It is set by getOutputMediaFile, by a gallery pick or
	 * by handlerDownloadPic_select, and ScalePic replaces it with its own output. ScalePic reads
	 * EXIF from it, and the upload sends whatever it points to.
	 */
	private static File mediaFile;
	/**
	 * Passed to the camera as EXTRA_OUTPUT, so the photo lands in mediaFile rather than coming
	 * back in the result Intent.
	 */
	private Uri fileUri = null;

	private Camera mCamera;
	private SurfaceView mPreview;
	private MediaRecorder mMediaRecorder;

	private ImageView test_iv;
	/**
	 * Filled in onCreate only when the connection and login checks pass. ScalePic's target size
	 * comes from its height for landscape bitmaps and its width for portrait ones.
	 */
	private DisplayMetrics mPhone;
	private String type;

	/**
	 * Comes from the isFromResume extra. When true, every activity result records photoChange=yes
	 * in the resume preferences.
	 */
	private boolean isResume = false;

	/**
	 * Written by the download threads and read by the handlers on the activity thread. The
	 * sendEmptyMessage call after each write orders the two.
	 */
	private Bitmap downloadPicBitmap, localBitmap;

	private ImageView imgv_pic;
	private TextView m_id, last_date, last_updata;
	/**
	 * The whole getResumeData response. UploadPic declares a local of the same name, so upload
	 * responses never replace this field.
	 */
	private JSONObject jsonObject, reDataSub;

	/**
	 * Created on the thread that builds the activity, so its messages run there. It waits 2 s
	 * after Picasso starts loading before it closes the loading dialog and applies the bitmap
	 * size; the wait is posted, so the screen and Picasso's delivery go on meanwhile.
	 */
	protected Handler handlerResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Passing null rather than an empty string keeps Picasso from throwing on an empty
			// path.
			Picasso.get().load("".equals(IMAGE_URL) ? null : IMAGE_URL).into(iv);
			postDelayed(new Runnable() {
				public void run() {
					closeLoading();
					setResumeField();
				}
			}, 2 * 1000);

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_photo, getIntent());

		test_iv = (ImageView) findViewById(R.id.test_iv);

		System.gc();
		iv = (ImageView) findViewById(R.id.resume_photo);
		photo_camera = (Button) findViewById(R.id.photo_camera);
		photo_album = (Button) findViewById(R.id.ptoto_album);

		// 取得mid
		byte[] mida = null;
		try {
			mida = Base64.decode(getSharedPreferences("loginData", Context.MODE_PRIVATE).getString(
					"mid", ""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String m_id_str = new String(mida);
		if (!m_id_str.isEmpty()) String.format("%07d", Integer.valueOf(m_id_str));
		// 開啟照相功能
		photo_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_camera = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The output file is chosen before the camera starts, and onActivityResult later
				// checks the same mediaFile. getOutputMediaFile returns null when the pictures
				// folder is missing and cannot be made.
				fileUri = Uri.fromFile(getOutputMediaFile(1));
				intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

				startActivityForResult(intent_camera, CAMERA);
				System.gc();

			}
		});

		// 開啟相簿功能
		photo_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 開啟Pictures畫面Type設定為image
				Intent intent = new Intent();
				intent.setType("image/*");
				// 使用Intent.ACTION_PICK這個Action
				intent.setAction(Intent.ACTION_PICK);
				// 取得相片後返回本畫面
				startActivityForResult(intent, PHOTO);
				System.gc();
			}
		});

		// 取得履歷資料
		if (chkConnection(true)) {
			if (chkLogin()) {

				// 判斷是否由個人履歷進入
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					isResume = extras.getBoolean("isFromResume");
				}

				mPhone = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(mPhone);
				showLoading(ResumePhoto2.this, "", "載入中");
				// getResume does blocking network work, so it runs off the activity thread and
				// reports back only through handlerResume.
				new Thread() {
					public void run() {
						getResume();
					}
				}.start();
			} else {
				reLogin(getLayout());
			}
		}

	}

	/** Create a File for saving an image or video */
	private static File getOutputMediaFile(int type) {

		// Camera shots and saved downloads share this folder under the public Pictures directory.
		mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"bank518CameraApp");

		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// Only type 1 builds a new name; any other type returns whatever mediaFile already held.
		// Names resolve to the second, so two shots taken in the same second get the same path.
		if (type == 1) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} 
		return mediaFile;

	}

	/** 顯示履歷照片 */
	public void setResumeField() {
		// Acts only when the top-level response carries a non-empty resume_photo. It then sizes iv
		// from downloadPicBitmap, which holds whatever a download last stored, or null.
		if (jsonObject != null) {
			if (!jsonObject.optString("resume_photo").equals("")) {

				int sw = getCont().getResources().getDisplayMetrics().widthPixels;
				int sh = scaleRatioHeight(downloadPicBitmap, sw);
				new BitmapDrawable(downloadPicBitmap);
				// Setting the max and min to the same values pins iv to screen width × the height
				// that scaleRatioHeight derives for that width.
				iv.setMaxWidth(sw);
				iv.setMaxHeight(sh);
				iv.setMinimumWidth(sw);
				iv.setMinimumHeight(sh);
				iv.setImageBitmap(downloadPicBitmap);
			}
		}
	}

	/** 取得履歷資料 */
	private void getResume() {

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("module", "resume"));
			params.add(new BasicNameValuePair("action", "getResumeData"));
			params.add(new BasicNameValuePair("flag", "2"));
			params.add(new BasicNameValuePair("type", "1"));
			params.add(new BasicNameValuePair("mid", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("mid", "")));
			params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
					"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));

			// A synchronous call on this worker thread. Any exception here or below is only
			// printed, and then no message reaches handlerResume.
			jsonObject = ajax(params, getApiUrl());

			if (jsonObject.optBoolean("result")) {

				// A missing noData is treated as having data.
				if (!jsonObject.optBoolean("noData")
						|| jsonObject.opt("noData") == null) {

					JSONObject reData = jsonObject.optJSONObject("reData");

					// Only the first key of reData is read, and its object supplies resume_photo.
					// An empty reData makes next() throw, which the catch below prints.
					Iterator<?> it = reData.keys();
					String mid = it.next().toString();
					reDataSub = reData.optJSONObject(mid);
					IMAGE_URL = reDataSub.optString("resume_photo");

					if ("".equals(IMAGE_URL)) {
						downloadPicBitmap = null;
					}
				}
				// Sent whether or not data came back. With noData true, IMAGE_URL keeps its
				// previous value, null at first.
				handlerResume.sendEmptyMessage(0);
			} else {
				logout();
				finish();
				reLogin(R.layout.act_resume_photo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 下載圖片多執行緒 */
	private void downloadPicThread(final String photo_path) {
		new Thread() {
			public void run() {
				// prepare() gives this worker its own Looper. It is quit before loop(), so loop()
				// returns and the thread ends after the download. The handler it signals belongs
				// to the activity's thread.
				Looper.prepare();
				downloadPic(photo_path);
				handlerDownloadPic.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}

	/** 下載圖片多執行緒(select) */
	private void downloadPicThread_select(final String photo_path) {
		new Thread() {
			public void run() {
				// Uses the same Looper pattern as downloadPicThread. Its handler then scales,
				// saves and uploads the image.
				Looper.prepare();
				downloadPic_select(photo_path);
				handlerDownloadPic_select.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}

	/** 下載圖片 */
	private void downloadPic(String photo_path) {
		// Decodes at full size. Unlike downloadPic_select, this does not clear downloadPicBitmap
		// first, so a failure leaves the previous bitmap in place for handlerDownloadPic.
		try {
			URL url = new URL(photo_path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			InputStream is = conn.getInputStream();
			downloadPicBitmap = BitmapFactory.decodeStream(is, null, opts);
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 下載圖片(select),縮小為1/4 */
	private void downloadPic_select(String photo_path) {
		// A download that fails leaves no picture, not the one fetched before.
		downloadPicBitmap = null;
		try {
			URL url = new URL(photo_path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Keeps every fourth pixel on each side. A 4000×3000 image decodes to 1000×750, which
			// is 1/16 of the pixels.
			opts.inSampleSize = 4;
			InputStream is = conn.getInputStream();
			downloadPicBitmap = BitmapFactory.decodeStream(is, null, opts);
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the dialog that uploadPicThread opened, once UploadPic returns. The download that
	 * UploadPic starts runs on its own thread and can finish before or after this.
	 */
	private Handler handlerUploadPic = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();
		}
	};

	/**
	 * Shows the copy the server returned after an upload. Any NullPointerException raised while
	 * sizing or showing it produces the failure toast instead.
	 */
	private Handler handlerDownloadPic = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				int sw = getCont().getResources().getDisplayMetrics().widthPixels;
				int sh = scaleRatioHeight(downloadPicBitmap, sw);
				new BitmapDrawable(downloadPicBitmap);
				iv.setMaxWidth(sw);
				iv.setMaxHeight(sh);
				iv.setMinimumWidth(sw);
				iv.setMinimumHeight(sh);
				iv.setImageBitmap(downloadPicBitmap);
			} catch (NullPointerException e) {
				showToast("圖片下載失敗,請至網站確認");
			}
		}
	};

	private Handler handlerDownloadPic_select = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The download's loading dialog closes; the upload shows its own.
			closeLoading();
			if (downloadPicBitmap == null) {
				showToast("無法上傳此圖片");
				return;
			}

			int width = downloadPicBitmap.getWidth();
			int height = downloadPicBitmap.getHeight();

			// Undoes most of the 1/4 sampling. A 1000×750 decode becomes 3000×2250, three quarters
			// of the source's 4000×3000 per side.
			float scaleWidth = ((float) 3);
			float scaleHeight = ((float) 3);

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			Bitmap newbm = Bitmap.createBitmap(downloadPicBitmap, 0, 0, width,
					height, matrix, true);

			mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	                Environment.DIRECTORY_PICTURES), "bank518CameraApp");
			 // A failed mkdirs does not stop here. The FileOutputStream below then throws, and
			 // that is only printed.
			 if ( ! mediaStorageDir.exists()){
	                if ( ! mediaStorageDir.mkdirs()){
	                }
	            }

	            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	            		"IMG_"+ timeStamp + ".jpg");
	                		
	        	try {

					BufferedOutputStream bos = new 
							BufferedOutputStream(new FileOutputStream(mediaFile));

				    /* 透過compress方法壓縮成PNG格式 壓縮的圖像輸出至bos */
				    newbm.compress(Bitmap.CompressFormat.PNG, 90, bos);

				    /* 呼叫flush()方法，更新BufferStream */
				    bos.flush();

				    /* 結束OutputStram */
				    bos.close();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			
				// ScalePic reads EXIF from the file just saved and repoints mediaFile to its own
				// output, so the upload sends that output. It returns newbm itself, so the recycle
				// below frees the 3× bitmap only after ScalePic has written its copy.
				if(newbm.getWidth()>newbm.getHeight()){
	        		newbm = ScalePic(newbm,mPhone.heightPixels);
				}else{
					newbm = ScalePic(newbm,mPhone.widthPixels);
				}
				newbm.recycle();
				uploadPicThread(mediaFile);	
		}
	};

	/** 上傳圖片至API */
	private void UploadPic(File file) {

		// A null file sends nothing, and uploadPicThread's handler still closes the dialog.
		if (file != null) {
			try {
				String end = "\r\n";
				String twoHyphens = "--";
				String boundary = "******";
				URL url = new URL(getApiUrl());
				HttpURLConnection urlConn = (HttpURLConnection) url
						.openConnection();

				urlConn.setDoOutput(true);
				urlConn.setDoInput(true);
				urlConn.setUseCaches(false);
				urlConn.setRequestMethod("POST");
				urlConn.setRequestProperty("connection", "Keep-Alive");
				urlConn.setRequestProperty("Charset", "utf-8");
				urlConn.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);

				urlConn.connect();

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("module", "resume"));
				params.add(new BasicNameValuePair("action", "uploadPhoto"));
				params.add(new BasicNameValuePair("flag", "2"));
				params.add(new BasicNameValuePair("mid", getSharedPreferences(
						"loginData", Context.MODE_PRIVATE).getString("mid", "")));
				params.add(new BasicNameValuePair("chkKey", getSharedPreferences(
						"loginData", Context.MODE_PRIVATE).getString("chkKey", "")));

				DataOutputStream dos = new DataOutputStream(
						urlConn.getOutputStream());
				StringBuilder sb = new StringBuilder();
				// Each field becomes one part. For example, module gives "--******", a
				// Content-Disposition line with name="module", a blank line, then "resume", each
				// ending in CRLF.
				for (NameValuePair param : params) {
					sb.append(twoHyphens + boundary + end);
					sb.append("Content-Disposition: form-data; name=\""
							+ param.getName() + "\"" + end);
					sb.append(end);
					sb.append(param.getValue() + end);
				}

				// writeBytes keeps only the low eight bits of each char, so field values must be
				// ASCII to arrive intact.
				dos.writeBytes(sb.toString());

				StringBuilder split = new StringBuilder();
				split.append(twoHyphens + boundary + end); // 這裏重要,上面用了兩次
				split.append("Content-Disposition: form-data; "
						+ "name=\"photo\"; filename=\"" + new Date().getTime()
						+ ".jpg\"" + end);
				split.append("Content-Type: image/jpeg" + end); // 這裏也是,參數的對應很重要
				split.append(end);
				try {
					dos.writeBytes(split.toString());

					FileInputStream fis = new FileInputStream(file);
					byte[] buffer = new byte[10240];
					int count = 0;

					while ((count = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, count);
					}
					fis.close();

					dos.writeBytes(end);
				} catch (IOException e) {
					// A read failure here goes to the IOException catch below, so the loading
					// dialog still closes.
					throw e;
				}

				// The closing delimiter "--******--" ends the body. The server sees no complete
				// request until this is written and the stream is closed.
				dos.writeBytes(twoHyphens + boundary + twoHyphens + end); // 這裏也有用兩次

				dos.flush();
				dos.close();

				// Anything other than 200 disconnects without reading, and no download follows.
				int code = urlConn.getResponseCode();
				if (code == HttpURLConnection.HTTP_OK) {

					BufferedReader br = new BufferedReader(
							new InputStreamReader(urlConn.getInputStream()));
					String line;
					String result = "";
					while ((line = br.readLine()) != null) {
						result = result + line;
					}

					try {
						JSONObject jsonObject = new JSONObject(result);
						// A missing photo_path gives an empty string. new URL rejects that inside
						// downloadPic, and handlerDownloadPic still runs.
						downloadPicThread(jsonObject.optString("photo_path"));

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					br.close();
					urlConn.disconnect();
				} else {
					urlConn.disconnect();
				}
			} catch (ProtocolException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 選擇圖片後做出的動作 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// resultCode is not consulted. The camera branch depends on the output file existing, and
		// the gallery branch on data being non-null.
		super.onActivityResult(requestCode, resultCode, data);

		Bitmap bitmap = null;

		if (isResume) {
			setPreferences("resume", "photoChange", "yes");
		}

		if (requestCode == CAMERA) {
			type = "camera";

			try {
				// A cancelled shot leaves no file, so nothing is uploaded. If mediaFile is null,
				// or the decode yields null, the NPE lands below, where ScalePic of a null bitmap
				// returns null and nothing uploads.
				if (mediaFile.exists()) { 						
					BitmapFactory.Options option = new BitmapFactory.Options();

					option.inSampleSize = 4;
					bitmap = BitmapFactory.decodeFile(
							mediaFile.getAbsolutePath(), option);
					// Landscape bitmaps are fitted to the screen height and portrait ones to the
					// screen width, as in handlerDownloadPic_select.
					if(bitmap.getWidth()>bitmap.getHeight()){
						bitmap = ScalePic(bitmap,mPhone.heightPixels);
					}else{
						bitmap = ScalePic(bitmap,mPhone.widthPixels);
					}        		
										
					// mediaFile now names ScalePic's rotated PNG if it was written; otherwise it
					// still names the camera file.
					uploadPicThread(mediaFile);
				}
			} catch (NullPointerException e) {
				bitmap = ScalePic(bitmap,mPhone.heightPixels);
				if(bitmap!=null){
					uploadPicThread(mediaFile);	
				}			
			} catch (Exception e) {
			}
		}
		// Any result that carries an Intent is handled as a gallery pick, whatever the request
		// code.
		if (data != null) {
			try {
				Uri uri = data.getData();
				
				 String img_path = getRealPathFromURI(uri);
				 // No path: getRealPathFromURI has already asked for another photo.
				 if(img_path == null) return;
				 if(img_path.indexOf("https://")<0){
					 ContentResolver resolver = ResumePhoto2.this.getContentResolver();
					 // Set before ScalePic so the EXIF orientation comes from the picked photo,
					 // not from an earlier file.
					 mediaFile = new File(img_path);
					 
					 try {
						 
						 if (mediaFile.exists()) {
						 	
								BitmapFactory.Options option = new BitmapFactory.Options();
		
								option.inSampleSize = 4;
								
								ContentResolver cr = this.getContentResolver();
									 InputStream bitmaps = cr.openInputStream(uri);
									 bitmap = BitmapFactory.decodeStream(bitmaps, null, option);
								if(bitmap.getWidth()>bitmap.getHeight()){
									bitmap = ScalePic(bitmap,mPhone.heightPixels);
								}else{
									bitmap = ScalePic(bitmap,mPhone.widthPixels);
								}     		
													
								uploadPicThread(mediaFile);
						} else {
							// This path cannot be opened as a file, so the full-size bitmap is
							// read through the resolver. An OutOfMemoryError here reaches the
							// outer catch and its toast.
							bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
							mediaFile = new File(getRealPathFromURI(uri));
							
							bitmap = ScalePic(bitmap,mPhone.heightPixels);					
							
							BitmapFactory.Options option = new BitmapFactory.Options();
		
							option.inSampleSize = 4;
	
							ContentResolver cr = this.getContentResolver();
							InputStream bitmap_temp = cr.openInputStream(uri);
							// A second decode at 1/4 is used only to check that the stream is
							// readable before uploading.
							bitmap = BitmapFactory.decodeStream(bitmap_temp, null, option);			
						
							if(bitmap!=null){
								uploadPicThread(mediaFile);
							}
							// Previews the picked Uri in test_iv.
							test_iv.setImageURI(uri);
						}       		
						} catch (NullPointerException e) {
							// ScalePic returns null for a null bitmap, so a failed decode skips
							// the upload.
							bitmap = ScalePic(bitmap,
									mPhone.heightPixels);
							if (bitmap != null)
								uploadPicThread(mediaFile);
						} catch (Exception e) {
						}
				 }else{
						// 網路圖片先下載再上傳
						showLoading(getCont(), R.string.alt_saving);
			
						//載入downloadPic做縮圖
						downloadPicThread_select(img_path);
				 }
			} catch (OutOfMemoryError e) {
				showToast("記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片");
			}
		}		
	}
	
	/** 取得圖片真實路徑 */
	public String getRealPathFromURI(Uri contentUri) {
	    String res = null;
	    try{
		    String[] proj = { MediaStore.Images.Media.DATA };
		    // A null cursor or a missing column throws into the catch. That shows a toast and
		    // returns null, which onActivityResult takes as a signal to stop.
		    Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		    if(cursor.moveToFirst()){
		       int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		       res = cursor.getString(column_index);
		    }
		    cursor.close();    	
		    
		    if(res==null){
		    	// Used when the provider has no DATA path. Every "/0/" in the Uri path is removed,
		    	// joining the segments on either side.
		    	res = contentUri.getPath().replace("/0/", "");
		    }
	    }catch(Exception e){
	    		try{
	    			showToast("請選擇其他照片");
	    		}catch(Exception e1){
	    			
	    		}

	    	}
	    
	    return res;
	}	
	
	
	/** 上传圖片多執行緒 */
	private void uploadPicThread(final File file) {
		// Called on the activity thread, so the dialog can be shown. The File is captured now, so
		// later changes to mediaFile do not affect this upload.
		showLoading(getCont(), R.string.alt_saving);
		new Thread() {
			public void run() {
				Looper.prepare();
				UploadPic(file);
				handlerUploadPic.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}	

	/** 圖片縮放 */
	private Bitmap ScalePic(Bitmap bitmap, int phone) {
		// 縮放比例
		float mScale = 1;
		int bitmapRotate=0;
		try {
			// Orientation comes from mediaFile, not from the bitmap, so callers must point
			// mediaFile at the source image first. A failed read leaves the rotation at 0.
			ExifInterface mExif = new ExifInterface(mediaFile.getPath());
            int orientation = mExif.getAttributeInt(
            		ExifInterface.TAG_ORIENTATION, 
            		ExifInterface.ORIENTATION_NORMAL);
            int rotateAngle = 0; 
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:           	
                    rotateAngle = 0; 
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                	rotateAngle = 90; 
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                	rotateAngle = 180; 
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270; 
                    break;
                // Mirrored and transposed orientations fall through here and are not rotated.
                default:
                    break;
            }		
            
            bitmapRotate = rotateAngle;           
		} catch (Exception e) {
			e.printStackTrace();
		}


        int rotate = (int) bitmapRotate;

		if (bitmap == null)
			return null;

		// 判斷手機尺吋
		if (bitmap.getWidth() > phone) {
			mScale = (float) phone / bitmap.getWidth();
			Matrix mMat = new Matrix();
			mMat.setScale(mScale, mScale); 
			// The rotation is applied after scaling, so a 90° EXIF turns the 1920×1440 result into
			// 1440×1920.
			mMat.postRotate(rotate);
			try {
				Bitmap mScaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mMat, false);
				File myDir1 = new File(Environment.getExternalStorageDirectory()
						+ "/");
				String path = "/sdcard/dd0.png";
				File dir = new File(path);

				FileOutputStream f = new FileOutputStream(dir);
				mScaleBitmap.compress(Bitmap.CompressFormat.PNG, 0, f); 
				mScaleBitmap.recycle();
				// mediaFile moves to the written PNG only when every step above succeeded. The
				// caller's bitmap is returned unchanged, and the scaled copy exists only in this
				// file.
				mediaFile = dir;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}

		} else {
			// Bitmaps no wider than phone are only rotated, then written to the same path.
			mScale = (float) 1;
			Matrix mMat = new Matrix();
			mMat.setScale(mScale, mScale);
			mMat.postRotate(rotate);
			try {
				Bitmap mScaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mMat, false);
				File myDir1 = new File(Environment.getExternalStorageDirectory()
						+ "/");
				String path = "/sdcard/dd0.png";
				File dir = new File(path);

				FileOutputStream f = new FileOutputStream(dir);
				mScaleBitmap.compress(Bitmap.CompressFormat.PNG, 0, f);
				mScaleBitmap.recycle();
				mediaFile = dir;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	// 重新進入activity 觀察

	@Override
	protected void onRestart() {
		super.onRestart();
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The recorder goes first because releasing it calls lock on mCamera, which releaseCamera
		// then clears.
		releaseMediaRecorder(); // if you are using MediaRecorder, release it
		releaseCamera(); // release the camera immediately on pause event
	}

	private void releaseMediaRecorder() {
		if (mMediaRecorder != null) {
			mMediaRecorder.reset(); // clear recorder configuration
			mMediaRecorder.release(); // release the recorder object
			mMediaRecorder = null;
			mCamera.lock(); // lock camera for later use
		}
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.release(); // release the camera for other applications
			mCamera = null;
		}
	}

	class transRunnable implements Runnable {

		public transRunnable() {
		}

		@Override
		public void run() {
		}
	}
}
