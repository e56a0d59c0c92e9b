package app.network.logging;

import androidx.lifecycle.MutableLiveData;

import tw.com.ixralor.model.data.responseData.UnReadCount;

/**
 * Holds the latest unread counts (letters, visits, talks) for the badges of the main tabs.
 */
public final class BadgeCountManager {
    public static final BadgeCountManager DEFAULT = new BadgeCountManager();
    public static final MutableLiveData<UnReadCount> unreadCount = new MutableLiveData<>();

    public final void setUnReadCount(UnReadCount count) {
        unreadCount.postValue(count);
    }
}
