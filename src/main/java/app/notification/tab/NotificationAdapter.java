/*
 * Renders the visit-notification list from NotificationRows, where each position is either a time
 * header (NotificationTime) or a company visit (NotificationItem). getItemViewType maps the row's
 * type to a view type. onCreateViewHolder inflates the matching layout into a TimeViewHolder or
 * VisiteViewHolder, and onBindViewHolder casts the row's item according to the holder's class.
 * Visit rows are styled by their read flag, and each row's click is wrapped in an
 * ItemClickListener that forwards to itemClickListener. That field is read at bind time, so a
 * listener set later reaches only rows bound after it.
 */
package app.notification.tab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.notification.allmail.TimeViewHolder;
import app.util.IntentFactory;
import notification.list.NotificationRows;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.model.data.responseData.NotificationTime;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final NotificationRows listData;
    /**
     * Left null, taps on visit rows do nothing, since ItemClickListener checks for null.
     */
    public OnItemClickListener itemClickListener;

    public NotificationAdapter(NotificationRows allListData) {
        listData = allListData;
    }

    // Row type 1 is shown as view type 2, row type 0 as view type 0
    @Override
    public int getItemViewType(int paramInt) {
        try {
            paramInt = listData.getViewType(paramInt);
            if (paramInt != 1) {
                if (paramInt == 0){
                    return 0;
                }

                // Any row type other than 0 or 1 ends here, for example 3, and the catch rethrows
                // it unchecked, failing the layout pass.
                throw new Exception("Can't find viewType");
            }

            return 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Generic rethrow: the unchecked cast lets a checked Exception leave a method that declares
     * none, and the RuntimeException return type only lets callers write throw in front of it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramParent, int paramInt) {
        LayoutInflater layoutInflater = LayoutInflater.from(paramParent.getContext());
        // View type 0 gets the time layout; every other value, including 2, gets the visit layout.
        if (paramInt == 0) {
            View view2 = layoutInflater.inflate(R.layout.notification_tabfragment_time_item, paramParent, false);
            return new TimeViewHolder(view2);
        }
        View view1 = layoutInflater.inflate(R.layout.notification_tabfragment_visite_item, paramParent, false);
        return new VisiteViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class, not the row type, picks the branch, so these casts hold only while
        // getItemViewType and the rows agree on each position.
        if (viewHolder instanceof TimeViewHolder) {
            NotificationTime notificationTime = (NotificationTime)listData.getItem(position);
            View itemView = viewHolder.itemView;
            TextView textView = itemView.findViewById(ViewIds.lastTimeText);
            textView.setText(notificationTime.getTitle());
            return;
        }
        if (viewHolder instanceof VisiteViewHolder) {
            NotificationItem notificationItem = (NotificationItem)listData.getItem(position);
            // Captured now, so the click handler built below keeps the listener that was set when
            // this row was bound.
            OnItemClickListener onItemClickListener = itemClickListener;
            View itemView = viewHolder.itemView;
            TextView textView = itemView.findViewById(ViewIds.companyClipNameText);
            textView.setText(notificationItem.getCompanyName());

            itemView = viewHolder.itemView;
            textView = itemView.findViewById(ViewIds.lastTimeText);
            textView.setText(notificationItem.getTime());

            Context context;
            // Both branches set the label, background, both icon tints, title and content colour,
            // because a recycled holder still carries the previous row's styling.
            if (notificationItem.isRead()) {
                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.readLabel);
                textView.setVisibility(View.VISIBLE);

                itemView = viewHolder.itemView;
                ConstraintLayout root = itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(viewHolder.itemView, "itemView", R.color.colorNotificationItemReadBg, root);

                itemView = viewHolder.itemView;
                ImageView mainIcon = itemView.findViewById(ViewIds.mainIcon);
                mainIcon.setColorFilter(IntentFactory.getColor(viewHolder.itemView, "itemView", R.color.colorNotificationIconReadTint), PorterDuff.Mode.SRC_IN);

                itemView = viewHolder.itemView;
                ImageView iconBackground = itemView.findViewById(ViewIds.iconBackground);
                iconBackground.setColorFilter(IntentFactory.getColor(viewHolder.itemView, "itemView", R.color.colorNotificationIconBgReadTint), PorterDuff.Mode.SRC_IN);

                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.companyClipNameText);
                IntentFactory.applyColor(viewHolder.itemView, "itemView", R.color.colorNotificationTitleReadText, textView);

                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.seenText);
                View itemView2 = viewHolder.itemView;
                context = itemView2.getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorNotificationContentReadText));
            } else {
                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.readLabel);
                // INVISIBLE rather than GONE keeps the label's space, so the row layout matches
                // the read state's.
                textView.setVisibility(View.INVISIBLE);

                itemView = viewHolder.itemView;
                ConstraintLayout root = itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(viewHolder.itemView, "itemView", R.color.colorNotificationItemUnReadBg, root);

                itemView = viewHolder.itemView;
                ImageView mainIcon = itemView.findViewById(ViewIds.mainIcon);
                mainIcon.setColorFilter(IntentFactory.getColor(viewHolder.itemView, "itemView", R.color.colorNotificationIconUnReadTint), PorterDuff.Mode.SRC_IN);

                itemView = viewHolder.itemView;
                ImageView iconBackground = itemView.findViewById(ViewIds.iconBackground);
                iconBackground.setColorFilter(IntentFactory.getColor(viewHolder.itemView, "itemView", R.color.colorNotificationIconBgUnReadTint), PorterDuff.Mode.SRC_IN);

                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.companyClipNameText);
                IntentFactory.applyColor(viewHolder.itemView, "itemView", R.color.colorNotificationTitleUnReadText, textView);

                itemView = viewHolder.itemView;
                textView = itemView.findViewById(ViewIds.seenText);
                View itemView2 = viewHolder.itemView;
                context = itemView2.getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorNotificationContentUnReadText));
            }
            // Each bind installs a fresh handler, replacing the one left from the holder's
            // previous row.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(onItemClickListener, notificationItem));
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from NotificationRows, headers and visit rows together.
        return listData.getCount();
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationItem paramNotificationItem);
    }
}
