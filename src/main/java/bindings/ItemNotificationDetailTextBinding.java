/*
 * Wraps one text row of the notification content list. The binding holds only tvContent, declares
 * no variables or observed fields and reports no pending bindings, so the row's text is set on
 * tvContent directly by whoever holds the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.ixralor.R;

/** Data binding of layout/item_notification_detail_text.xml: one text row of a notification's content. */
public class ItemNotificationDetailTextBinding extends ViewDataBinding {
    public final TextView tvContent;

    public ItemNotificationDetailTextBinding(View root) {
        super((Object) null, root, 0);
        this.tvContent = root.findViewById(R.id.tvContent);
        // The root's tag is cleared and then set to this binding, so it can be found again from
        // the row's view.
        root.setTag(null);
        setRootTag(root);
    }

    public static ItemNotificationDetailTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_detail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemNotificationDetailTextBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Always false, so executePendingBindings has nothing to run for this row.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
