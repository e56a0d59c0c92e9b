/*
 * Holds the online inquiry edit screen's views: a header, a notification setting block with its
 * click area and close control, a text ad view, the message list, and read and delete buttons with
 * a mask view. Both inflate methods build the layout and pass its root to the private constructor,
 * which looks up every field once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import adviewmodel.TextAdView;
import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/activity_online_inquiry_edit.xml: its root and the views OnlineInquiryEditActivity reads. */
public final class ActivityOnlineInquiryEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final View notificationSettingLayout;
    public final View onlineInquirySystemNotificationSettingClickView;
    public final View btnClose;
    /**
     * Typed as the app's TextAdView, so the element under adView must be that class or a subclass,
     * or construction throws ClassCastException.
     */
    public final TextAdView adView;
    /**
     * The list is an XRecyclerView, so the layout must declare that library class under this id.
     */
    public final XRecyclerView recyclerView;
    public final Button btnRead;
    public final Button btnDelete;
    /**
     * Typed as plain View, so only View methods such as visibility or click handling are available
     * without a cast.
     */
    public final View btnEnableMask;

    /**
     * Each lookup searches the root's subtree once; a missing id leaves that field null for the
     * binding's whole life.
     */
    private ActivityOnlineInquiryEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.notificationSettingLayout = rootView.findViewById(R.id.notificationSettingLayout);
        this.onlineInquirySystemNotificationSettingClickView = rootView.findViewById(R.id.onlineInquirySystemNotificationSettingClickView);
        this.btnClose = rootView.findViewById(R.id.btnClose);
        this.adView = rootView.findViewById(R.id.adView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.btnRead = rootView.findViewById(R.id.btnRead);
        this.btnDelete = rootView.findViewById(R.id.btnDelete);
        this.btnEnableMask = rootView.findViewById(R.id.btnEnableMask);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOnlineInquiryEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation, and the view is attached
     * afterwards, only when attachToParent is true; a null parent with true throws a
     * NullPointerException.
     */
    public static ActivityOnlineInquiryEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_online_inquiry_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new ActivityOnlineInquiryEditBinding((LinearLayout) root);
    }
}
