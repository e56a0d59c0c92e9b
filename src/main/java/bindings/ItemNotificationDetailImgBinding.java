/*
 * Wraps one image row of the notification content list in a ViewDataBinding with no variables and
 * no observed fields. ivImage is set directly by the code holding the binding, and the binding
 * itself never schedules or runs any work.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.ixralor.R;

/** Data binding of layout/item_notification_detail_img.xml: one img row of a notification's content. */
public class ItemNotificationDetailImgBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public ItemNotificationDetailImgBinding(View root) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super((Object) null, root, 0);
        this.ivImage = root.findViewById(R.id.ivImage);
        root.setTag(null);
        setRootTag(root);
    }

    public static ItemNotificationDetailImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_detail_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemNotificationDetailImgBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable is refused, so setting one through the generic data binding API has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
