/*
 * Implements the inquiry repository over the chat API by building multipart form requests. Most
 * calls first load the stored account and copy its member id, OS type, login key and device id
 * into the caller's request object, mutating it. Only then do they build and send the form, so
 * each such request runs after the account Single succeeds; the two ad calls skip the account.
 * loadChat passes its response through LoadChatMapper, which calls back into fillMapUrls to add a
 * directions URL to interview entries, and sendMessage maps the reply into a local Content.
 */
package app.inquiry.remote;

import android.net.Uri;

import app.datasource.AccountLocalDataSource;
import app.datasource.OnlineInquiryLocalDataSource;
import app.datasource.ReadGuideFlagSource;
import app.api.request.ChatApi;
import app.url.UrlConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.Response;
import timber.log.Timber;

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

public final class OnlineInquiryRepositoryImpl implements OnlineInquiryRepository {

  /**
   * Chat API wrapper; its api field issues the form requests, and getChatMessages serves both chat
   * loads.
   */
  public final ChatApi remoteDataSource;

  /**
   * Source of the stored account whose credentials are copied into every account-based request.
   */
  public final AccountLocalDataSource memberLocalDataSource;

  /**
   * Local store read only by getMessageGroups, through ReadGuideFlagSource.
   */
  public final OnlineInquiryLocalDataSource onlineInquiryLocalDataSource;

  /**
   * May be null; when set, the polling period is measured on this scheduler's clock instead.
   */
  public final Scheduler pollingScheduler;

  public final UrlConfig urlManager;

  /**
   * An argument is used as given unless its bit in defaultsMask is set, in which case it is
   * replaced. The bits are 1 for the API, 2 for the account source, 4 for the local inquiry store,
   * 8 for the scheduler and 0x10 for the URL config. For example, a mask of 0x12 keeps the API,
   * inquiry store and scheduler but swaps in the default account source and URL config. A mask of
   * 0 uses every argument as passed, nulls included.
   */
  public OnlineInquiryRepositoryImpl(ChatApi onlineInquiryRemoteDataResource,
                                     AccountLocalDataSource memberLocalDataSource,
                                     OnlineInquiryLocalDataSource onlineInquiryLocalDataSource,
                                     Scheduler pollingScheduler,
                                     UrlConfig urlManager,
                                     int defaultsMask) {
    super();
    // Each set bit of defaultsMask replaces the matching argument with its default
    if ((defaultsMask & 1) != 0) {
      onlineInquiryRemoteDataResource = new ChatApi(null, 1);
    }
    if ((defaultsMask & 2) != 0) {
      memberLocalDataSource = AccountLocalDataSource.Holder.DEFAULT;
    }
    if ((defaultsMask & 4) != 0) {
      onlineInquiryLocalDataSource = OnlineInquiryLocalDataSource.Holder.DEFAULT;
    }
    if ((defaultsMask & 8) != 0) {
      // A null scheduler makes PollingHandler fall back to the tick source built on Schedulers.computation().
      pollingScheduler = null;
    }
    if ((defaultsMask & 0x10) != 0) {
      urlManager = UrlConfig.Holder.INSTANCE;
    }
    this.remoteDataSource = onlineInquiryRemoteDataResource;
    this.memberLocalDataSource = memberLocalDataSource;
    this.onlineInquiryLocalDataSource = onlineInquiryLocalDataSource;
    this.pollingScheduler = pollingScheduler;
    this.urlManager = urlManager;
  }

