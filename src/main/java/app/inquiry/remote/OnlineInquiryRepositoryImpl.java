package app.inquiry.remote;

import app.datasource.AccountLocalDataSource;
import app.datasource.OnlineInquiryLocalDataSource;
import app.datasource.ReadGuideFlagSource;
import app.api.request.ChatApi;
import app.url.UrlConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k2.b.l;
import k2.b.u.e.c.k;

import p2.x;

import tw.com.ixralor.model.data.account.AccountData;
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
import tw.com.ixralor.model.data.responseData.CommonChat;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.InterviewContent;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.TrackAD;
import tw.com.ixralor.model.data.responseData.Type;

/**
 * Builds form requests for the chat API. Each account-bound call first loads the stored account
 * and copies m_id, os_type, login_key and device_id into the caller's request object, so that
 * object is changed by the call.
 */
public final class OnlineInquiryRepositoryImpl implements OnlineInquiryRepository {

  public final ChatApi remoteDataSource;

  public final AccountLocalDataSource memberLocalDataSource;

  public final OnlineInquiryLocalDataSource onlineInquiryLocalDataSource;

  public final k2.b.x.b pollingScheduler;

  public final UrlConfig urlManager;

  /**
   * defaultsMask bits: 1 the API, 2 the account source, 4 the inquiry local source, 8 the
   * scheduler, 0x10 the URL config. For example, 0x18 keeps the first three arguments, sets the
   * scheduler to null and uses the shared UrlConfig.
   */
  public OnlineInquiryRepositoryImpl(ChatApi onlineInquiryRemoteDataResource,
                                     AccountLocalDataSource memberLocalDataSource,
                                     OnlineInquiryLocalDataSource onlineInquiryLocalDataSource,
                                     k2.b.x.b pollingScheduler,
                                     UrlConfig urlManager,
                                     int defaultsMask) {
    super();
    // Each set bit of defaultsMask replaces the matching argument with its default
    if ((defaultsMask & 1) != 0) {
      onlineInquiryRemoteDataResource = new ChatApi(null, 1);
    }
    if ((defaultsMask & 2) != 0) {
      memberLocalDataSource = AccountLocalDataSource.Holder.instance;
    }
    if ((defaultsMask & 4) != 0) {
      onlineInquiryLocalDataSource = OnlineInquiryLocalDataSource.Holder.instance;
    }
    if ((defaultsMask & 8) != 0) {
      // A null scheduler makes PollingHandler fall back to the tick source built on k2.b.x.a.b.
      pollingScheduler = null;
    }
    if ((defaultsMask & 0x10) != 0) {
      urlManager = UrlConfig.Holder.instance;
    }
    this.remoteDataSource = onlineInquiryRemoteDataResource;
    this.memberLocalDataSource = memberLocalDataSource;
    this.onlineInquiryLocalDataSource = onlineInquiryLocalDataSource;
    this.pollingScheduler = pollingScheduler;
    this.urlManager = urlManager;
  }

