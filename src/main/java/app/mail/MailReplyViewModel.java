/*
 * Holds the state of the mail reply screen: a loading flag, the reply content with its sample
 * texts, and the result of sending. Handlers in this package write these LiveData fields from
 * request callbacks. isReplyUnsampled checks a typed reply against the samples loaded into
 * contentLiveData.
 */
package app.mail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;

import app.notification.remote.NotificationService;

import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;

public final class MailReplyViewModel extends ViewModel {

    public NotificationService repository;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The loaded content holds the samples; it stays null until ReplyContentHandler receives a
     * body with no message.
     */
    public MutableLiveData<MailReplyContent> contentLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> sendResultLiveData;

    public MailReplyViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
        loadingLiveData = new MutableLiveData();
        contentLiveData = new MutableLiveData();
        sendResultLiveData = new MutableLiveData();
    }

    /**
     * Returns false for an empty reply, otherwise whether the reply differs from every sample text.
     */
    public final boolean isReplyUnsampled(String replyContent) {
        Object obj = null;
        // replyContent must not be null, since length() would throw NullPointerException.
        if (replyContent.length() == 0) {
            return false;
        }
        MailReplyContent value = (MailReplyContent) this.contentLiveData.getValue();
        if (value != null) {
            Iterator<Sample> it = value.getSamples().iterator();
            while (it.hasNext()) {
                Sample sample = it.next();
                // The match is exact and case-sensitive through equals. With samples "Thanks" and
                // "No", the reply "Thanks" is found and the method returns false.
                if (sample.getContent().equals(replyContent)) {
                    obj = sample;
                    break;
                }
            }
            // obj stays null only when no sample matched, so a reply such as "Hi" returns true.
            return obj == null;
        }
        // If no content has been loaded yet, there are no samples to compare, so any non-empty
        // reply counts as unsampled.
        return true;
    }

    @Override
    public void onCleared() {
        disposables.clear();
    }
}
