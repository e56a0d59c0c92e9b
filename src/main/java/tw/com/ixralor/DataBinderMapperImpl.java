/*
 * Maps a layout resource id and its inflated root view to the generated binding class for three
 * notification-detail layouts, and maps binding tags back to layout ids. Layout ids are first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into local codes 1 to 3, which drive the switch in
 * getDataBinder. The view's tag must then match "layout/<name>_0" before a binding is built.
 * collectDependencies gives the data binding framework one more mapper to consult.
 */
package tw.com.ixralor;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityNotificationDetailBinding;
import bindings.ItemNotificationDetailImgBinding;
import bindings.ItemNotificationDetailTextBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 1;
    private static final int LAYOUT_ITEMNOTIFICATIONDETAILIMG = 2;
    private static final int LAYOUT_ITEMNOTIFICATIONDETAILTEXT = 3;
    /**
     * Keys are R.layout ids and values are the local codes. SparseIntArray.get returns 0 for an
     * unknown key, which is why the codes start at 1 and callers test for a value above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_detail_img, LAYOUT_ITEMNOTIFICATIONDETAILIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_detail_text, LAYOUT_ITEMNOTIFICATIONDETAILTEXT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an R.layout id that is not one of the three gives 0, skips the block, and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The binding constructor is chosen by the tag. A tag that names another layout
            // variant raises IllegalArgumentException, and the message includes the tag that was
            // received.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
                    if("layout/activity_notification_detail_0".equals(tag)) {
                        return new ActivityNotificationDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFICATIONDETAILIMG: {
                    if("layout/item_notification_detail_img_0".equals(tag)) {
                        return new ItemNotificationDetailImgBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_detail_img is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFICATIONDETAILTEXT: {
                    if("layout/item_notification_detail_text_0".equals(tag)) {
                        return new ItemNotificationDetailTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_detail_text is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view to inspect, so it returns null at once. Otherwise a
        // known layout still needs a tag on views[0], and the method ends with null whether or not
        // that tag is present.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tags the three layouts carry, "layout/<name>_0"; any other is not ours.
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // The null check comes first, so a null tag returns 0 without resolving any resource
            // names. Each key is turned back into its entry name, e.g.
            // R.layout.item_notification_detail_text gives
            // "layout/item_notification_detail_text_0".
            if (tag != null && tag.equals("layout/" + FindJobApplication.getAppContext().getResources().getResourceEntryName(layoutId) + "_0")) {
                return layoutId;
            }
        }
        // 0 means no layout of this mapper matches the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This mapper names no BR ids, so every id maps to null.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters library's mapper is listed so the framework can also resolve layouts
        // that library provides.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