  /**
   * The credentials are written into the argument first, because the body fields below read them
   * back from it.
   */
  @Override
  public l<x<ChangeInterViewStatusResponse>> changeInterviewStatus(final ChangeInterViewStatusData changeInterViewStatusData) {
    return this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        changeInterViewStatusData.setDeviceId(accountData.getDeviceId());
        changeInterViewStatusData.setLoginKey(accountData.getLoginKey());
        changeInterViewStatusData.setMId(accountData.getMId());
        changeInterViewStatusData.setOsType(accountData.getOsType());

        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "interview");
        builder.a("action", "changeInterviewStatus");
        builder.a("ver", "1");
        builder.a("m_id", changeInterViewStatusData.getMId());
        builder.a("os_type", changeInterViewStatusData.getOsType());
        builder.a("login_key", changeInterViewStatusData.getLoginKey());
        builder.a("device_id", changeInterViewStatusData.getDeviceId());
        builder.a("id", changeInterViewStatusData.getInterViewID());
        builder.a("status", changeInterViewStatusData.getStatus());
        builder.a("reason", "");
        m2.x requestBody = builder.a();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.changeInterviewStatus(requestBody);
      }
    });
  }

  /**
   * The account is loaded once. PollingHandler then turns it into the tick-driven stream of
   * new-message requests.
   */
  @Override
  public k2.b.f<x<ChatUpdate>> pollChatUpdates(final UpdateChatData updateChatData) {
    l account = this.memberLocalDataSource.loadAccount();
    k2.b.t.d handler = new PollingHandler(this, updateChatData);
    k2.b.u.b.b.a(handler, "mapper is null");
    k2.b.u.e.b.a updates = new k2.b.u.e.b.a<>(account, handler);
    return updates;
  }

  /**
   * Ticks start at 0 and repeat every getPullingFrequency() seconds. For example, a frequency of 5
   * gives one request every 5 seconds.
   */
  public static final class PollingHandler implements k2.b.t.d {

    public final OnlineInquiryRepositoryImpl repository;

    private final UpdateChatData updateChatData;

    public PollingHandler(OnlineInquiryRepositoryImpl repository, UpdateChatData updateChatData) {
      super();
      this.repository = repository;
      this.updateChatData = updateChatData;
    }

    @Override
    public Object apply(Object o) {
      AccountData accountData = (AccountData) o;
      // This default source is built even when an injected scheduler replaces it below.
      k2.b.f<Long> computationTicks = k2.b.f.a(0L, updateChatData.getPullingFrequency(), TimeUnit.SECONDS, k2.b.x.a.b);
      // An injected scheduler, when present, drives the polling interval instead
      k2.b.f ticks = repository.pollingScheduler != null
          ? k2.b.f.a(0L, updateChatData.getPullingFrequency(), TimeUnit.SECONDS, repository.pollingScheduler)
          : computationTicks;
      PollingMapper mapper = new PollingMapper<>(this, accountData);
      int bufferSize = k2.b.c.a;
      // Maps every tick onto a request for new messages, without a concurrency limit
      k2.b.u.b.b.a(mapper, "mapper is null");
      k2.b.u.b.b.a(Integer.MAX_VALUE, "maxConcurrency");
      k2.b.u.b.b.a(bufferSize, "bufferSize");
      k2.b.f requests;
      // When the tick source is a k2.b.u.c.e, its value is read right away. A null value selects
      // k2.b.u.e.c.d.b, and any other value is mapped once through k.
      if (ticks instanceof k2.b.u.c.e) {
        Object tick = ((k2.b.u.c.e) ticks).call();
        requests = tick == null ? k2.b.u.e.c.d.b : new k<>(tick, mapper);
      } else {
        // Integer.MAX_VALUE as the concurrency limit means no tick waits for an earlier request to
        // finish.
        requests = new k2.b.u.e.c.e<>(ticks, mapper, false, Integer.MAX_VALUE, bufferSize);
      }
      return requests;
    }
  }

  /**
   * The group is identified by job_id. Unlike changeInterviewStatus and getNewMessages, no ver
   * field is sent.
   */
  @Override
  public l<x<BaseResponse>> deleteGroup(final DeleteOnlineInquiryGroupData deleteOnlineInquiryGroupData) {
    l<x<BaseResponse>> _tmp = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        deleteOnlineInquiryGroupData.setMId(accountData.getMId());
        deleteOnlineInquiryGroupData.setOsType(accountData.getOsType());
        deleteOnlineInquiryGroupData.setLoginKey(accountData.getLoginKey());
        deleteOnlineInquiryGroupData.setDeviceId(accountData.getDeviceId());

        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "message");
        builder.a("action", "deleteGroup");
        builder.a("m_id", deleteOnlineInquiryGroupData.getMId());
        builder.a("os_type", deleteOnlineInquiryGroupData.getOsType());
        builder.a("login_key", deleteOnlineInquiryGroupData.getLoginKey());
        builder.a("device_id", deleteOnlineInquiryGroupData.getDeviceId());
        builder.a("job_id", deleteOnlineInquiryGroupData.getJobId());
        m2.x requestBody = builder.a();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.deleteGroup(requestBody);
      }
    });

    return _tmp;
  }

  @Override
  public l<x<Chat>> loadChat(final ChatData chatData) {
    return this.memberLocalDataSource.loadAccount().a(new LoadChatHandler(this, chatData));
  }

  /**
   * Copies the account credentials into chatData, then fetches the chat. LoadChatMapper fills
   * interview map URLs before the result reaches the caller.
   */
  public static final class LoadChatHandler implements k2.b.t.d {

    public final OnlineInquiryRepositoryImpl repository;

    private final ChatData chatData;

    public LoadChatHandler(OnlineInquiryRepositoryImpl repository, ChatData chatData) {
      super();
      this.repository = repository;
      this.chatData = chatData;
    }

    @Override
    public Object apply(Object o) {
      AccountData accountData = (AccountData) o;
      chatData.setDeviceId(accountData.getDeviceId());
      chatData.setLoginKey(accountData.getLoginKey());
      chatData.setMId(accountData.getMId());
      chatData.setOsType(accountData.getOsType());
      return repository.remoteDataSource.getChatMessages(chatData).a().b(new LoadChatMapper(this));
    }
  }

  /**
   * No account is loaded here. os_type is fixed to "android", so this request carries no member
   * credentials.
   */
  @Override
  public l<x<AD>> getTextAds() {
    m2.x.a builder = new m2.x.a();
    builder.a(m2.x.f);
    builder.a("module", "textBanner");
    builder.a("action", "getMessagesTextAd");
    builder.a("os_type", "android");
    builder.a("ver", "1");
    m2.x requestBody = builder.a();
    return this.remoteDataSource.api.getMessagesTextAd(requestBody);
  }

  /**
   * This uses ver "2". The group id comes from getGrounId(), and last_message_id comes from the
   * caller's object unchanged.
   */
  @Override
  public l<x<ChatUpdate>> getNewMessages(final UpdateChatData updateChatData) {
    l<x<ChatUpdate>> _tmp = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        updateChatData.setMId(accountData.getMId());
        updateChatData.setOsType(accountData.getOsType());
        updateChatData.setLoginKey(accountData.getLoginKey());
        updateChatData.setDeviceId(accountData.getDeviceId());

        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("m_id", updateChatData.getMId());
        builder.a("os_type", updateChatData.getOsType());
        builder.a("login_key", updateChatData.getLoginKey());
        builder.a("device_id", updateChatData.getDeviceId());
        builder.a("last_message_id", updateChatData.getLastMessageID());
        builder.a("module", "message");
        builder.a("action", "getNewMessages");
        builder.a("ver", "2");
        builder.a("id", updateChatData.getGrounId());
        builder.a("job_id", updateChatData.getJobId());
        m2.x requestBody = builder.a();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.getNewMessages(requestBody);
      }
    });
    return _tmp;
  }

  @Override
  public l<x<Chat>> loadOldChat(final ChatData chatData) {
    return this.memberLocalDataSource.loadAccount().a(new LoadOldChatHandler(this, chatData));
  }

  /**
   * Same flow as LoadChatHandler, with LoadOldChatMapper on the response. chatData is logged after
   * the credentials have been copied into it.
   */
  public static final class LoadOldChatHandler implements k2.b.t.d {

    public final OnlineInquiryRepositoryImpl repository;

    private final ChatData chatData;

    public LoadOldChatHandler(OnlineInquiryRepositoryImpl repository, ChatData chatData) {
      super();
      this.repository = repository;
      this.chatData = chatData;
    }

    @Override
    public Object apply(Object o) {
      AccountData accountData = (AccountData) o;

      chatData.setDeviceId(accountData.getDeviceId());
      chatData.setLoginKey(accountData.getLoginKey());
      chatData.setMId(accountData.getMId());
      chatData.setOsType(accountData.getOsType());
      StringBuilder logMessage = new StringBuilder();
      logMessage.append("load old message ");
      logMessage.append(chatData.toString());
      q2.a.a.d.a(logMessage.toString(), new Object[0]);
      return repository.remoteDataSource.getChatMessages(chatData).a().b(new LoadOldChatMapper(this));
    }
  }

  /**
   * Page, per_page and filter_type come from the caller. Only the account fields are overwritten.
   */
  @Override
  public l<x<OnlineInquiry>> getMessageGroups(final OnlineInquiryData onlineInquiryData) {
    l<x<OnlineInquiry>> _tmp = this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        onlineInquiryData.setDevice_id(accountData.getDeviceId());
        onlineInquiryData.setLogin_key(accountData.getLoginKey());
        onlineInquiryData.setM_id(accountData.getMId());
        onlineInquiryData.setOs_type(accountData.getOsType());

        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "message");
        builder.a("action", "getMessageGroups");
        builder.a("m_id", onlineInquiryData.getM_id());
        builder.a("os_type", onlineInquiryData.getOs_type());
        builder.a("login_key", onlineInquiryData.getLogin_key());
        builder.a("device_id", onlineInquiryData.getDevice_id());
        builder.a("filter_type", onlineInquiryData.getFilterType());
        builder.a("page", onlineInquiryData.getPage());
        builder.a("per_page", onlineInquiryData.getPerPage());
        m2.x requestBody = builder.a();
        l groups = OnlineInquiryRepositoryImpl.this.remoteDataSource.api.getMessageGroups(requestBody);

        // Combine the groups with a flag read from the local data source
        l guideFlag = l.a(new ReadGuideFlagSource(OnlineInquiryRepositoryImpl.this.onlineInquiryLocalDataSource));
        // The groups response is merged with the flag by OnlineInquiryGuideZipper.
        // OnlineInquiryMapper then passes the result on unchanged.
        return groups.a(guideFlag, OnlineInquiryGuideZipper.instance);
      }
    }).b(OnlineInquiryMapper.instance);
    return _tmp;
  }

  /**
   * No credentials are sent. The id goes out as a_id in string form, so 42 is sent as "42".
   */
  @Override
  public l<x<TrackAD>> addAdClick(int adId) {
    m2.x.a builder = new m2.x.a();
    builder.a(m2.x.f);
    builder.a("module", "textBanner");
    builder.a("action", "addAidClick");
    builder.a("ver", "1");
    builder.a("os_type", "android");
    builder.a("a_id", String.valueOf(adId));
    m2.x requestBody = builder.a();
    return this.remoteDataSource.api.addAidClick(requestBody);
  }

  /**
   * Changes the response in place and returns the same object. A null body returns the input
   * untouched. A present body must have non-null contents, or the loop throws.
   */
  public final <T> T fillMapUrls(x<CommonChat> input) {
    CommonChat body = (CommonChat) input.b;

    if (body == null) {
      return (T) input;
    }

    List<Content> contents = body.getContents();

    for (Content content : contents) {
      if (content.getType() != Type.INTERVIEW_DETAIL) {
        continue;
      }

      InterviewContent interviewContent = content.getInterviewContent();
      urlManager.mapsUrl();
      interviewContent.setGoogleMapDaddrUrl("https://maps.google.com/maps?daddr="
          + interviewContent.getAddress());
    }
    return (T) input;
  }

  /**
   * The display format and the timestamp are captured when sendMessage is called, before the
   * account loads. The local echo therefore shows the request time, not the response time.
   */
  @Override
  public l<Content> sendMessage(final SendMessageData sendMessageData) {
    final l2.r.b.h formatRef = new l2.r.b.h<>();
    formatRef.b = new SimpleDateFormat("MM/dd HH:mm");

    final l2.r.b.h dateRef = new l2.r.b.h<>();
    dateRef.b = new Date(System.currentTimeMillis());
    return this.memberLocalDataSource.loadAccount().a(new k2.b.t.d() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        sendMessageData.setMId(accountData.getMId());
        sendMessageData.setOsType(accountData.getOsType());
        sendMessageData.setLoginKey(accountData.getLoginKey());
        sendMessageData.setDeviceId(accountData.getDeviceId());

        // A null or zero-length resume id is replaced with the account's default resume id.
        CharSequence resumeId = sendMessageData.getResumeId();
        if (resumeId == null || resumeId.length() == 0) {
          sendMessageData.setResumeId(accountData.getDefaultResumeId());
        }

        m2.x.a builder = new m2.x.a();
        builder.a(m2.x.f);
        builder.a("module", "message");
        builder.a("action", "sendMessage");
        builder.a("m_id", sendMessageData.getMId());
        builder.a("os_type", sendMessageData.getOsType());
        builder.a("login_key", sendMessageData.getLoginKey());
        builder.a("device_id", sendMessageData.getDeviceId());
        builder.a("job_id", sendMessageData.getJobId());
        builder.a("content", sendMessageData.getContent());
        m2.x requestBody = builder.a();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.sendMessage(requestBody);
      }
    }).b(new SendMessageMapper(sendMessageData, formatRef, dateRef));
  }
}
