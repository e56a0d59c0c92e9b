/*
 * Covers the headshot page along two paths, both using the shared stub server's record for member
 * 1001. Each test sets that record first, so the page starts with or without a photo. The upload
 * test goes from the edit home to the headshot page, then to an album pick and the cropper,
 * feeding each captured intent's result back by hand. It finally returns the page's result to the
 * edit home so the first row shows the new URL. The delete test opens the page directly with an
 * existing URL, confirms the delete and reads the result set on back. Native graphics mode makes
 * the PNG written for the album a real encoded image.
 */
package tw.com.ixralor.view.resumeBear.headshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import headshot.HeadShotAction;
import normal.HeadshotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import perfect.PerfectHeadshotFragment;
import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.ImageCropperManagerActivity;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity;

/** The edit home's headshot row opens the page; an album photo, cropped, is uploaded and shows on the edit home; a confirmed delete clears it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadshotActivityTest {
    /**
     * Waits through InquiryMember.await and then asserts, so a condition that is still false after
     * the wait fails the test at this point.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        InquiryMember.await(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Lays the rows out with a tall 4000-pixel height and reads the summary of the first row. That
     * row is the headshot row, the one the upload test clicks to open the page.
     */
    private static String headshotSummary(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.textEditHomeSummary)).getText().toString();
    }

    @Test
    public void uploadsACroppedAlbumPhoto() throws Exception {
        InquiryMember.signIn();
        // The store's member map is changed in place. The server sees the empty photo URL, and the
        // test can later read the URL the upload writes into the same map.
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        member.put("photo_url", "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEditHomeActivity.class).putExtra("resumeId", "1");
        ResumeEditHomeActivity home = Robolectric.buildActivity(ResumeEditHomeActivity.class, open).setup().get();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // With no photo, the headshot row's summary is empty.
        assertEquals("", headshotSummary(rows));
        assertTrue(rows.getChildAt(0).performClick());
        // The edit home starts the headshot page for a result. This intent is reused to build the
        // page and later to deliver the page's result back to the edit home.
        Intent headshotIntent = shadowOf(home).getNextStartedActivityForResult().intent;

        // No photo yet: the perfect frame with its tips; the sheet offers no delete.
        HeadshotActivity activity = Robolectric.buildActivity(HeadshotActivity.class, headshotIntent).setup().get();
        // The page picks its fragment after loading, so the test waits for the perfect-frame
        // fragment that having no photo leads to.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHeadshot) instanceof PerfectHeadshotFragment);
        assertTrue(((TextView) activity.findViewById(R.id.tvHeadshotTips)).getText().toString().contains("背景單純"));
        assertTrue(activity.findViewById(R.id.btnHeadshotUpload).performClick());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The bottom sheet is the latest dialog. With no photo, its delete row is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.llcBottomSheetPhotoUploadDelete).getVisibility());
        assertTrue(sheet.findViewById(R.id.llcBottomSheetPhotoUploadAlbum).performClick());

        // The album hands back a photo; the cropper cuts it; its file is uploaded.
        File picture = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 120 by 80 ARGB bitmap is written as a PNG into the cache directory and
            // serves as the album's photo.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answering the album request with the file's Uri makes the page start the cropper, whose
        // intent is taken next.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The cropper is built as a separate activity from the captured intent, so its result has
        // to be copied back by hand.
        ImageCropperManagerActivity cropper = Robolectric.buildActivity(ImageCropperManagerActivity.class, cropIntent).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(cropper.findViewById(R.id.tvImageCropperSave).performClick());
        // The cropper's own result intent is handed to the headshot page as the answer to its crop
        // request, and the upload follows from that.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        waitFor(activity::isFinishing);
        // The upload has written a new URL into the shared member map, and that URL must not be
        // empty.
        String url = (String) member.get("photo_url");
        assertFalse(url.isEmpty());
        Intent result = shadowOf(activity).getResultIntent();
        // The page returns that same URL in resumePhotoUrl.
        assertEquals(url, result.getStringExtra("resumePhotoUrl"));
        // The edit home gets the result on its original request intent. Its row summary is polled,
        // because the refresh may be posted rather than immediate.
        shadowOf(home).receiveResult(headshotIntent, Activity.RESULT_OK, result);
        waitFor(() -> headshotSummary(rows).equals(url));
    }

    @Test
    public void deletesThePhotoOnConfirmAndReportsTheDelete() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> member = StubServer.shared().store.find("members", "m_id", "1001");
        // Setting a URL first makes the page open with the ordinary headshot fragment instead of
        // the perfect frame.
        member.put("photo_url", "https://img.example/1001/old.jpg");
        // The page is built from a class name and resumeId alone, without going through the edit
        // home.
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), HeadshotActivity.class.getName()).putExtra("resumeId", "1");
        HeadshotActivity activity = Robolectric.buildActivity(HeadshotActivity.class, open).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHeadshot) instanceof HeadshotFragment);

        assertTrue(activity.findViewById(R.id.btnHeadshotUpload).performClick());
        // With a photo present, the delete row is shown. It opens a confirmation alert, whose
        // positive button confirms the delete.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llcBottomSheetPhotoUploadDelete).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete counts as done once the server's member record holds an empty photo URL.
        waitFor(() -> "".equals(member.get("photo_url")));

        activity.onBackPressed();
        // Back sets the result: the DELETE action type and an empty photo URL. The value -1 is
        // only the default, used if the extra is missing.
        assertEquals(HeadShotAction.DELETE.getType(), shadowOf(activity).getResultIntent().getIntExtra("headShotAction", -1));
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("resumePhotoUrl"));
    }
}
