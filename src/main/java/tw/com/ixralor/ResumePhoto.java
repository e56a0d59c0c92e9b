/*
 * Shows a member's resume photo and replaces it with one taken by the camera or picked from the
 * album. onCreate starts getResume on a worker thread; its reply fills IMAGE_URL, and
 * handlerResume, on the main thread, loads the picture and closes the loading dialog. A camera or
 * album result goes through onActivityResult to ScalePic, which writes a rotated, screen-sized PNG
 * copy to the cache and points the shared static mediaFile at it; uploadPicThread then posts
 * mediaFile with UploadPic. When the server answers 200 with a photo_path, downloadPicThread
 * fetches that image into downloadPicBitmap and handlerDownloadPic fits it to the screen width.
 * Worker threads and handlers share IMAGE_URL, downloadPicBitmap and mediaFile, so the order of
 * these steps decides which file and bitmap each step sees.
 */
package tw.com.ixralor;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.socks.library.KLog;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumePhoto extends AppPublic implements View.OnClickListener {

    /**
     * Set by getResume on its worker thread from reDataSub's resume_photo and read on the main
     * thread by handlerResume; it stays null when the reply held no data.
     */
    String IMAGE_URL;
    /**
     * Last decoded download: filled by downloadPic or downloadPic_select on a worker thread, set
     * to null by getResume for an empty photo URL, and read by both download handlers and
     * setResumeField. A failed download leaves the previous value in place.
     */
    private Bitmap downloadPicBitmap;
    private Bitmap localBitmap;
    /**
     * Request code for the album pick; onActivityResult uses it and CAMERA to tell the two kinds
     * of result apart.
     */
    private static final int PHOTO = 99;
    MultipartBody body_tmp;
    private static final int CAMERA = 66;
    private Button photo_album, photo_camera;
    private Uri fileUri = null;
    /**
     * Static, so it outlives this activity instance and is shared by every instance:
     * getOutputMediaFile sets it to the camera target, onActivityResult to the album file and
     * ScalePic to its cache copy, and each upload sends whatever it holds at that moment.
     */
    private static File mediaFile;
    /**
     * Screen size in pixels, filled in onCreate; when pictures are scaled, its height bounds
     * landscape pictures and its width bounds portrait ones.
     */
    private DisplayMetrics mPhone;
    /**
     * First entry of the reply's reData object; getResume takes the photo URL from it.
     */
    private JSONObject reDataSub;
    private TextView last_date, last_updata;
    private String type;
    private TextView m_id;
    private boolean isResume = false;
    /**
     * The whole getResume reply; setResumeField checks it before using downloadPicBitmap.
     */
    private JSONObject jsonObject;
    private ImageView imgv_pic;

    private ImageView iv;
    private ImageView test_iv;
    private Camera mCamera;
    private SurfaceView mPreview;
    private MediaRecorder mMediaRecorder;

    /**
     * This is created on the main thread, so the work below runs on the UI thread. The 2-second
     * wait before the loading dialog closes is posted, so the screen and Picasso's delivery go on
     * meanwhile; the image can still arrive after the dialog has closed.
     */
    protected Handler handlerResume = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An empty URL is passed to Picasso as null rather than as an empty path; IMAGE_URL is
            // also still null here when the reply had no data or could not be read.
            Picasso.get().load("".equals(IMAGE_URL) ? null : IMAGE_URL).into(iv);
            postDelayed(new Runnable() {
                public void run() {
                    closeLoading();
                    setResumeField();
                }
            }, 2000);
        }
    };

    /**
     * Shared by the OkHttp upload methods run and upLoadPhoto; both call execute, which blocks, so
     * they have to run off the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final String IMGUR_CLIENT_ID = "...";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Receives the message that uploadPicThread's worker sends after UploadPic returns, whatever
     * the outcome, and closes the dialog opened there.
     */
    private Handler handlerUploadPic = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
        }
    };

    /**
     * Handles the message from downloadPicThread, which is sent even when the download failed; the
     * picture is stretched to the full screen width, with a height from scaleRatioHeight.
     */
    private Handler handlerDownloadPic = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any NullPointerException raised while sizing or showing the picture ends in the
            // toast below instead of a crash.
            try {
                //取得最寬，並重新縮放圖片
                int device_width = getCont().getResources().getDisplayMetrics().widthPixels;
                int lastHeight = scaleRatioHeight(downloadPicBitmap, device_width);

                new BitmapDrawable(downloadPicBitmap);
                iv.setMaxWidth(device_width);
                iv.setMaxHeight(lastHeight);
                iv.setMinimumWidth(device_width);
                iv.setMinimumHeight(lastHeight);
                iv.setImageBitmap(downloadPicBitmap);
            } catch (NullPointerException e) {
                showToast("圖片下載失敗,請至網站確認");
            }

        }
    };
    /**
     * Handles downloadPicThread_select. downloadPic_select decoded a quarter of each side, so
     * tripling gives three quarters of the server size: 2000x1600 on the server is decoded as
     * 500x400 and becomes 1500x1200.
     */
    private Handler handlerDownloadPic_select = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //點即縮放圖片，放大三倍
            int width = downloadPicBitmap.getWidth();
            int height = downloadPicBitmap.getHeight();

            //要變更的倍數
            float scaleWidth = 3f;
            float scaleHeight = 3f;

            //建立縮放用的matrix
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            //建立新指定大小的bitmap
            Bitmap myBitmap = Bitmap.createBitmap(downloadPicBitmap, 0, 0, width, height, matrix, true);

            //將放大後的圖檔丟到sd卡的Picture folder
            File mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "bank518CameraApp");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name has one-second resolution, so two saves within the same second reuse one
            // file. mediaFile points here until ScalePic below replaces it with the cache copy.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mediaFile));
                // The quality argument has no effect for PNG, which is lossless.
                myBitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bos.flush();
                bos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap resizeBitmap;
            // Landscape pictures are bounded by the screen height and portrait ones by its width.
            // ScalePic reads EXIF from the file just written, then switches mediaFile to its cache
            // copy.
            if (myBitmap.getWidth() > myBitmap.getHeight()){
                //螢幕顯示寬度設為螢幕橫向最大寬度
                resizeBitmap = ScalePic(myBitmap, mPhone.heightPixels);
            }else {
                resizeBitmap = ScalePic(myBitmap, mPhone.widthPixels);
            }
            // ScalePic returns its input, so this recycles myBitmap; the scaled image survives
            // only as the file that mediaFile now names.
            resizeBitmap.recycle();
            uploadPicThread(mediaFile); //本地縮放，上傳的圖也是縮放好狀態
        }
    };

    /**
     * Wires the camera and album buttons and fills mPhone. When online and logged in, it also
     * shows the loading dialog and fetches the resume on a worker thread; handlerResume closes
     * that dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //設定layout作為主ui
        setContView(R.layout.act_resume_photo, getIntent());

        test_iv = (ImageView)findViewById(R.id.test_iv);
        System.gc();

        iv = (ImageView) findViewById(R.id.resume_photo);
        photo_camera = (Button) findViewById(R.id.photo_camera);
        photo_album = (Button) findViewById(R.id.ptoto_album);
        String mid="";
        try {
            // The stored id is decoded before it is padded. Integer.valueOf throws
            // NumberFormatException, which is not caught here, if the decoded text is not a
            // decimal number.
            mid = new String(Base64.decode(getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This pads to seven digits: "12345" becomes "0012345". A signed-out member has no id to pad.
        if (!mid.isEmpty()) mid = String.format("%07d",Integer.valueOf(mid)); //轉成七碼

        photo_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.d("debug1123","113");
                // Without the camera permission, a request is made and onRequestPermissionsResult
                // opens the camera once the permission is granted. With the permission, the camera
                // opens at once.
                if (ContextCompat.checkSelfPermission(ResumePhoto.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    KLog.d("debug1123","115");
                    ActivityCompat.requestPermissions(ResumePhoto.this,
                            new String[]{Manifest.permission.CAMERA},
                            1);//could have the const int as any value you want
                } else {
                    KLog.d("debug1123","118");
                    openCamera();
                }

            }
        });

        photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK with an image type lets the user choose a picture; the result
                // returns to onActivityResult under PHOTO.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, PHOTO);
            }
        });

        // mPhone is read by the scaling paths in onActivityResult and handlerDownloadPic_select, so
        // it is filled before the connection and login checks: a photo taken on a page opened
        // offline is scaled too.
        mPhone=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mPhone);

        // When chkConnection fails, no fetch runs and no loading dialog is shown; when chkLogin
        // fails, reLogin is called instead of the fetch.
        if (chkConnection(true)) {
            if (chkLogin()) {
                Bundle extrasBundle = getIntent().getExtras();
                if (extrasBundle != null) {
                    isResume = extrasBundle.getBoolean("isFromResume");
                }

                showLoading(this, "", "載入中");

                new Thread() {
                    public void run() {
                        getResume();
                    }
                }.start();

            } else {
                reLogin(getLayout());
            }
        }

        // btn_back is not declared in this class; its click goes to onClick and so to goBack.
        btn_back.setOnClickListener(this);

    }

    //拍照按鈕呼叫的method
    public void openCamera(){
    // Asks a camera app to write its full-size photo to a new file under the public Pictures
    // folder, shared through FileProvider; onActivityResult later reads that file through
    // mediaFile.
    try {
        KLog.d("debug1123","163");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getOutputMediaFile also sets mediaFile to this file. If it returns null, getUriForFile
        // throws, the catch below logs the error and no camera starts.
        fileUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider",getOutputMediaFile(1));//create path to store image
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Every app that can handle the capture intent gets read and write access to the uri,
        // because the chosen app must write the photo into this app's file.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The result arrives in onActivityResult with request code CAMERA.
        startActivityForResult(intent, CAMERA);
        System.gc();
    } catch (Exception e) {
        KLog.d("debug1123", "e:" + e);
    }
    }

    //圖檔存放位置
    private static File getOutputMediaFile(int type) {
        // Returns null when the folder is missing and can't be made. Only type 1 makes a new name;
        // any other type returns mediaFile unchanged. Names are IMG_ plus the date, an underscore,
        // the time to the second and .jpg. The file itself is not created here.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "bank518CameraApp");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == 1){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
        }
        return mediaFile;
    }

    //畫面內容設定
    public void setResumeField()
    {
        // Reads resume_photo from the top level of the whole reply, not from reDataSub. Only when
        // that value is non-empty is iv sized to the screen width and given downloadPicBitmap.
        if(jsonObject == null || jsonObject.optString("resume_photo").equals(""))
            return;
        //取得最寬，並重新縮放圖片
        int device_width = getCont().getResources().getDisplayMetrics().widthPixels;
        int lastHeight = scaleRatioHeight(downloadPicBitmap,device_width);

        new BitmapDrawable(downloadPicBitmap);
        iv.setMaxWidth(device_width);
        iv.setMaxHeight(lastHeight);
        iv.setMinimumWidth(device_width);
        iv.setMinimumHeight(lastHeight);
        iv.setImageBitmap(downloadPicBitmap);
    }

    /**
     * Runs on the worker thread started in onCreate and calls ok_http synchronously with the
     * member's stored mid and chkKey. A reply with result true ends by sending handlerResume,
     * whether or not it held data. A reply with result false logs out and asks for login again
     * without sending handlerResume.
     */
    private void getResume(){
        try{
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("module","resume");
            params.put("action","getResumeData");
            params.put("flag","2");
            params.put("type","1");
            params.put("mid",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid",""));
            params.put("chkKey",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey",""));
            jsonObject = ok_http(params);

            if (jsonObject.optBoolean("result")){
                // optBoolean is already false when noData is absent, so reData is read unless
                // noData reads as true.
                if (jsonObject.optBoolean("noData")!=true || jsonObject.opt("noData") == null){
                    JSONObject reData = jsonObject.optJSONObject("reData");       //看來拿到data資料了
                    // Only the first entry of reData is read. An empty reData makes keys.next()
                    // throw; the catch below sends handlerResume, as for a reply with noData.
                    Iterator<?> keys = reData.keys();                  //看來拿到所有keys
                    reDataSub = reData.optJSONObject(keys.next().toString());   //看來拿到所有sub的Json物件

                    IMAGE_URL = reDataSub.optString("resume_photo");
                    // An empty URL also clears downloadPicBitmap, so setResumeField has no old
                    // picture to show.
                    if("".equals(IMAGE_URL)){
                        downloadPicBitmap = null;
                    }
                }
                handlerResume.sendEmptyMessage(0); //送出去到確認handler
            }
            else{
                logout();
                finish();
                reLogin(R.layout.act_resume_photo);
            }
        }catch (Exception e){
            e.printStackTrace();
            // No reply (jsonObject null) or one that can't be read: the loading dialog closes.
            handlerResume.sendEmptyMessage(0);
        }
    }

        /**
         * Downloads on a new thread and always sends handlerDownloadPic afterwards. quit is called
         * before loop, so loop returns at once and the thread ends.
         */
        private void downloadPicThread(final String photo_path){
            new Thread(){
                public void run(){
                    Looper.prepare();
                    downloadPic(photo_path);
                    handlerDownloadPic.sendEmptyMessage(0);
                    Looper.myLooper().quit();
                    Looper.loop();
                }
            }.start();
        }

    /**
     * Works like downloadPicThread, but decodes at reduced size and sends
     * handlerDownloadPic_select, which saves, rescales and uploads the picture.
     */
    private void downloadPicThread_select(final String photo_path){
        new Thread(){
            public void run(){
                Looper.prepare();
                downloadPic_select(photo_path);
                handlerDownloadPic_select.sendEmptyMessage(0);
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Decodes the whole response into downloadPicBitmap at full size, and data that isn't an image
     * decodes to null. A bad URL or an IO error is only printed and leaves downloadPicBitmap as it
     * was; an empty photo_path throws MalformedURLException here.
     */
    private void downloadPic(String photo_path){
        URL url;
        try {
            url = new URL(photo_path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream is = conn.getInputStream();
            downloadPicBitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void downloadPic_select(String photo_path){
        URL url;
        try {
            url = new URL(photo_path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 keeps every fourth pixel in each direction: a 2000x1600 picture
            // becomes 500x400, using a sixteenth of the memory.
            options.inSampleSize = 4;
            InputStream is = conn.getInputStream();
            downloadPicBitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts file as a multipart form with OkHttp and only logs the outcome. execute blocks, and
     * body().string() reads the whole reply and closes it. mid and chkKey come from getM_id and
     * getChkKey.
     */
    public void run(File file) throws Exception {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", "Square Logo")
                .addFormDataPart("image", "logo-square.png",
                        RequestBody.create(MEDIA_TYPE_PNG, file))
                .addFormDataPart("module","resume")
                .addFormDataPart("action","uploadPhoto")
                .addFormDataPart("chkKey",getChkKey())
                .addFormDataPart("mid",getM_id())
                .build();

        Request request = new Request.Builder()
                .header("Content-Type", "text/html; charset=utf-8")
                .url(getApiUrl()).post(requestBody)
                .build();

        Response response = client.newCall(request).execute();

        Log.d("ResumePhoto","not successful:"+response);
        if (!response.isSuccessful()) {
            Log.d("ResumePhoto","not successful:"+response);
        }else{
            Log.d("ResumePhoto","successful");
        }
        Log.d("ResumePhoto","response:"+response.body().string());
    }

    /**
     * Sends the same request as run, but reads mid and chkKey straight from the loginData
     * preferences and swallows any failure without logging it.
     */
    private void upLoadPhoto(File file){
        try {
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("title", "Square Logo")
                    .addFormDataPart("image", "logo-square.png",
                            RequestBody.create(MEDIA_TYPE_PNG, file))
                    .addFormDataPart("module","resume")
                    .addFormDataPart("action","uploadPhoto")
                    .addFormDataPart("chkKey",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey",""))
                    .addFormDataPart("mid",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid",""))
                    .build();

            Request request = new Request.Builder()
                    .header("Content-Type", "text/html; charset=utf-8")
                    .url(getApiUrl())
                    .post(requestBody)
                    .build();

            Response response = client.newCall(request).execute();

            Log.d("ResumePhoto"," response.toString:"+response.toString());
            if (!response.isSuccessful()) {
                Log.d("ResumePhoto","not successful:"+response);
            }
            else{
                Log.d("ResumePhoto","successful");
            }

            Log.d("ResumePhoto","response:"+response.body().string());
        } catch (Exception e) {
        }

    }

    /**
     * Only builds and returns a multipart body from file and the stored login values; nothing here
     * sends it.
     */
    public MultipartBody uploadRequestBody(File file){
        Log.d("ResumePhoto","file:"+file.getAbsolutePath());
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition","form-data; filename=\"img.png\""),
                        RequestBody.create(MediaType.parse("image/png"), file))
                .addFormDataPart("module","resume")
                .addFormDataPart("action","uploadPhoto")
                .addFormDataPart("chkKey",getSharedPreferences("loginData",0).getString("chkKey",""))
                .addFormDataPart("mid",getSharedPreferences("loginData",0).getString("mid",""))
                .addFormDataPart("action","uploadPhoto")
                .addFormDataPart("filename","aa")
                .build();
        return requestBody;
    }
    /**
     * Builds the multipart body by hand over HttpURLConnection: each text field, then the file as
     * the part named photo, then the closing boundary. A null file does nothing. On HTTP 200 the
     * JSON reply's photo_path is fetched by downloadPicThread; any other code only disconnects. In
     * every case the caller sends handlerUploadPic afterwards.
     */
    private void UploadPic(File file){
        if (file !=null){
            try{
                URL url = new URL(getApiUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "utf-8");

                // Each part opens with --****** and a CRLF; the body ends with --******-- and a
                // CRLF.
                final String BOUNDARY = "******"; // 邊界標識
                final String PREFIX = "--", LINE_END = "\r\n";
                final String CONTENT_TYPE = "multipart/form-data"; // 內容類型
                conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
                conn.connect();

                // Because this is a HashMap, the order of the text parts is not fixed. push_id is
                // sent only when getPushId is not empty.
                Map<String, String> textParams = new HashMap<String, String>();
                textParams.put("module","resume");
                textParams.put("action","uploadPhoto");
                textParams.put("flag","2");
                textParams.put("mid",getM_id());
                textParams.put("chkKey",getChkKey());
                if(!getPushId().equals("")) {
                    textParams.put("push_id",getPushId());
                }

                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                // 發送文字格式
                StringBuilder sbTemp = new StringBuilder();

                // One field is written as, for example, --******, CRLF, Content-Disposition:
                // form-data; name="module", CRLF, CRLF, resume, CRLF.
                for (String key : textParams.keySet()) {
                    sbTemp.append(PREFIX).append(BOUNDARY).append(LINE_END);
                    sbTemp.append("Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END);
                    sbTemp.append(LINE_END);
                    sbTemp.append(textParams.get(key) + LINE_END);
                }
                // writeBytes keeps only the low eight bits of each char, so field values go out
                // intact only when they are ASCII.
                dos.writeBytes(sbTemp.toString());

                StringBuilder sbFile = new StringBuilder();
                sbFile.append(PREFIX).append(BOUNDARY).append(LINE_END);
                // The file name is the current time in milliseconds plus .jpg, so each upload gets
                // a new name.
                sbFile.append("Content-Disposition: form-data; name=\"" + "photo" + "\"; filename=\"" + (new Date().getTime()) + ".jpg" + "\"" + LINE_END);
                sbFile.append("Content-Type: " + "image/jpeg" + LINE_END);
                sbFile.append(LINE_END);

                try {
                    dos.writeBytes(sbFile.toString());
                    InputStream is = new FileInputStream(file);;
                    // Copies the file in 10240-byte chunks.
                    byte[] bytes = new byte[1024 * 10];
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len);
                    }
                    is.close();
                    dos.writeBytes(LINE_END);
                } catch (IOException e) {
                    // An IOException while copying the file is rethrown to the catches below, so
                    // the upload thread goes on to send handlerUploadPic.
                    throw e;
                }

                // 請求結束標志
                String endTar = PREFIX + BOUNDARY + PREFIX + LINE_END;
                dos.writeBytes(endTar);

                dos.flush();
                dos.close();

                // The reply body is read only for status 200.
                if (conn.getResponseCode()== 200) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String json = "";
                    // Lines are joined without separators before parsing.
                    while ((line = reader.readLine()) != null) {
                        json += line;
                    }
                    JSONObject obj;
                    try {
                        obj = new JSONObject(json);
                        // A reply without photo_path gives an empty string, which fails as a URL
                        // in downloadPic; handlerDownloadPic still runs, with the old bitmap.
                        downloadPicThread(obj.optString("photo_path"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    reader.close();
                    conn.disconnect();
                }
                else{

                    conn.disconnect();
                }
            } catch (FileNotFoundException e){
                showToast("請選擇其他方式 上傳照片");
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same upload as UploadPic, except that mid and chkKey come straight from the
     * loginData preferences, push_id is never sent and the JSON reply is logged.
     */
    private void UploadPic2(File file){
        if (file !=null){
            try{
                URL url = new URL(getApiUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "utf-8");

                final String BOUNDARY = "******"; // 邊界標識
                final String PREFIX = "--", LINE_END = "\r\n";
                final String CONTENT_TYPE = "multipart/form-data"; // 內容類型
                conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
                conn.connect();

                Map<String, String> textParams = new HashMap<String, String>();
                textParams.put("module","resume");
                textParams.put("action","uploadPhoto");
                textParams.put("flag","2");
                textParams.put("mid",getSharedPreferences("loginData",0).getString("mid",""));
                textParams.put("chkKey",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey",""));
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                // 發送文字格式
                StringBuilder sbTemp = new StringBuilder();

                for (String key : textParams.keySet()) {
                    sbTemp.append(PREFIX).append(BOUNDARY).append(LINE_END);
                    sbTemp.append("Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END);
                    sbTemp.append(LINE_END);
                    sbTemp.append(textParams.get(key) + LINE_END);
                }
                dos.writeBytes(sbTemp.toString());

                // 發送文件圖片數據
                StringBuilder sbFile = new StringBuilder();
                sbFile.append(PREFIX).append(BOUNDARY).append(LINE_END);
                sbFile.append("Content-Disposition: form-data; name=\"" + "photo" + "\"; filename=\"" + (new Date().getTime()) + ".jpg" + "\"" + LINE_END);
                sbFile.append("Content-Type: " + "image/jpeg" + LINE_END);
                sbFile.append(LINE_END);

                try {
                    dos.writeBytes(sbFile.toString());
                    InputStream is = new FileInputStream(file);;
                    byte[] bytes = new byte[1024 * 10];
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len);
                    }
                    is.close();
                    dos.writeBytes(LINE_END);
                } catch (IOException e) {
                    throw e;
                }

                // 請求結束標志
                String endTar = PREFIX + BOUNDARY + PREFIX + LINE_END;
                dos.writeBytes(endTar);

                dos.flush();
                dos.close();

                if (conn.getResponseCode()== 200) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    String json = "";
                    while ((line = reader.readLine()) != null) {
                        json += line;
                    }
                    JSONObject obj;
                    try {
                        Log.d("ResumePhoto","json:"+json);
                        obj = new JSONObject(json);
                        downloadPicThread(obj.optString("photo_path"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    reader.close();
                    conn.disconnect();
                }
                else{

                    conn.disconnect();
                }
            } catch (FileNotFoundException e){
                showToast("請選擇其他方式 上傳照片");
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //相簿資料回傳處理格式
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        // resultCode is not checked. A camera result is acted on when the target file exists, and
        // an album result whenever data is present. On success, both paths end with
        // uploadPicThread on the mediaFile that ScalePic left.
        Bitmap bitmap=null;
        Uri uri;
        Cursor cursor=null;
        if (requestCode == CAMERA) {
            try {
                // mediaFile must still name the camera target here, because ScalePic reads its
                // EXIF before switching mediaFile to the cache copy.
                if (mediaFile.exists()) {
                    String mPath = mediaFile.getAbsolutePath();
                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                    // inSampleSize 4 keeps a quarter of each side: 4000x3000 becomes 1000x750.
                    // Being landscape, it is bounded by mPhone.heightPixels; if that is 1920,
                    // nothing shrinks and only rotation applies.
                    bfo.inSampleSize = 4;
                    bitmap=BitmapFactory.decodeFile(mPath,bfo);    //decode file

                    Bitmap resizeBitmap;

                    if (bitmap.getWidth() > bitmap.getHeight()){
                        //螢幕顯示寬度設為螢幕橫向最大寬度
                        resizeBitmap = ScalePic(bitmap, mPhone.heightPixels);
                    }else {
                            resizeBitmap = ScalePic(bitmap, mPhone.widthPixels);
                    }

                    // ScalePic has replaced mediaFile with its cache copy, so the scaled PNG is
                    // sent rather than the camera original, unless writing that copy failed.
                    uploadPicThread(mediaFile); //本地縮放，上傳的圖也是縮放好狀態
                }
            } catch (NullPointerException e) {
                // Reached when mediaFile is null or decodeFile returned null. With a null bitmap,
                // ScalePic returns null after its EXIF step and no upload starts.
                Bitmap resizeBitmap=ScalePic(bitmap,mPhone.heightPixels);
                if (bitmap != null) {
                    uploadPicThread(mediaFile); //本地縮放，上傳的圖也是縮放好狀態
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (requestCode == PHOTO && data != null) {
            uri = data.getData();

            String[] proj = { MediaStore.Images.Media.DATA };
            try {
                cursor = getContentResolver().query(uri, proj, null, null, null);
                // A null cursor or an empty result skips the upload; the finally block closes the
                // cursor either way.
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // mediaFile must point at the album file before ScalePic runs, because
                    // ScalePic reads its EXIF orientation from this path. A provider with no DATA
                    // path gives the uri's, which names no file: ScalePic's copy is then uploaded.
                    mediaFile = new File(cursor.isNull(column_index) ? uri.getPath() : cursor.getString(column_index));

                    ContentResolver cr = this.getContentResolver();
                    try {
                        // Decoded at full size. An OutOfMemoryError is an Error, not an Exception,
                        // so it passes the inner catch and reaches the toast below, and no upload
                        // starts.
                        bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));

                        if (bitmap.getWidth() > bitmap.getHeight()){
                            //螢幕顯示寬度設為螢幕橫向最大寬度
                            bitmap = ScalePic(bitmap, mPhone.heightPixels);
                        }else {
                            bitmap = ScalePic(bitmap, mPhone.widthPixels);
                        }
                    } catch (Exception e) {

                    }
                    // Runs even when decoding or scaling failed above. In that case the album file
                    // itself is sent, since ScalePic never replaced mediaFile.
                    uploadPicThread(mediaFile); //本地縮放，上傳的圖也是縮放好狀態
                }
            } catch (OutOfMemoryError e) {
                // 解救Out Of Memory Error (OOM Crash)
                showToast("記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片");
            }  catch(NullPointerException e)
            {
                showToast("e:" + e);
            }finally{
                if (cursor != null)
                    cursor.close();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the DATA column of the uri's row or, when that is null, the uri's path with each
     * "/0/" removed, so /a/0/b.jpg becomes /ab.jpg. A failed query, including a null cursor, shows
     * a toast and returns null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result=null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor.moveToFirst()){
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
            cursor.close();
            if(result == null){
                result = contentUri.getPath().replace("/0/","");

            }
        } catch (Exception e) {
            try {
                showToast("請選擇其他照片");
            } catch (Exception e2) {
            }
        }
        return result;
    }




    /**
     * Shows the saving dialog from the calling thread, which is the main thread in both callers
     * here, then uploads on a new thread that sends handlerUploadPic to close the dialog.
     */
    private void uploadPicThread(final File file){
        showLoading(getCont(),R.string.alt_saving);
        new Thread(){
            public void run(){
                Looper.prepare();
                UploadPic(file);
                handlerUploadPic.sendEmptyMessage(0);
                Looper.loop();
            }
        }.start();
    }



    /**
     * Returns the bitmap it was given. Its real output is a PNG written to dd0.png in the cache
     * folder: the bitmap rotated by mediaFile's EXIF orientation and, if wider than phone, scaled
     * to phone pixels wide. mediaFile then points to that PNG. Each call overwrites the same file.
     */
    private Bitmap ScalePic(Bitmap bitmap, int phone){
        int degrees = 0;
        try {
            // An unreadable path or missing EXIF leaves degrees at 0, so the picture is not
            // rotated.
            ExifInterface exifInterface = new ExifInterface(mediaFile.getPath());
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;



            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The null check comes after the EXIF read, so the catch above also absorbs a null
        // mediaFile when the bitmap is null.
        if (bitmap == null)
            return null;
        Bitmap newBitmap = null;
        if (bitmap.getWidth() > phone) {

            // Example: 1600x1200 with phone 1080 gives a scale of 0.675, so 1080x810, and a 90
            // degree EXIF rotation then makes it 810x1080. Only width is compared, so a tall,
            // narrow picture is not shrunk.
            float scale = (float) phone / bitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postRotate(degrees);
            //將圖片畫進來
            try {
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                File path = new File(Environment.getExternalStorageDirectory()+"/");
                File file = new File(getCacheDir(), "dd0.png");
                FileOutputStream out;
                out = new FileOutputStream(file);

                // PNG is lossless, so the quality 0 has no effect.
                newBitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
                newBitmap.recycle();
                // Reached only when no exception was thrown above; otherwise mediaFile keeps
                // naming the source file, and that file is uploaded.
                mediaFile = file;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch(Exception e){


            }
        } else {
            Matrix matrix = new Matrix();
            // Scale 1 keeps the size. The copy is still made so that rotation is applied and the
            // upload reads the cache PNG.
            matrix.setScale(1 , 1);
            matrix.postRotate(degrees);

            try {
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                File path = new File(Environment.getExternalStorageDirectory()+"/");
                File file = new File(getCacheDir(), "dd0.png");
                FileOutputStream out;
                out = new FileOutputStream(file);

                newBitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
                newBitmap.recycle();
                mediaFile =file;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch(Exception e){

            }

        }

        return bitmap;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack, the same as btn_back, and the key is consumed.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onClick(View v) {
        goBack();
    }
    private void goBack(){
        pushIdBackChk();
        finish();
        pageChange(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseMediaRecorder();      // if you are using MediaRecorder, release it first
        releaseCamera();              // release the camera immediately on pause event
    }

    /**
     * Resets and frees the recorder, then locks mCamera. onPause calls it before releaseCamera
     * because the lock needs mCamera still held and non-null.
     */
    private void releaseMediaRecorder(){
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();   // clear recorder configuration
            mMediaRecorder.release(); // release the recorder object
            mMediaRecorder = null;
            mCamera.lock();           // lock camera for later use
        }
    }

    private void releaseCamera(){
        if (mCamera != null){
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the camera when the first result is a grant. The request code is not compared, so
        // any granted request ends here the same way.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }


    /**
     * run has an empty body, so running one does nothing.
     */
    class transRunnable implements Runnable{
        public transRunnable() {
        }

        @Override
        public void run() {
        }
    }
}
