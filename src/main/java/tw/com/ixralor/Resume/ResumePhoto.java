/*
 * Lets a user take or pick a picture for a resume, rotates and shrinks it, shows a preview and
 * uploads it as multipart form data to the app's API. Each constructor stores its inputs and calls
 * init, which launches the camera or the image picker and registers a result listener with
 * AppPublic. That listener sets the static mediaFile; ScalePic may then swap it for a rotated
 * cache copy, and uploadPicThread previews the file and starts a background thread running
 * UploadPic. UploadPic stores the server's photo_path and posts to handlerUploadPic, which loads
 * that path into img_avatar on the handler's thread. Because mediaFile is static, all instances
 * share one current file.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.CircleTransform;
import tw.com.ixralor.Resume.interfaces.IntentOnClickListener;
import tw.com.ixralor.utils.TopExceptionHandler;

public class ResumePhoto {
    private Uri fileUri = null;
    private AppPublic mAppPublic;
    private String resume_id;
    private File file;
    private ImageView img_avatar;
    /**
     * Dismissed on every activity result, before the request code is checked.
     */
    private Dialog mDalog;
    /**
     * Filled in init; its pixel sizes become ScalePic's target width.
     */
    private DisplayMetrics dm;
    /**
     * When true, UploadPic adds the field form=tip.
     */
    private boolean isFromTip;
    /**
     * The exact text "camera" opens the camera; any other value opens the album. It must not be
     * null, since init calls equals on it.
     */
    private String type = "";
    private String upload_api = "";
    /**
     * Only controls whether uploadPicThread shows the loading indicator.
     */
    private boolean isWorks = false; // 作品
    /**
     * Request codes passed to startActivityForResult and matched in the result listener.
     */
    private static final int CAMERA = 66;
    private static final int PHOTO = 99;
    // 上傳照片
    private Handler handlerUploadPic = new Handler() {
        public void handleMessage(Message msg) {
            // Runs for both outcomes, so it also runs when no loading indicator was shown.
            mAppPublic.closeLoading();
            if (msg.what == 1) {
                mAppPublic.showToast("上傳失敗");
                return;
            }
            // The third constructor passes no view, so a successful upload shows nothing.
            if (img_avatar != null) {
                // 顯示圖片
                Picasso.Builder builder = new Picasso.Builder(mAppPublic);
                Picasso.Listener listener = new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                    }
                };
                builder.listener(listener);
                try {
                    Picasso picasso = builder.build();
                    // The size follows the preview in uploadPicThread: with a resize factor of 1.5
                    // it is 657 by 750 pixels.
                    picasso.load(photo_path)
                            .resize((int) (438 * mAppPublic.getResize()),
                                    (int) (500 * mAppPublic.getResize()))
                            .into(img_avatar);
                } catch (IllegalArgumentException e) {
                    mAppPublic.showToast("上傳失敗");
                    e.printStackTrace();
                }
            }
        }
    };
    // 載大頭貼
    private Handler handlerDownloadPic2 = new Handler() {
        public void handleMessage(Message msg) {
            if (img_avatar != null) {
                // 顯示圖片
                Picasso.Builder builder = new Picasso.Builder(mAppPublic);
                Picasso.Listener listener = new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                    }
                };
                builder.listener(listener);
                Picasso picasso = builder.build();
                picasso.load(photo_path)
                        .into(img_avatar);
            }
        }
    };
    /**
     * The last parsed upload response, which is also handed to PhotoResult.onResult.
     */
    private JSONObject jsonObject2;

    /**
     * Written by the upload thread just before message 0 is sent, so the handler reads the new
     * value.
     */
    String photo_path;
    static final String TAG = "ResumePhoto";

    public interface PhotoResult {
        void onResult(JSONObject jsonObject);
        void onWorks();
    }

    /**
     * Must be set through setPhotoResult before an upload whose action contains "Works" finishes.
     * Otherwise the call throws inside UploadPic, where the exception is only printed.
     */
    private PhotoResult mPhotoResult;
    private ResumeEditItems mItems;
    private IntentOnClickListener mIntentOnClickListener;

    /**
     * The full form: it previews into img_avatar, marks the resume item as filled and tells the
     * listener to recheck required fields.
     */
    ResumePhoto(AppPublic appPublic, String type, ImageView img_avatar, String upload_api, String resume_id, Dialog dialog, boolean isWorks, IntentOnClickListener intentOnClickListener, ResumeEditItems resumeEditItems) {
        this.mItems = resumeEditItems;
        this.mIntentOnClickListener = intentOnClickListener;
        isFromTip = false;
        dm = new DisplayMetrics();
        mAppPublic = appPublic;
        mDalog = dialog;
        this.type = type;
        this.upload_api = upload_api;
        this.resume_id = resume_id;
        this.img_avatar = img_avatar;
        this.isWorks = isWorks;
        init();
    }
    /**
     * Passes no upload_api or resume_id, so the action falls back to uploadPhoto. It also installs
     * TopExceptionHandler as the process-wide default for uncaught exceptions.
     */
    ResumePhoto(AppPublic appPublic, String type, ImageView img_avatar, Dialog dialog, boolean from_tip) {
        isFromTip = from_tip;
        dm = new DisplayMetrics();
        this.img_avatar = img_avatar;
        mAppPublic = appPublic;
        mDalog = dialog;
        this.type = type;
        init();
        Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler(appPublic));
    }
    /**
     * Has no ImageView, so uploadPicThread and the handler skip every preview step.
     */
    ResumePhoto(AppPublic appPublic, String type, String upload_api, String resume_id, Dialog dialog, boolean isWorks) {
        isFromTip = false;
        dm = new DisplayMetrics();
        mAppPublic = appPublic;
        mDalog = dialog;
        this.type = type;
        this.upload_api = upload_api;
        this.resume_id = resume_id;
        this.isWorks = isWorks;

        init();
    }

    /**
     * Must run after all fields are set: the chosen picker is launched from here, and the listener
     * registered below reads those fields when the result arrives.
     */
    private void init() {
        mAppPublic.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (type.equals("camera")) {
            // 開啟相機
            openCamera();
        }
        else {
            // 開啟相簿
            openAlbum();
        }
        // The listener handles results for both request codes, so either launch path shares it.
        mAppPublic.setOnActivityResultListener(activityResultListener());
    }
    private AppPublic.ActivityResultListener activityResultListener() {
        return new AppPublic.ActivityResultListener() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                // 上傳圖片的發送進度與結果
                // requestCode = result_code：CAMERA：拍照；PHOTO：相簿
                mDalog.dismiss();
                // resultCode is never read. A cancelled capture is caught by the exists check
                // below, because getOutputMediaFile only names the file and does not create it.
                if (requestCode == CAMERA) {
                    // 拍照結果
                    Bitmap bitmap = null;
                    try {
                        if (mediaFile.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes at a quarter of the width and height, so a 4500 by 6000
                            // photo becomes 1125 by 1500.
                            options.inSampleSize = 4;
                            bitmap = BitmapFactory.decodeFile(
                                    mediaFile.getAbsolutePath(),
                                    options);

                            // A landscape picture is fitted to the screen height and a portrait
                            // one to the screen width. The 1125 by 1500 example against a
                            // 1080-pixel screen width scales by 0.96 to 1080 wide.
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                bitmap = ScalePic(bitmap, dm.heightPixels);
                            }
                            else {
                                bitmap = ScalePic(bitmap, dm.widthPixels);
                            }
                            // mediaFile is read after ScalePic has run, so when the cache copy was
                            // written, the rotated copy is what gets uploaded.
                            uploadPicThread(mediaFile);
                        }
                    } catch (OutOfMemoryError e) {
                        // ignored
                    } catch (NullPointerException e) {
                        // Reached when decodeFile returned null and getWidth threw. ScalePic
                        // returns null for a null bitmap, so the upload is skipped.
                        bitmap = ScalePic(bitmap, dm.heightPixels);
                        if (null != bitmap) {
                            uploadPicThread(mediaFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (requestCode == PHOTO) {
                    if (data != null) {
                        // 相簿選取
                        Cursor cursor = null;
                        Uri uri = data.getData();
                        try {
                            String[] projection = {MediaStore.Images.Media.DATA};
                            // Asks the picker's content Uri for its DATA column, the file path of
                            // the image.
                            cursor = mAppPublic.getContentResolver().query(uri, projection, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // The upload reads this file path, not the content Uri. The
                                // decoded bitmap below is used only so that ScalePic can write the
                                // rotated cache copy.
                                // A picture with no path takes its uri's, which names no file:
                                // ScalePic's copy is then what gets uploaded.
                                mediaFile = new File(cursor.isNull(columnIndex) ? uri.getPath() : cursor.getString(columnIndex));
                                ContentResolver resolver = mAppPublic.getContentResolver();
                                try {
                                    // Decodes at full size. If decoding fails or returns null, the
                                    // catch below only prints, and the upload still goes ahead
                                    // with the unrotated file.
                                    Bitmap bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
                                    if (bitmap.getWidth() > bitmap.getHeight()) {
                                        bitmap = ScalePic(bitmap, dm.heightPixels);
                                    } else {
                                        bitmap = ScalePic(bitmap, dm.widthPixels);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                uploadPicThread(mediaFile);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            mAppPublic.showToast("記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            // Any other error propagates to the caller after the finally block has
                            // closed the cursor.
                            throw e;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
            }
        };
    }

    public void setPhotoResult(PhotoResult photoResult) {
        this.mPhotoResult = photoResult;
    }
    /**
     * The flags and listener are updated before the upload starts, so the form counts the photo as
     * present even if the upload later fails. The preview is decoded on the calling thread; only
     * the network work runs on the new thread.
     */
    private void uploadPicThread(final File f) {
        if (isWorks) {
            mAppPublic.showLoading(mAppPublic.getCont(),"上傳中...");
        }
        file = f;
        // A static flag on ResumeCenter that records that a photo was chosen.
        ResumeCenter.isUploadphoto = true;
        if (mItems != null) {
            mItems.value = "ok";
        }
        if (mIntentOnClickListener != null) {
            mIntentOnClickListener.onChkMustFillBtn();
        }
        final CircleTransform circleTransform;
        circleTransform = new CircleTransform();

        // getResizedBitmap yields a bitmap about 330 pixels wide. It passes through
        // CircleTransform and is then stretched to 438 by 500 pixels times the app's resize
        // factor.
        Bitmap b = Bitmap.createScaledBitmap(circleTransform.transform(getResizedBitmap(f.getAbsolutePath())),
                (int)(438*mAppPublic.getResize()), (int)(500*mAppPublic.getResize()), true);
        if (img_avatar != null) {
            img_avatar.setImageBitmap(b);
        }
        // Android forbids network calls on the main thread, so UploadPic runs on its own thread.
        Thread uploadPicThread = new Thread() {
            @Override
            public void run() {
                UploadPic(f);
            }
        };
        uploadPicThread.start();
    }

    /**
     * For a 4000 by 3000 file, the loop halves the size to 500 by 375 with scale 8. The second
     * step then scales by 330/500 to about 330 by 248.
     */
    private Bitmap getResizedBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size into options; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        final int REQUIRED_SIZE = 660;
        int scale = 1;
        // Doubles the sample size until the width is 660 or less. Width and height are halved in
        // step so they match the sampled bitmap.
        while (true) {
            if (width <= REQUIRED_SIZE) {
                break;
            }
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options2);
        final int REQUIRED_SIZE2 = 330;
        float scale2 = 1;
        // Only images still wider than 330 are shrunk further; smaller ones are copied at scale 1.
        if (width > REQUIRED_SIZE2) {
            scale2 = (float)REQUIRED_SIZE2/(float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale2, scale2);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        else {
            Matrix matrix = new Matrix();
            matrix.postScale(scale2, scale2);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    private static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
        if (src != dst) {
            src.recycle();
        }
        return dst;
    }

    private void UploadPic(File img) {
        KLog.d(TAG,"file:" + img != null ? true : false);
        if (img != null) {
            HttpURLConnection httpURLConnection = null;
            try {
                // All actions post to the same API URL; the module and action fields select the
                // handler.
                URL url = new URL(mAppPublic.getApiUrl());
                httpURLConnection = (HttpURLConnection)url.openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("connection", "Keep-Alive");
                httpURLConnection.setRequestProperty("Charset", "utf-8");
                // Every part begins with "--" plus this boundary, and the body ends with it
                // followed by "--".
                String BOUNDARY = "******";
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);
                httpURLConnection.connect();
                //提交table的資料
                HashMap<String, String> hashmap = new HashMap<String, String>();
                hashmap.put("module", "resume");
                if (null != upload_api && !upload_api.equals("")) {
                    hashmap.put("action", upload_api);
                }
                else {
                    hashmap.put("action", "uploadPhoto");
                }
                hashmap.put("flag", "2");
                hashmap.put("mid", mAppPublic.getM_id());
                hashmap.put("chkKey", mAppPublic.getChkKey());
                hashmap.put("resume_id", resume_id);
                // Push fields are sent only when a push id is known.
                if (!mAppPublic.getPushId().equals("")) {
                    hashmap.put("push_id", mAppPublic.getPushId());
                    hashmap.put("push_type", mAppPublic.getPushType());
                }
                if (isFromTip) {
                    hashmap.put("form", "tip");
                }
                //寫入Table Data
                DataOutputStream dataOutputStream  = new DataOutputStream(httpURLConnection.getOutputStream());
                StringBuilder tableBody = new StringBuilder();
                // Each field becomes its own part: a boundary line, a Content-Disposition header
                // naming the field, a blank line, then the value.
                for (String key : hashmap.keySet()) {
                    tableBody.append("--" + BOUNDARY + "\r\n");
                    tableBody.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
                    tableBody.append("\r\n");
                    tableBody.append(hashmap.get(key) + "\r\n");
                }
                dataOutputStream.writeBytes(tableBody.toString());
                //寫入Table的圖片(檔頭)
                String photo_type = "";
                if (null != upload_api && !upload_api.equals("")) {
                    photo_type = "works";
                }
                else {
                    photo_type = "photo";
                }
                StringBuilder tableHead = new StringBuilder();
                tableHead.append("--" + BOUNDARY + "\r\n");
                // The file name is the current time in milliseconds plus ".jpg".
                tableHead.append("Content-Disposition: form-data; name=\""+photo_type+"\"; filename=\"" + new Date().getTime() + ".jpg" + "\"\r\n");
                tableHead.append("Content-Type: image/jpeg" + "\r\n");
                tableHead.append("\r\n");
                try {
                    dataOutputStream.writeBytes(tableHead.toString());
                    //寫入Table的圖片(檔案)
                    FileInputStream fileInputStream = new FileInputStream(img);
                    int length;
                    // Copies the file in 10 KB chunks, so the whole file is never held in memory.
                    byte[] buffer = new byte[1024*10];
                    while ((length = fileInputStream.read(buffer)) != -1) {
                        dataOutputStream.write(buffer, 0, length);
                    }
                    fileInputStream.close();
                    dataOutputStream.writeBytes("\r\n");
                }
                catch (IOException e) {
                    // The wrapped error is caught by the final catch below, which reports the
                    // failure. No further part is written.
                    throw new RuntimeException(e);
                }
                //寫入Table的圖片(檔尾)
                StringBuilder tableTail = new StringBuilder();
                // The closing boundary marks the end of the multipart body.
                tableTail.append("--" + BOUNDARY + "--" + "\r\n");
                dataOutputStream.writeBytes(tableTail.toString());
                //送出資料
                dataOutputStream.flush();
                dataOutputStream.close();
                //檢查Server回應狀態
                int response = httpURLConnection.getResponseCode();
                // Any status other than 200 disconnects and reports the failure. photo_path stays
                // unchanged.
                if (response == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    String line = "";
                    String json = "";
                    // Lines are joined without separators, which is enough for a JSON body.
                    while ((line = br.readLine()) != null) {
                        json += line;
                    }
                    try {
                        KLog.d(TAG,"json:" + json);
                        jsonObject2 = new JSONObject(json);
                        // optString gives an empty string when the key is missing.
                        photo_path = jsonObject2.optString("photo_path");
                        handlerUploadPic.sendEmptyMessage(0);
                        mAppPublic.pushIdBackChk();
                        // A case-sensitive substring test that is separate from the non-empty test
                        // above. The callback runs on the upload thread, not the handler's thread.
                        if (null != upload_api && upload_api.contains("Works")) {
                            mPhotoResult.onResult(jsonObject2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    br.close();
                    httpURLConnection.disconnect();
                }
                else {
                    httpURLConnection.disconnect();
                    handlerUploadPic.sendEmptyMessage(1);
                }
            } catch (FileNotFoundException e) {
                KLog.d(TAG,"e:" + e);
                e.printStackTrace();
                mAppPublic.showToast("請選擇其他方式 上傳照片");
            } catch (ProtocolException e) {
                e.printStackTrace();
                KLog.d(TAG,"e:" + e);
            } catch (MalformedURLException e) {
                KLog.d(TAG,"e:" + e);
                e.printStackTrace();
            } catch (IOException e) {
                KLog.d(TAG,"e:" + e);
                e.printStackTrace();
                handlerUploadPic.sendEmptyMessage(1);
            } catch (Exception e) {
                KLog.d(TAG,"e:" + e);
                handlerUploadPic.sendEmptyMessage(1);
            }
        }

    }

    /**
     * h is the target width. The picture is shrunk to it only when wider, then rotated per EXIF
     * and saved as a PNG in the cache. On success mediaFile points at that copy.
     */
    private Bitmap ScalePic(Bitmap originalbitmap, int h) {
        int rotatedDegrees;
        try {
            // A path with no readable EXIF, such as a Uri path that names no file, lands in the
            // catch and is treated as unrotated.
            ExifInterface ei = new ExifInterface(mediaFile.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedDegrees = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedDegrees = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedDegrees = 270;
                    break;

                default:
                    rotatedDegrees = 0;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotatedDegrees = 0;
        }
        Bitmap bitmapOrg = originalbitmap;
        if (bitmapOrg == null) {
            return null;
        }
        int newWidth = h;
        Bitmap resizedBitmap = null;
        File BGFile = null;
        FileOutputStream fos = null;
        try {
            if (bitmapOrg.getWidth() > newWidth) {
                // For a 1125-pixel-wide bitmap and h of 1080, the factor is 0.96, so the copy is
                // 1080 wide before rotation.
                float scaleWidth = ((float)newWidth)/bitmapOrg.getWidth();
                Matrix matrix = new Matrix();
                matrix.setScale(scaleWidth, scaleWidth);
                // The rotation is applied after scaling, so a 90 or 270 degree turn swaps the
                // copy's width and height.
                matrix.postRotate(rotatedDegrees);
                try {
                    resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,  bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, false);
                    File storageDir = mAppPublic.getCacheDir();
                    // A fixed name, so each call overwrites the previous copy in the cache
                    // directory.
                    BGFile = new File(storageDir, "dd0.png");
                    fos = new FileOutputStream(BGFile);
                    // PNG is lossless, so the quality value of 0 has no effect.
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0, fos); //儲存為一個輸出流
                    resizedBitmap.recycle();
                    mediaFile = BGFile;
                    // Returns the unrotated original; callers only use the result to check for
                    // null.
                    return originalbitmap;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            else {
                // Already narrow enough: the copy keeps its size and is only rotated.
                Matrix matrix = new Matrix();
                matrix.setScale(1, 1);
                matrix.postRotate(rotatedDegrees);
                try {
                    resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,  bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, false);
                    File storageDir = mAppPublic.getCacheDir();
                    BGFile = new File(storageDir, "dd0.png");
                    fos = new FileOutputStream(BGFile);
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0, fos); //儲存為一個輸出流
                    resizedBitmap.recycle();
                    mediaFile = BGFile;
                    return originalbitmap;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // ignored, the original bitmap is returned
        }
        return originalbitmap;
    }

    /**
     * Static, so it is shared by every instance. It holds the camera's target file and, after
     * ScalePic, the file to upload.
     */
    private static File mediaFile;
    private static File getOutputMediaFile(int type) {
        // A subfolder of the shared public Pictures directory, created on first use.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bank518CameraApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // Returns null when the folder cannot be created.
                return null;
            }
        }
        // Names have one-second resolution, so two captures in the same second share a file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Any type other than 1 returns the previous mediaFile unchanged.
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    private void openCamera() {
        // Without camera permission nothing is launched, so no result or upload follows.
        if (mAppPublic.isHasCameraPerssion()) {
            try {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority is the package name plus ".fileprovider"; it has to match the
                // FileProvider declared for the app.
                fileUri = FileProvider.getUriForFile(mAppPublic, mAppPublic.getApplicationContext().getPackageName() + ".fileprovider", getOutputMediaFile(1));
                i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Every activity that can handle the capture intent gets read and write access to
                // the Uri, so whichever camera app the user picks can write the photo into it.
                List<ResolveInfo> resInfoList = mAppPublic.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mAppPublic.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                mAppPublic.startActivityForResult(i, CAMERA);
                // Only a hint for the runtime to collect garbage before the camera app takes
                // memory.
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openAlbum() {
        if (mAppPublic.isHasSTORAGEPerssion()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            mAppPublic.startActivityForResult(intent, PHOTO);
        }
    }
}
