package app.network.logging;

import androidx.lifecycle.MutableLiveData;

import tw.com.ixralor.model.data.responseData.UnReadCount;

/** The latest unread counts from the server, for the screens that show badges. */
public final class BadgeCountManager {
    public static final BadgeCountManager DEFAULT = new BadgeCountManager();
    public static final MutableLiveData<UnReadCount> unreadCount = new MutableLiveData<>();

    /** Posts the count; it may arrive off the main thread. */
    public void setUnReadCount(UnReadCount count) {
        unreadCount.postValue(count);
    }
}
