/*
 * Flattens a list of notification sections into adapter positions, where each section takes one
 * header row followed by one row per item. getCount, getItem and getViewType walk the sections in
 * the same order, so they agree on what each position is; every lookup scans from the start.
 * Example: sections with 2 and 1 items give 5 rows; position 3 is the second header and position 4
 * its only item.
 */
package notification.list;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.model.data.responseData.NotificationTime;

public final class NotificationRows {
    public final ArrayList<NotificationTime> data;

    public NotificationRows(ArrayList<NotificationTime> data) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        this.data = data;
    }

    // Every section counts as one header row plus its items
    public final int getCount() {
        int size = data.size();
        int count = 0;
        for (int fanSectionPosition = 0; fanSectionPosition < size; fanSectionPosition++) {
            count++;
            count += data.get(fanSectionPosition).getItemList().size();
        }
        return count;
    }

    /**
     * Returns the section header (NotificationTime) or the item (NotificationItem) at a position,
     * cast unchecked to the caller's type. A position outside 0 to getCount() minus 1 reaches the
     * "Can't find item type" exception, which rethrow passes on without a throws clause.
     */
    public final <T> T getItem(int position) {
        try {
            int finalPos = position;
            int size = data.size();
            for (int fanSectionPosition = 0; fanSectionPosition < size; fanSectionPosition++) {
                // 判斷是否是章節
                if (finalPos == 0) {
                    return (T) data.get(fanSectionPosition);
                }
                // Steps past the header, so finalPos now counts from the section's first item.
                finalPos--;
                for (NotificationItem fanEpisode : data.get(fanSectionPosition).getItemList()) {
                    if (finalPos == 0) {
                        return (T) fanEpisode;
                    }
                    finalPos--;
                }
            }
            throw new Exception("Can't find item type");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     *  數據渲染分發處理中心
     */
    public final int getViewType(int position) throws Exception {
        int finalPos = position;
        int size = data.size();
        for (int fanSectionPosition = 0; fanSectionPosition < size; fanSectionPosition++) {
            // section header
            if (finalPos == 0) {
                return 0;
            }
            finalPos--;
            for (NotificationItem fanEpisode : data.get(fanSectionPosition).getItemList()) {
                if (finalPos == 0) {
                    int ordinal = fanEpisode.getType().ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return 1;
                    }
                    return 2;
                }
                finalPos--;
            }
        }
        throw new Exception("Can't find item type");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
