/*
 * Declares the notification centre calls: reading and replying to mail, the unread count, paged
 * lists of visit, letter and all notifications, and counting a push click. Every method returns a
 * Single of a raw retrofit Response, so HTTP status and body checks fall to the caller.
 */
package app.notification.remote;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.requestParameter.MailReplyData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.model.data.responseData.MailReply;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.NotificationClickResponse;
import tw.com.ixralor.model.data.responseData.NotificationTime;
import tw.com.ixralor.model.data.responseData.UnReadCount;

public interface NotificationService {

    @NotNull Single<Response<MailReplyContent>> getMailReplyContent(@NotNull MailData mailData);

    @NotNull Single<Response<MailRecord>> getMailRecord(@NotNull MailData mailData);

    @NotNull Single<Response<MailReply>> replyMail(@NotNull MailReplyData mailReplyData);

    /**
     * Takes no arguments. NotificationRepository fills in the account and device fields from the
     * stored account and the device.
     */
    @NotNull Single<Response<UnReadCount>> getUnreadCount();

    @NotNull Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getVisitNotifications(
        @NotNull ListData listData);

    @NotNull
    Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getNotificationLetters(@NotNull
        ListData listData);

    @NotNull
    Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getAllNotifications(@NotNull
        ListData listData);

    /**
     * NotificationRepository sends these two values as push_type and push_list_id, alongside fixed
     * click fields.
     */
    @NotNull Single<Response<NotificationClickResponse>> clickPushNotification(@NotNull String pushType,
        @NotNull String pushListId);

}
