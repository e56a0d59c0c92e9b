package app.main.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.inquiry.ui.OnlineInquiryFragment;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.UnReadCount;
import tw.com.ixralor.view.main.MainActivity;

/**
 * 未讀數變化時更新未讀數用
 */
public final class UnreadBadgeObserver<T> implements Observer {
    public final TextView onlineInquiryText;
    public final MainActivity mainActivity;
    public final TextView notificationText;

    /**
     * Holds the two badge views and the activity whose count helpers update them.
     */
    public UnreadBadgeObserver(MainActivity mainActivity, TextView onlineInquiryText, TextView notificationText) {
        super();
        this.mainActivity = mainActivity;
        this.onlineInquiryText = onlineInquiryText;
        this.notificationText = notificationText;
    }

    @Override
    public void onChanged(Object o) {
        // Both branches refresh the talk badge and the combined letter/visit badge the same way.
        // Only a logged-in state also refreshes the inquiry list.
        UnReadCount it = (UnReadCount) o;
        if (it.isLogin()) {
            // 旗標 2：第二個數量採用預設值
            MainActivity.updateCountText(mainActivity, onlineInquiryText, it.getTalkUnreadNum(), 0);
            MainActivity.updateCountText(mainActivity, notificationText, it.getLetterUnreadNum(), it.getVisitUnreadNum());
            Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // With no fragment in the container, the "Null" placeholder falls through to the
            // default case.
            String currentFragment = fragment != null ? fragment.getClass().getSimpleName() : "Null";
            // The match is on the simple class name, so renaming OnlineInquiryFragment silently
            // stops this refresh.
            switch (currentFragment) {
                case "OnlineInquiryFragment":
                    OnlineInquiryFragment.InstanceHolder.INSTANCE.getInstance().getInquiryViewModel().refreshInquiry();
                    break;
                default:
                    break;
            }
        } else {
            MainActivity.updateCountText(mainActivity, onlineInquiryText, it.getTalkUnreadNum(), 0);
            MainActivity.updateCountText(mainActivity, notificationText, it.getLetterUnreadNum(), it.getVisitUnreadNum());
        }
    }
}