  /**
   * Sends the status change for the interview id and status held in the request data. The
   * credentials are written into that data object before the form is built, so the caller's
   * instance still carries them afterwards, and the form's credential fields are read back from
   * it.
   */
  @Override
  public Single<Response<ChangeInterViewStatusResponse>> changeInterviewStatus(final ChangeInterViewStatusData changeInterViewStatusData) {
    return this.memberLocalDataSource.loadAccount().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        changeInterViewStatusData.setDeviceId(accountData.getDeviceId());
        changeInterViewStatusData.setLoginKey(accountData.getLoginKey());
        changeInterViewStatusData.setMId(accountData.getMId());
        changeInterViewStatusData.setOsType(accountData.getOsType());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "interview");
        builder.addFormDataPart("action", "changeInterviewStatus");
        builder.addFormDataPart("ver", "1");
        builder.addFormDataPart("m_id", changeInterViewStatusData.getMId());
        builder.addFormDataPart("os_type", changeInterViewStatusData.getOsType());
        builder.addFormDataPart("login_key", changeInterViewStatusData.getLoginKey());
        builder.addFormDataPart("device_id", changeInterViewStatusData.getDeviceId());
        builder.addFormDataPart("id", changeInterViewStatusData.getInterViewID());
        builder.addFormDataPart("status", changeInterViewStatusData.getStatus());
        builder.addFormDataPart("reason", "");
        MultipartBody requestBody = builder.build();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.changeInterviewStatus(requestBody);
      }
    });
  }

  /**
   * Starts the polling stream only after the account loads: flatMapPublisher turns the single
   * account value into the Flowable that PollingHandler builds. If loading the account fails, the
   * stream errors and no request is made.
   */
  @Override
  public Flowable<Response<ChatUpdate>> pollChatUpdates(final UpdateChatData updateChatData) {
    Single account = this.memberLocalDataSource.loadAccount();
    Function handler = new PollingHandler(this, updateChatData);
    Flowable updates = account.flatMapPublisher(handler);
    return updates;
  }

  /**
   * Builds the tick-driven stream of update requests for one account and one UpdateChatData; every
   * tick shares that same data object.
   */
  public static final class PollingHandler implements Function {

    public final OnlineInquiryRepositoryImpl repository;

    public final UpdateChatData updateChatData;

    public PollingHandler(OnlineInquiryRepositoryImpl repository, UpdateChatData updateChatData) {
      super();
      this.repository = repository;
      this.updateChatData = updateChatData;
    }

    @Override
    public Object apply(Object o) {
      AccountData accountData = (AccountData) o;
      // An interval with initial delay 0 fires its first tick at once and then every
      // getPullingFrequency() seconds; with a frequency of 5, ticks arrive at 0 s, 5 s, 10 s and
      // so on. Building this Flowable starts no timer until it is subscribed, so the branch not
      // chosen costs nothing.
      Flowable<Long> computationTicks = Flowable.interval(0L, updateChatData.getPullingFrequency(), TimeUnit.SECONDS, Schedulers.computation());
      // An injected scheduler, when present, drives the polling interval instead
      Flowable ticks = repository.pollingScheduler != null
          ? Flowable.interval(0L, updateChatData.getPullingFrequency(), TimeUnit.SECONDS, repository.pollingScheduler)
          : computationTicks;
      // PollingMapper receives this handler and the loaded account for use on each tick.
      PollingMapper mapper = new PollingMapper<>(this, accountData);
      int bufferSize = Flowable.bufferSize();
      // Maps every tick onto a request for new messages, without a concurrency limit
      Flowable requests;
      // With no cap, a slow request does not hold back the next tick, so requests may overlap and
      // replies may arrive out of tick order. Because delayErrors is false, the first failed
      // request ends the whole polling stream.
      requests = ticks.flatMap(mapper, false, Integer.MAX_VALUE, bufferSize);
      return requests;
    }
  }

  /**
   * Deletes the message group named by the job id, after filling the account credentials into the
   * request data.
   */
  @Override
  public Single<Response<BaseResponse>> deleteGroup(final DeleteOnlineInquiryGroupData deleteOnlineInquiryGroupData) {
    Single<Response<BaseResponse>> _tmp = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        deleteOnlineInquiryGroupData.setMId(accountData.getMId());
        deleteOnlineInquiryGroupData.setOsType(accountData.getOsType());
        deleteOnlineInquiryGroupData.setLoginKey(accountData.getLoginKey());
        deleteOnlineInquiryGroupData.setDeviceId(accountData.getDeviceId());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "message");
        builder.addFormDataPart("action", "deleteGroup");
        builder.addFormDataPart("m_id", deleteOnlineInquiryGroupData.getMId());
        builder.addFormDataPart("os_type", deleteOnlineInquiryGroupData.getOsType());
        builder.addFormDataPart("login_key", deleteOnlineInquiryGroupData.getLoginKey());
        builder.addFormDataPart("device_id", deleteOnlineInquiryGroupData.getDeviceId());
        builder.addFormDataPart("job_id", deleteOnlineInquiryGroupData.getJobId());
        MultipartBody requestBody = builder.build();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.deleteGroup(requestBody);
      }
    });

    return _tmp;
  }

  /**
   * Loads a chat once the account is known; the work is done in LoadChatHandler.
   */
  @Override
  public Single<Response<Chat>> loadChat(final ChatData chatData) {
    return this.memberLocalDataSource.loadAccount().flatMap(new LoadChatHandler(this, chatData));
  }

  /**
   * Copies the account credentials into the chat request and fetches it. The ChatData passed in is
   * mutated, so an instance reused across calls keeps the latest credentials.
   */
  public static final class LoadChatHandler implements Function {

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
      // firstOrError keeps only the first emission of the fetch and signals NoSuchElementException
      // if the fetch completes empty. LoadChatMapper then adds map URLs to interview entries
      // before the response is emitted.
      return repository.remoteDataSource.getChatMessages(chatData).firstOrError().map(new LoadChatMapper(this));
    }
  }

  /**
   * Needs no account, so the form is built when this method is called, not when the Single is
   * subscribed.
   */
  @Override
  public Single<Response<AD>> getTextAds() {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("module", "textBanner");
    builder.addFormDataPart("action", "getMessagesTextAd");
    builder.addFormDataPart("os_type", "android");
    builder.addFormDataPart("ver", "1");
    MultipartBody requestBody = builder.build();
    return this.remoteDataSource.api.getMessagesTextAd(requestBody);
  }

  /**
   * Fetches the messages newer than getLastMessageID() in one group for one job, using version 2
   * of the action; unlike polling, this is a single request.
   */
  @Override
  public Single<Response<ChatUpdate>> getNewMessages(final UpdateChatData updateChatData) {
    Single<Response<ChatUpdate>> _tmp = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        updateChatData.setMId(accountData.getMId());
        updateChatData.setOsType(accountData.getOsType());
        updateChatData.setLoginKey(accountData.getLoginKey());
        updateChatData.setDeviceId(accountData.getDeviceId());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("m_id", updateChatData.getMId());
        builder.addFormDataPart("os_type", updateChatData.getOsType());
        builder.addFormDataPart("login_key", updateChatData.getLoginKey());
        builder.addFormDataPart("device_id", updateChatData.getDeviceId());
        builder.addFormDataPart("last_message_id", updateChatData.getLastMessageID());
        builder.addFormDataPart("module", "message");
        builder.addFormDataPart("action", "getNewMessages");
        builder.addFormDataPart("ver", "2");
        builder.addFormDataPart("id", updateChatData.getGrounId());
        builder.addFormDataPart("job_id", updateChatData.getJobId());
        MultipartBody requestBody = builder.build();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.getNewMessages(requestBody);
      }
    });
    return _tmp;
  }

  /**
   * Same flow as loadChat, but through LoadOldChatHandler, which also logs the request before
   * fetching.
   */
  @Override
  public Single<Response<Chat>> loadOldChat(final ChatData chatData) {
    return this.memberLocalDataSource.loadAccount().flatMap(new LoadOldChatHandler(this, chatData));
  }

  public static final class LoadOldChatHandler implements Function {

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
      Timber.d(logMessage.toString(), new Object[0]);
      // As in LoadChatHandler, only the first emission is used; the result then goes through
      // LoadOldChatMapper.
      return repository.remoteDataSource.getChatMessages(chatData).firstOrError().map(new LoadOldChatMapper(this));
    }
  }

  /**
   * Lists message groups page by page, using the filter type, page and per-page values from the
   * request data. The inner Single zips the network reply with the local guide flag, so it emits
   * only when both succeed and fails if either one fails.
   */
  @Override
  public Single<Response<OnlineInquiry>> getMessageGroups(final OnlineInquiryData onlineInquiryData) {
    Single<Response<OnlineInquiry>> _tmp = this.memberLocalDataSource.loadAccount().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        onlineInquiryData.setDevice_id(accountData.getDeviceId());
        onlineInquiryData.setLogin_key(accountData.getLoginKey());
        onlineInquiryData.setM_id(accountData.getMId());
        onlineInquiryData.setOs_type(accountData.getOsType());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "message");
        builder.addFormDataPart("action", "getMessageGroups");
        builder.addFormDataPart("m_id", onlineInquiryData.getM_id());
        builder.addFormDataPart("os_type", onlineInquiryData.getOs_type());
        builder.addFormDataPart("login_key", onlineInquiryData.getLogin_key());
        builder.addFormDataPart("device_id", onlineInquiryData.getDevice_id());
        builder.addFormDataPart("filter_type", onlineInquiryData.getFilterType());
        builder.addFormDataPart("page", onlineInquiryData.getPage());
        builder.addFormDataPart("per_page", onlineInquiryData.getPerPage());
        MultipartBody requestBody = builder.build();
        Single groups = OnlineInquiryRepositoryImpl.this.remoteDataSource.api.getMessageGroups(requestBody);

        // Combine the groups with a flag read from the local data source
        Single guideFlag = Single.create(new ReadGuideFlagSource(OnlineInquiryRepositoryImpl.this.onlineInquiryLocalDataSource));
        // The groups response is merged with the flag by GuideFunction.
        // OnlineInquiryMapper then passes the result on unchanged.
        return groups.zipWith(guideFlag, GuideFunction.INSTANCE);
      }
    }).map(OnlineInquiryMapper.instance);
    return _tmp;
  }

  /**
   * Records a click on the ad with the given id without loading the account; the id is sent as
   * decimal text, so 42 becomes "42".
   */
  @Override
  public Single<Response<TrackAD>> addAdClick(int adId) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("module", "textBanner");
    builder.addFormDataPart("action", "addAidClick");
    builder.addFormDataPart("ver", "1");
    builder.addFormDataPart("os_type", "android");
    builder.addFormDataPart("a_id", String.valueOf(adId));
    MultipartBody requestBody = builder.build();
    return this.remoteDataSource.api.trackAd(requestBody);
  }

  /**
   * Adds a directions URL to each interview entry of a chat response and returns the same
   * response, cast to the type the caller expects. Entries of any other type are left untouched,
   * and the change is made in place on the body's content objects.
   */
  public final <T> T fillMapUrls(Response<CommonChat> input) {
    CommonChat body = (CommonChat) input.body();

    // A missing body, as Retrofit returns for a non-success reply, passes through unchanged.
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
      // Uri.encode percent-encodes the address for the daddr query parameter, so an address of "A
      // B" becomes "A%20B".
      interviewContent.setGoogleMapDaddrUrl("https://maps.google.com/maps?daddr="
          + Uri.encode(interviewContent.getAddress()));
    }
    return (T) input;
  }

  /**
   * Sends one chat message and emits a locally built Content for it instead of the raw response.
   * The display timestamp is taken here, when sendMessage is called, not when the Single is
   * subscribed or the server replies.
   */
  @Override
  public Single<Content> sendMessage(final SendMessageData sendMessageData) {
    // The Ref holders pass the format and the captured date to SendMessageMapper as boxes; the
    // shown code sets each one once and only reads it afterwards.
    final kotlin.jvm.internal.Ref.ObjectRef formatRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
    formatRef.element = new SimpleDateFormat("MM/dd HH:mm");

    final kotlin.jvm.internal.Ref.ObjectRef dateRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
    dateRef.element = new Date(System.currentTimeMillis());
    return this.memberLocalDataSource.loadAccount().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        AccountData accountData = (AccountData) o;

        sendMessageData.setMId(accountData.getMId());
        sendMessageData.setOsType(accountData.getOsType());
        sendMessageData.setLoginKey(accountData.getLoginKey());
        sendMessageData.setDeviceId(accountData.getDeviceId());

        CharSequence resumeId = sendMessageData.getResumeId();
        // A missing or empty resume id falls back to the account's default resume id; a non-empty
        // one from the caller is kept.
        if (resumeId == null || resumeId.length() == 0) {
          sendMessageData.setResumeId(accountData.getDefaultResumeId());
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "message");
        builder.addFormDataPart("action", "sendMessage");
        builder.addFormDataPart("m_id", sendMessageData.getMId());
        builder.addFormDataPart("os_type", sendMessageData.getOsType());
        builder.addFormDataPart("login_key", sendMessageData.getLoginKey());
        builder.addFormDataPart("device_id", sendMessageData.getDeviceId());
        builder.addFormDataPart("job_id", sendMessageData.getJobId());
        builder.addFormDataPart("content", sendMessageData.getContent());
        MultipartBody requestBody = builder.build();
        return OnlineInquiryRepositoryImpl.this.remoteDataSource.api.sendMessage(requestBody);
      }
    }).map(new SendMessageMapper(sendMessageData, formatRef, dateRef));
  }
}
