package app.inquiry.remote;

import k2.b.l;

import p2.x;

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

/**
 * Remote calls for the online inquiry (message) screens. The implementation decides which calls
 * load the stored account and attach its credentials.
 */
public interface OnlineInquiryRepository {
    l<x<ChangeInterViewStatusResponse>> changeInterviewStatus(
        ChangeInterViewStatusData changeInterViewStatusData);

    l<x<Chat>> loadChat(ChatData chatData);

    l<Content> sendMessage(SendMessageData sendMessageData);

    l<x<ChatUpdate>> getNewMessages(UpdateChatData updateChatData);

    l<x<BaseResponse>> deleteGroup(DeleteOnlineInquiryGroupData deleteOnlineInquiryGroupData);

    l<x<OnlineInquiry>> getMessageGroups(OnlineInquiryData onlineInquiryData);

    /**
     * This returns a repeating stream: one new-messages request per polling tick, not a single
     * result.
     */
    k2.b.f<x<ChatUpdate>> pollChatUpdates(UpdateChatData updateChatData);

    /**
     * adId is sent as its decimal string form.
     */
    l<x<TrackAD>> addAdClick(int adId);

    l<x<Chat>> loadOldChat(ChatData chatData);

    l<x<AD>> getTextAds();
}
