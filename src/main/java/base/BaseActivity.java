package base;

import androidx.appcompat.app.AppCompatActivity;

import toast.ToastHolder;

/**
 * The plain base screen of the older resume-centre pages (and WhereSetActivityTmp): an AppCompat
 * activity; the pages call nothing of their own on it.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onDestroy() {
        ToastHolder.release(this);
        super.onDestroy();
    }
}
