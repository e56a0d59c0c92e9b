/*
 * Keeps the notification detail page's title and date in step with the view model's
 * notificationContent LiveData. setViewModel, invalidateAll and a change of the watched LiveData
 * each set dirty and lead to a rebind. executeBindings then clears dirty, re-registers the current
 * LiveData as local field 0 and copies its title and date into the two TextViews. The dirty flag
 * is only read and written under the binding's lock.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import notificationviewmodel.NotificationDetailViewModel;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetNotificationContentResponse;
import tw.com.ixralor.utils.customView.CustomHeader;

/**
 * Data binding of layout/activity_notification_detail.xml: the header, the content list, and the
 * title and date bound to viewModel.notificationContent (watched while a lifecycle owner is set).
 */
public class ActivityNotificationDetailBinding extends ViewDataBinding {
    public final CustomHeader header;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;
    public final TextView tvDate;
    @Nullable
    private NotificationDetailViewModel mViewModel;
    private boolean dirty = true;

    public ActivityNotificationDetailBinding(View root) {
        // The 1 reserves one observed local field: the slot 0 that executeBindings uses for the
        // LiveData.
        super((Object) null, root, 1);
        this.header = root.findViewById(R.id.header);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // The header (custom_header.xml) has a tvTitle of its own: the page's is found by its binding tag.
        this.tvTitle = root.findViewWithTag("binding_1");
        this.tvDate = root.findViewById(R.id.tvDate);
        // The root's tag is cleared and then used to hold this binding, so the binding can be
        // found from the view again.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
        // The view is inflated against parent only for its layout params and is attached here, so
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityNotificationDetailBinding(root);
    }

    @Nullable
    public NotificationDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable NotificationDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked. A null variable fails instanceof and returns false, which
        // leaves the current view model in place.
        if (variable instanceof NotificationDetailViewModel) {
            setViewModel((NotificationDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the notificationContent LiveData; returning true tells the framework that a
        // rebind is needed.
        if (localFieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing dirty before reading lets a change that arrives during this pass mark the
            // binding again rather than be lost.
            dirty = false;
        }
        LiveData<GetNotificationContentResponse> content = mViewModel != null ? mViewModel.getNotificationContent() : null;
        // Registers the current LiveData in slot 0, replacing any earlier one, or drops the watch
        // when there is no view model.
        updateLiveDataRegistration(0, content);
        GetNotificationContentResponse value = content != null ? content.getValue() : null;
        // A reply without data (an id the server doesn't know) leaves both empty.
        tvTitle.setText(value != null && value.getData() != null ? value.getData().getTitle() : null);
        tvDate.setText(value != null && value.getData() != null ? value.getData().getDate() : null);
    }
}
