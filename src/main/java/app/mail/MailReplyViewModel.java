package app.mail;

import h2.o.o;
import h2.o.u;

import java.util.Iterator;

import app.notification.remote.NotificationService;

import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;

public final class MailReplyViewModel extends u {

    public NotificationService repository;
    public k2.b.r.a disposables = new k2.b.r.a();
    public o<MailReplyContent> contentLiveData;
    public o<Boolean> loadingLiveData;
    public o<Boolean> sendResultLiveData;

    public MailReplyViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
        loadingLiveData = new o();
        contentLiveData = new o();
        sendResultLiveData = new o();
    }

    /**
     * Returns false for an empty reply, otherwise whether the reply differs from every sample text.
     */
    public final boolean isReplyUnsampled(String replyContent) {
        Object obj = null;
        // replyContent must not be null. It is checked before contentLiveData, so an empty reply
        // is rejected even when no samples are loaded.
        if (replyContent.length() == 0) {
            return false;
        }
        MailReplyContent value = (MailReplyContent) this.contentLiveData.a();
        // With no content loaded there is nothing to compare against, so any non-empty reply
        // counts as unsampled.
        if (value != null) {
            Iterator<Sample> it = value.getSamples().iterator();
            while (it.hasNext()) {
                Sample sample = it.next();
                // Exact, case-sensitive match; a reply that differs only in whitespace is not a
                // sample.
                if (sample.getContent().equals(replyContent)) {
                    obj = sample;
                    break;
                }
            }
            return obj == null;
        }
        return true;
    }

    @Override
    public void a() {
        disposables.a();
    }
}
