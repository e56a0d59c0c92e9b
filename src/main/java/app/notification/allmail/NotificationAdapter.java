/*
 * Feeds a RecyclerView from a NotificationRows source that mixes three row kinds: time headers,
 * mail notifications and visit notifications. getItemViewType maps each position's source type to
 * a layout type. onCreateViewHolder inflates the matching layout into a TimeViewHolder,
 * MailViewHolder or VisitViewHolder, and onBindViewHolder fills that holder from getItem at the
 * same position. Mail and visit rows are styled by their read flag and get a click listener that
 * carries the row's item to the shared clickListener. Count, type and content all come from the
 * one source, so they must agree for every position.
 */
package app.notification.allmail;

import androidx.core.content.ContextCompat;
import timber.log.Timber;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import notification.list.NotificationRows;
import app.util.IntentFactory;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * Holders are typed as the base ViewHolder because one adapter serves three row classes;
 * onBindViewHolder tells them apart with instanceof.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied: every count, type and item lookup reads it live, so after its
     * rows change the list must be told through RecyclerView's notify calls before rows redraw.
     */
    public final NotificationRows dataSource;
    /**
     * May stay null, in which case rows bound then get listeners that ignore clicks. Each bind
     * copies the current value into the row's listener, so replacing it later only reaches rows
     * bound afterwards.
     */
    public OnNotificationClickListener clickListener;

    public NotificationAdapter(NotificationRows dataSource) {
        super();
        this.dataSource = dataSource;
    }


    /**
     * Branches on the holder's class, which onCreateViewHolder chose from getItemViewType, and
     * casts getItem(position) to the matching model. If the source's item and type disagree for a
     * position, the cast fails with ClassCastException. Holders are recycled, so every branch sets
     * again each view it styles.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
            // Time headers show only their title, in the lastTimeText view.
            Object item = dataSource.getItem(position);
            NotificationTime notificationTime = (NotificationTime) item;
            TextView lastTimeTxt = timeViewHolder.itemView.findViewById(ViewIds.lastTimeText);
            lastTimeTxt.setText(notificationTime.getTitle());
        } else if (viewHolder instanceof MailViewHolder) {
            MailViewHolder mailViewHolder = (MailViewHolder) viewHolder;
            Object item = dataSource.getItem(position);
            NotificationItem notificationItem = (NotificationItem) item;
            OnNotificationClickListener clickListener = this.clickListener;
            TextView companyNameTxt = mailViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
            companyNameTxt.setText(notificationItem.getCompanyName());
            TextView occupationTxt = mailViewHolder.itemView.findViewById(ViewIds.occupationText);
            occupationTxt.setText(notificationItem.getJobName());
            TextView inviteLabelTxt = mailViewHolder.itemView.findViewById(ViewIds.inviteLabel);
            inviteLabelTxt.setText(notificationItem.getSubTitle());
            TextView lastTimeTxt = mailViewHolder.itemView.findViewById(ViewIds.lastTimeText);
            lastTimeTxt.setText(notificationItem.getTime());
            // Debug log of the bound time; with an empty argument array Timber prints the text as
            // is, without formatting it.
            StringBuilder sb = new StringBuilder();
            sb.append("Main date ");
            sb.append(notificationItem.getTime());
            Timber.d(sb.toString(), new Object[0]);
            // Replaces any listener left from the holder's previous row; a mail row's click goes
            // to onDetailClick with this item.
            mailViewHolder.itemView.setOnClickListener(new MailItemClickListener(clickListener, notificationItem));
            // Both branches touch the same six views (read label visibility, root background, both
            // icon tints, title colour and content colour), so a recycled holder never keeps the
            // look of the other state.
            if (notificationItem.isRead()) {
                View readLabel = mailViewHolder.itemView.findViewById(ViewIds.readLabel);
                readLabel.setVisibility(View.VISIBLE);
                View rootLayout = mailViewHolder.itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationItemReadBg, ((ConstraintLayout) rootLayout));
                // Icon tints use SRC_IN, so each icon keeps its shape but is drawn entirely in the
                // tint colour.
                View mainIcon = mailViewHolder.itemView.findViewById(ViewIds.mainIcon);
                ((ImageView) mainIcon).setColorFilter(IntentFactory.getColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationIconReadTint), PorterDuff.Mode.SRC_IN);
                View iconBackground = mailViewHolder.itemView.findViewById(ViewIds.iconBackground);
                ((ImageView) iconBackground).setColorFilter(IntentFactory.getColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationIconBgReadTint), PorterDuff.Mode.SRC_IN);
                View companyClipName = mailViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
                TextView companyClipNameTxt = (TextView) companyClipName;
                IntentFactory.applyColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationTitleReadText, companyClipNameTxt);
                View invite = mailViewHolder.itemView.findViewById(ViewIds.inviteLabel);
                TextView contentTxt = (TextView) invite;
                View itemView = mailViewHolder.itemView;
                Context context = itemView.getContext();
                int colorRes = R.color.colorNotificationContentReadText;
                // Here the content line is the invite label; its colour is resolved against the
                // row's context with ContextCompat instead of the IntentFactory helper.
                contentTxt.setTextColor(ContextCompat.getColor(context, colorRes));
            } else {
                View readLabel = mailViewHolder.itemView.findViewById(ViewIds.readLabel);
                // INVISIBLE, not GONE, so the label still holds its space and the row layout does
                // not shift between read and unread.
                readLabel.setVisibility(View.INVISIBLE);
                View rootLayout = mailViewHolder.itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationItemUnReadBg, ((ConstraintLayout) rootLayout));
                View mainIcon = mailViewHolder.itemView.findViewById(ViewIds.mainIcon);
                ((ImageView) mainIcon).setColorFilter(IntentFactory.getColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationIconUnReadTint), PorterDuff.Mode.SRC_IN);
                View iconBackground = mailViewHolder.itemView.findViewById(ViewIds.iconBackground);
                ((ImageView) iconBackground).setColorFilter(IntentFactory.getColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationIconBgUnReadTint), PorterDuff.Mode.SRC_IN);
                View companyClipName = mailViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
                TextView companyClipNameTxt = (TextView) companyClipName;
                IntentFactory.applyColor(mailViewHolder.itemView, "itemView", R.color.colorNotificationTitleUnReadText, companyClipNameTxt);
                View invite = mailViewHolder.itemView.findViewById(ViewIds.inviteLabel);
                TextView contentTxt = (TextView) invite;
                View itemView = mailViewHolder.itemView;
                int colorRes = R.color.colorNotificationContentUnReadText;
                Context context = itemView.getContext();
                int color = ContextCompat.getColor(context, colorRes);
                contentTxt.setTextColor(color);
            }
        } else if (viewHolder instanceof VisitViewHolder) {
            VisitViewHolder visitViewHolder = (VisitViewHolder) viewHolder;
            Object item = dataSource.getItem(position);
            NotificationItem notificationItem = (NotificationItem) item;
            OnNotificationClickListener clickListener = this.clickListener;
            TextView companyNameTxt = visitViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
            companyNameTxt.setText(notificationItem.getCompanyName());
            TextView lastTimeTxt = visitViewHolder.itemView.findViewById(ViewIds.lastTimeText);
            lastTimeTxt.setText(notificationItem.getTime());
            if (notificationItem.isRead()) {
                View readLabel = visitViewHolder.itemView.findViewById(ViewIds.readLabel);
                readLabel.setVisibility(View.VISIBLE);
                View rootLayout = visitViewHolder.itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationItemReadBg, ((ConstraintLayout) rootLayout));
                View mainIcon = visitViewHolder.itemView.findViewById(ViewIds.mainIcon);
                ((ImageView) mainIcon).setColorFilter(IntentFactory.getColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationIconReadTint), PorterDuff.Mode.SRC_IN);
                View iconBackground = visitViewHolder.itemView.findViewById(ViewIds.iconBackground);
                ((ImageView) iconBackground).setColorFilter(IntentFactory.getColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationIconBgReadTint), PorterDuff.Mode.SRC_IN);
                View companyClipName = visitViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
                TextView companyClipNameTxt = (TextView) companyClipName;
                IntentFactory.applyColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationTitleReadText, companyClipNameTxt);
                View seen = visitViewHolder.itemView.findViewById(ViewIds.seenText);
                TextView contentTxt = (TextView) seen;
                View itemView = visitViewHolder.itemView;
                Context context = itemView.getContext();
                int colorRes = R.color.colorNotificationContentReadText;
                contentTxt.setTextColor(ContextCompat.getColor(context, colorRes));
            } else {
                View readLabel = visitViewHolder.itemView.findViewById(ViewIds.readLabel);
                readLabel.setVisibility(View.INVISIBLE);
                View rootLayout = visitViewHolder.itemView.findViewById(ViewIds.root);
                IntentFactory.applyColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationItemUnReadBg, ((ConstraintLayout) rootLayout));
                View mainIcon = visitViewHolder.itemView.findViewById(ViewIds.mainIcon);
                ((ImageView) mainIcon).setColorFilter(IntentFactory.getColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationIconUnReadTint), PorterDuff.Mode.SRC_IN);
                View iconBackground = visitViewHolder.itemView.findViewById(ViewIds.iconBackground);
                ((ImageView) iconBackground).setColorFilter(IntentFactory.getColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationIconBgUnReadTint), PorterDuff.Mode.SRC_IN);
                View companyClipName = visitViewHolder.itemView.findViewById(ViewIds.companyClipNameText);
                TextView companyClipNameTxt = (TextView) companyClipName;
                IntentFactory.applyColor(visitViewHolder.itemView, "itemView", R.color.colorNotificationTitleUnReadText, companyClipNameTxt);
                View seen = visitViewHolder.itemView.findViewById(ViewIds.seenText);
                TextView contentTxt = (TextView) seen;
                View itemView = visitViewHolder.itemView;
                int colorRes = R.color.colorNotificationContentUnReadText;
                Context context = itemView.getContext();
                int color = ContextCompat.getColor(context, colorRes);
                contentTxt.setTextColor(color);
            }
            // Set after styling; visit rows report clicks to onItemClick, while mail rows report
            // to onDetailClick.
            visitViewHolder.itemView.setOnClickListener(new VisitItemClickListener(clickListener, notificationItem));
        }
    }

    /**
     * Expects the layout type from getItemViewType: 0 gives a time header, 2 a visit row, and any
     * other value, including 1, a mail row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflateParent = parent;
        // False because RecyclerView attaches the holder's view itself; the parent is still passed
        // so that the layout's own size parameters are applied.
        boolean attachToRoot = false;
        LayoutInflater layoutInflater = LayoutInflater.from(inflateParent.getContext());
        // Logs the parent's current width each time a holder is created, for debugging.
        String prefix = "parent ";

        StringBuilder builder = IntentFactory.newStringBuilder(prefix);
        int width = parent.getWidth();
        builder.append(width);
        Object[] args = new Object[0];
        Timber.d(builder.toString(), args);
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.notification_tabfragment_time_item, parent, attachToRoot);
            return new TimeViewHolder(view);
        } else if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.notification_tabfragment_visite_item, parent, attachToRoot);
            return new VisitViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.notification_tabfragment_mail_item, parent, attachToRoot);
            return new MailViewHolder(view);
        }
    }

    /**
     * Every position below this count must be valid for both getItem and getViewType on the
     * source.
     */
    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    /**
     * Throws if the source's type lookup fails or returns anything other than 0, 1 or 2, and the
     * exception escapes unchecked even when it is a checked one. Example: a position with source
     * type 2 returns 1, which falls into onCreateViewHolder's else branch and becomes a mail row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Source type 1 is shown as a visit row (2), source type 2 as a mail row (1).
        int rowType;
        try {
            rowType = dataSource.getViewType(position);
        } catch (Exception e) {
            // Rethrows the same exception object without wrapping it, so callers see the source's
            // own exception type and stack.
            throw NotificationAdapter.<RuntimeException>sneakyThrow(e);
        }
        switch(rowType) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 2;
                break;
            case 2:
                viewType = 1;
                break;
            default:
                // Any unknown source type, such as 3 or -1, ends here instead of falling back to
                // some layout.
                Throwable error = new Exception("Can't find viewType");
                throw NotificationAdapter.<RuntimeException>sneakyThrow(error);
        }

        return viewType;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at runtime and the
        // compiler treats the throw as unchecked. The RuntimeException return type is never
        // produced; it only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Implemented by whoever sets clickListener; through the row listeners, visit rows call
     * onItemClick and mail rows call onDetailClick, each with the bound NotificationItem.
     */
    public interface OnNotificationClickListener {
        void onItemClick(NotificationItem item);

        void onDetailClick(NotificationItem item);
    }
}
