/*
 * Contract for the online inquiry chat features: loading current and older chat pages, fetching or
 * polling new messages, sending messages, listing and deleting message groups, changing interview
 * status and serving text ads. Each one-shot call returns a Single that emits one value or an
 * error; pollChatUpdates alone returns a Flowable, since it keeps emitting.
 */
package app.inquiry.remote;

import io.reactivex.Flowable;
import io.reactivex.Single;
import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.ChangeInterViewStatusData;
import tw.com.ixralor.model.data.requestParameter.ChatData;
import tw.com.ixralor.model.data.requestParameter.SendMessageData;
import tw.com.ixralor.model.data.requestParameter.UpdateChatData;
import tw.com.ixralor.model.data.requestParameter.pageItem.DeleteOnlineInquiryGroupData;
import tw.com.ixralor.model.data.requestParameter.pageItem.OnlineInquiryData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.TrackAD;

public interface OnlineInquiryRepository {
    Single<Response<ChangeInterViewStatusResponse>> changeInterviewStatus(
        ChangeInterViewStatusData changeInterViewStatusData);

    Single<Response<Chat>> loadChat(ChatData chatData);

    /**
     * Unlike the other calls, the Single carries a mapped Content rather than the raw Response.
     */
    Single<Content> sendMessage(SendMessageData sendMessageData);

    Single<Response<ChatUpdate>> getNewMessages(UpdateChatData updateChatData);

    Single<Response<BaseResponse>> deleteGroup(DeleteOnlineInquiryGroupData deleteOnlineInquiryGroupData);

    Single<Response<OnlineInquiry>> getMessageGroups(OnlineInquiryData onlineInquiryData);

    /**
     * Returns a Flowable because updates arrive repeatedly; in the shown implementation polling
     * goes on until the subscriber disposes.
     */
    Flowable<Response<ChatUpdate>> pollChatUpdates(UpdateChatData updateChatData);

    Single<Response<TrackAD>> addAdClick(int adId);

    Single<Response<Chat>> loadOldChat(ChatData chatData);

    Single<Response<AD>> getTextAds();
}
