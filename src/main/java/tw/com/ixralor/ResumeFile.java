/*
 * Lets the member attach a picture to a resume and uploads it to the API as a multipart POST. The
 * picture is either taken with the camera app or picked from the gallery. For a camera photo, the
 * app first writes it to a timestamped file in the public pictures folder through a FileProvider
 * uri. onActivityResult then decodes it, rotates it by its EXIF angle, scales it down to fit the
 * screen and writes it back over the same file before uploading. A gallery pick is resolved to a
 * file path and uploaded as is. Both paths share the static mediaFile; the upload runs on its own
 * thread while a loading dialog stays up until handlerUploadPic closes it.
 */
package tw.com.ixralor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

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
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/* 選單: ResumeFile - 履歷附加檔 */
public class ResumeFile extends AppPublic {
	/**
	 * Request codes that tell onActivityResult which picker returned.
	 */
	private static final int CAMERA = 66;
	private static final int PHOTO = 99;
	private Camera mCamera;
	private SurfaceView mPreview;
	private MediaRecorder mMediaRecorder;
	/**
	 * Shared by getOutputMediaFile, onActivityResult and ScalePic: mediaFile is the picture being
	 * handled, either camera output or a gallery pick.
	 */
	private static File mediaStorageDir, mediaFile;
	private Uri fileUri = null;
	/**
	 * Screen size in pixels, used as the width bound passed to ScalePic.
	 */
	private DisplayMetrics mPhone;
	// 按鈕
	private Button photo_camera, photo_album;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_photo, getIntent());

		System.gc(); // 回收

		// 螢幕尺寸，供縮放相片用
		mPhone = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mPhone);

		photo_camera = (Button) findViewById(R.id.photo_camera);
		photo_album = (Button) findViewById(R.id.ptoto_album);

		byte[] tempB = null;
		try {
			// The stored mid is Base64 text, and its decoded bytes are parsed as an integer below.
			tempB = Base64.decode(
					getSharedPreferences("loginData", MODE_PRIVATE).getString(
							"mid", ""));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// 格式化mid，位數不足補零; a member not signed in has no mid to format.
		if (tempB.length > 0) String.format("%07d", Integer.valueOf(new String(tempB)));

		/* 相機取得相片 */
		photo_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The camera app is started only once CAMERA permission is held; otherwise the
				// answer to the request arrives in onRequestPermissionsResult.
				if (ContextCompat.checkSelfPermission(ResumeFile.this,
						Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ResumeFile.this, new String[] {
							Manifest.permission.CAMERA}, 1);
				} else {
					openCamera();
				}

			}
		});

		/* 相簿取相片 */
		photo_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent picture = new Intent();
				picture.setType("image/*");
				picture.setAction(Intent.ACTION_PICK);
				startActivityForResult(picture, PHOTO);
				System.gc(); // 回收
			}
		});

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any request code opens the camera when the first permission is granted; a denial does
		// nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} 
	}

	private void openCamera()
	{
		Intent cameraI = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size photo to this file, through the app's FileProvider, and
		// onActivityResult reads it back through mediaFile. With no file (the picture folder can't be
		// made) the camera is not opened.
		try {
			fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", getOutputMediaFile(1));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		cameraI.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(cameraI, CAMERA);
		System.gc(); // 回收
	}

	/** Create a File for saving an image */
	private static File getOutputMediaFile(int type) {
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		mediaStorageDir = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"bank518CameraApp");
		// This location works best if you want the created images to be shared
		// between applications and persist after your app has been uninstalled.
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// Only type 1 makes a new name, IMG_ followed by the yyyyMMdd_HHmmss time and .jpg; any
		// other type returns whatever mediaFile held before.
		if (type == 1) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		}
		return mediaFile;
	}

	/* 上傳雲端 */
	private void UploadPic(File file) {
		// A null file sends nothing.
		if (file != null) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(getApiUrl())
						.openConnection();
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setUseCaches(false);
				conn.setRequestMethod("POST");

				conn.setRequestProperty("connection", "Keep-Alive");

				// 設置編碼
				conn.setRequestProperty("Charset", "utf-8");
				// This boundary has to match the one written between the parts below.
				conn.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + "******");
				conn.connect();

				String boundary = "******";

				HashMap<String, String> data = new HashMap<String, String>();
				data.put("module", "resume");
				data.put("action", "uploadWorks");
				data.put("flag", "2");
				data.put("mid",
						getSharedPreferences("loginData", MODE_PRIVATE)
								.getString("mid", ""));
				data.put("chkKey",
						getSharedPreferences("loginData", MODE_PRIVATE)
								.getString("chkKey", ""));
				data.put("resume_id", getIntent().getStringExtra("resume_id"));

				DataOutputStream ds = new DataOutputStream(
						conn.getOutputStream());
				StringBuilder sb = new StringBuilder();
				Set<String> keys = data.keySet();
				// Each text field is one part: a boundary line, its Content-Disposition header, a
				// blank line, then the value and CRLF.
				for (String key : keys) {
					sb.append("--" + boundary + "\r\n");
					sb.append("Content-Disposition: form-data; name=\"" + key
							+ "\"" + "\r\n");
					sb.append("\r\n");
					sb.append(data.get(key) + "\r\n");
				}
				ds.writeBytes(sb.toString());

				sb = new StringBuilder();
				sb.append("--" + boundary + "\r\n");
				// The file part is named works and gets a filename from the current time in
				// milliseconds, whatever the file's own name is.
				sb.append("Content-Disposition: form-data; name=\"works\"; filename=\""
						+ (new Date()).getTime() + ".jpg\"" + "\r\n");
				sb.append("Content-Type: image/jpeg" + "\r\n");
				sb.append("\r\n");

				try {
					ds.writeBytes(sb.toString());
					InputStream is = new FileInputStream(file);
					try {
						byte[] buffer = new byte[10240];
						// Copies the file in 10240-byte chunks, writing only the bytes each read
						// returned.
						for (int length = 0; (length = is.read(buffer)) != -1;) {
							ds.write(buffer, 0, length);
						}
					} finally {
						is.close();
					}
					ds.writeBytes("\r\n");
				} catch (IOException e) {
					// An IO failure while streaming the file is rethrown to the IOException
					// catch below, which logs it and ends the upload.
					throw e;
				}

				// The closing boundary, with two trailing dashes, ends the multipart body before
				// the response is read.
				ds.writeBytes("--" + boundary + "--" + "\r\n");
				ds.flush();
				ds.close();

				// 回應狀態，200表示成功
				int code = conn.getResponseCode();
				// On 200 the body is read to the end and parsed as JSON, whose value is not kept;
				// any other status just disconnects.
				if (code == HttpURLConnection.HTTP_OK) {

					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					String line = null;
					String res = "";
					while ((line = br.readLine()) != null) {
						res += line;
					}
					try {
						new JSONObject(res);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					br.close();
					conn.disconnect();

				} else {
					conn.disconnect();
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

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent imageReturnedIntent) {

		/* 相機取得相片 */
		if (requestCode == CAMERA) {
			Bitmap bitmap = null;
			try {
				if (mediaFile.exists()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inSampleSize 4 decodes a quarter of each side, so a 4000x3000 photo becomes
					// 1000x750 before ScalePic.
					options.inSampleSize = 4;
					bitmap = BitmapFactory.decodeFile(
							mediaFile.getAbsolutePath(), options);
					// A wider-than-tall picture has its width limited to the screen's height, a
					// taller one to the screen's width.
					if (bitmap.getWidth() > bitmap.getHeight()) {
						bitmap = ScalePic(bitmap, mPhone.heightPixels);

					} else {
						bitmap = ScalePic(bitmap, mPhone.widthPixels);
					}
					/* 上傳 */
					uploadPicThread(mediaFile);
				}
			} catch (NullPointerException e) {
				// Reached, for example, when mediaFile is null or decoding returned null; ScalePic
				// of a null bitmap returns null, so nothing is uploaded.
				bitmap = ScalePic(bitmap, mPhone.heightPixels);
				if (bitmap != null) {
					/* 上傳 */
					uploadPicThread(mediaFile);
				}
			} catch (Exception e) {
			}
		}

		/* 相簿取相片 */
		if (requestCode == PHOTO) {
			// Backing out of the picker gives a null intent, or one that names no picture.
			if (imageReturnedIntent == null || imageReturnedIntent.getData() == null) {
				return;
			} else {
				Uri image_uri = imageReturnedIntent.getData();
				
				String tempUrl = getRealPathFromURI(image_uri);
				if (tempUrl.indexOf("https://") < 0) {
					
					getContentResolver();
					mediaFile = new File(tempUrl);
					
					/* 上傳 */
					uploadPicThread(mediaFile);
				} else {
					// No upload follows for a picture on the network: say so, as the skills page does.
					showToast("無法上傳此圖片");

				}
			}
		}
	}

	/* 取得絕對路徑 */
	public String getRealPathFromURI(Uri uri) {
		// Looks up the file path in the MediaStore DATA column; when that gives none, the uri's
		// own path is used with every "/0/" removed.
		String realPath = null;
		String pro[] = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, pro, null, null, null);
		if (cursor.moveToFirst()) {
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			realPath = cursor.getString(columnIndex);
			
		}
		cursor.close();
		if (realPath == null) {
			realPath = uri.getPath().replace("/0/", "");
			
		}
		return realPath;
	}

	private Handler handlerUploadPic = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
		}
	};

	/* 上傳圖片執行緒 */
	private void uploadPicThread(final File file) {

		// The dialog opens on the main thread, and handlerUploadPic, made with the activity,
		// closes it there after the upload.
		showLoading(getCont(), R.string.alt_saving);
		new Thread() {
			public void run() {
				// The looper is quit before loop(), so loop() returns and the thread ends after
				// the upload.
				Looper.prepare();
				// UploadPic blocks on network IO, so it runs on this thread.
				UploadPic(file);
				handlerUploadPic.sendEmptyMessage(0);
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}

	/* 縮放比例 */
	private Bitmap ScalePic(Bitmap bitmap, int phone) {
		// ang stays 0 when the EXIF data of mediaFile can't be read or shows no 90, 180 or 270
		// rotation.
		int ang = 0;
		// 判斷圖片旋轉角度
		try {
			ExifInterface exifInterface = new ExifInterface(mediaFile.getPath());
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				ang = 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				ang = 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				ang = 270;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null bitmap returns before any file is written.
		if (bitmap == null) {
			return null;
		}
		// Both factors are phone / width, so the aspect ratio is kept: a 1000-pixel-wide bitmap
		// with phone 720 scales by 0.72 to 720 wide.
		if (bitmap.getWidth() > phone) {
			float wP = ((float) phone / (float) bitmap.getWidth());

			float hp = ((float) phone / (float) bitmap.getWidth());
			Matrix matrix = new Matrix();
			matrix.setScale(wP, hp);
			matrix.postRotate(ang); // 旋轉角度
			try {
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, false);
				FileOutputStream fout;

				fout = new FileOutputStream(mediaFile.getPath());
				// The rotated, scaled picture is written over mediaFile in PNG format, which
				// ignores the quality value 0; this rewritten file is what gets uploaded.
				resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0, fout);
				fout.close();
				resizedBitmap.recycle();

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				// Any other failure returns the bitmap that was passed in.
				return bitmap;
			}
		} else {
			// Within the width limit, only the EXIF rotation is applied, at scale 1.
			float wP = 1;
			float hp = 1;
			Matrix matrix = new Matrix();
			matrix.setScale(wP, hp);
			matrix.postRotate(ang); // 旋轉角度
			try {
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, false);
				FileOutputStream fout;

				fout = new FileOutputStream(mediaFile.getPath());
				resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0, fout);
				fout.close();
				resizedBitmap.recycle();

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				return bitmap;
			}
		}
		// The returned bitmap is the one passed in; the rotated copy exists only in the file.
		return bitmap;
	}

	@Override
	protected void onRestart() {
		super.onRestart(); // Always call the superclass method first
		System.gc(); // 回收
	}

	@Override
	protected void onPause() {
		// Both release methods do nothing while their field is null.
		super.onPause();
		releaseMediaRecorder(); // if you are using MediaRecorder, release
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
}
