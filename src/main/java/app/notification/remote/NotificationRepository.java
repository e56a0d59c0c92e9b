/*
 * Implements the notification service as multipart form posts to FindJobApi. Each method loads the
 * stored account from memberLocalDataSource. In a flatMap on that load, it builds a
 * multipart/form-data body from account fields, a device id and the request's own fields, adds
 * module and action names, and returns the matching API call as its Single. Most methods first
 * copy the account values into the caller's request object and then read them back from it. A
 * Companion keeps one shared instance built from default data sources.
 */
package app.notification.remote;

import app.api.FindJobApi;
import app.api.request.DefaultApiHolder;
import app.datasource.AccountLocalDataSource;
import app.util.IntentFactory;
import device.info.DeviceInfo;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.requestParameter.MailReplyData;
import tw.com.ixralor.model.data.requestParameter.NotificationData;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.model.data.responseData.MailReply;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.NotificationClickResponse;
import tw.com.ixralor.model.data.responseData.NotificationTime;
import tw.com.ixralor.model.data.responseData.UnReadCount;

public final class NotificationRepository implements NotificationService {

	/**
	 * Its api field is read inside each flatMap, so the FindJobApi used is whichever one is
	 * present when the account load emits.
	 */
	public final DefaultApiHolder notificationRemoteDataSource;
	public final AccountLocalDataSource memberLocalDataSource;
	/**
	 * Supplies the Android id for every request except clickPushNotification. It must be non-null
	 * once constructed, because those calls invoke getAndroidId on it.
	 */
	public final DeviceInfo deviceInfoManager;

	// Bit 4 of defaults replaces deviceInfoManager with a new DeviceInfo.
	public NotificationRepository(@NotNull DefaultApiHolder notificationRemoteDataSource,
		@NotNull AccountLocalDataSource memberLocalDataSource,
		DeviceInfo deviceInfoManager, int defaults) {
		// Example: the Companion passes null with defaults 4. Since 4 & 4 is 4, a new
		// DeviceInfo(null, 1) is used. Defaults 3 gives 3 & 4 = 0, which keeps the argument as
		// given, even if it is null.
		if ((defaults & 4) != 0) {
			deviceInfoManager = new DeviceInfo(null, 1);
		}
		this.notificationRemoteDataSource = notificationRemoteDataSource;
		this.memberLocalDataSource = memberLocalDataSource;
		this.deviceInfoManager = deviceInfoManager;
	}

	/**
	 * Holds one shared repository that is built during class initialisation.
	 */
	public static final class Companion {

		public static final Companion INSTANCE = null;

		@NotNull
		public static final NotificationRepository defaultInstance;

		static {
			// Unused reads kept; they initialize the data source classes.
			DefaultApiHolder sharedHolder = DefaultApiHolder.shared;
			DefaultApiHolder.Companion holderCompanion = DefaultApiHolder.Companion.instance;
			DefaultApiHolder apiHolder = DefaultApiHolder.Companion.defaultInstance;
			AccountLocalDataSource.Holder dataSourceCompanion = AccountLocalDataSource.Holder.INSTANCE;
			AccountLocalDataSource localDataSource = AccountLocalDataSource.Holder.DEFAULT;
			// Passing null with defaults 4 leaves it to the constructor to create the device info.
			defaultInstance = new NotificationRepository(apiHolder, localDataSource, null, 4);
		}

	}

	/**
	 * Writes the account's OS type, member id and login key, plus the Android id, into the
	 * caller's mailData before sending, so the call changes that object. The mail id comes from
	 * mailData unchanged.
	 */
	@NotNull
	@Override
	public Single<Response<MailRecord>> getMailRecord(@NotNull MailData mailData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		// The function runs once the account load emits, and the API Single it returns becomes
		// this method's result. If the load fails, the error passes through and no request is
		// built.
		Single<Response<MailRecord>> getMailRecord = load.flatMap(new Function() {
			@Override
			public Object apply(Object o) {
				// The raw Function takes and returns Object, so this cast and the typed result
				// both depend on loadAccount and the API method having the declared types.
				AccountData account = (AccountData) o;
				mailData.setOsType(account.getOsType());
				mailData.setMId(account.getMId());
				mailData.setLoginKey(account.getLoginKey());
				mailData.setDeviceId(deviceInfoManager.getAndroidId());
				MultipartBody.Builder builder = new MultipartBody.Builder();
				// FORM makes the body multipart/form-data. Without this line, OkHttp's builder
				// defaults to multipart/mixed.
				builder.setType(MultipartBody.FORM);
				builder.addFormDataPart("m_id", mailData.getMId());
				builder.addFormDataPart("os_type", mailData.getOsType());
				builder.addFormDataPart("login_key", mailData.getLoginKey());
				builder.addFormDataPart("device_id", mailData.getDeviceId());
				builder.addFormDataPart("id", mailData.getMailId());
				// buildWithParts receives the builder plus the module and action name/value pairs,
				// and returns the body that is sent.
				MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "getNotificationLetter");
				FindJobApi api = notificationRemoteDataSource.api;
				return api.getNotificationLetter(requestBody);
			}

		});

		return getMailRecord;
	}

	/**
	 * Fills the caller's listData with account and device fields, then sends its page and per_page
	 * values for paging.
	 */
	@NotNull
	@Override
	public Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getNotificationLetters(
		@NotNull ListData listData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> notificationLetters = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;
					listData.setOs_type(accountData.getOsType());
					listData.setM_id(accountData.getMId());
					listData.setLogin_key(accountData.getLoginKey());
					listData.setDevice_id(deviceInfoManager.getAndroidId());
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", listData.getM_id());
					builder.addFormDataPart("os_type", listData.getOs_type());
					builder.addFormDataPart("login_key", listData.getLogin_key());
					builder.addFormDataPart("device_id", listData.getDevice_id());
					// page and per_page are sent exactly as listData holds them. Unlike the fields
					// above, they are never overwritten from the account.
					builder.addFormDataPart("page", listData.getPage());
					builder.addFormDataPart("per_page", listData.getPerPage());
					// Only this action name and the API method differ from getAllNotifications and
					// getVisitNotifications, so any field change must be made in all three.
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "getLetterNotifications");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.getLetterNotifications(requestBody);
				}
			}
		);

		return notificationLetters;
	}

	/**
	 * Same paged request as getNotificationLetters, but with the getAllNotifications action.
	 */
	@NotNull
	@Override
	public Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getAllNotifications(
		@NotNull ListData listData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> allNotifications = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;
					listData.setOs_type(accountData.getOsType());
					listData.setM_id(accountData.getMId());
					listData.setLogin_key(accountData.getLoginKey());
					listData.setDevice_id(deviceInfoManager.getAndroidId());
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", listData.getM_id());
					builder.addFormDataPart("os_type", listData.getOs_type());
					builder.addFormDataPart("login_key", listData.getLogin_key());
					builder.addFormDataPart("device_id", listData.getDevice_id());
					builder.addFormDataPart("page", listData.getPage());
					builder.addFormDataPart("per_page", listData.getPerPage());
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "getAllNotifications");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.getAllNotifications(requestBody);
				}
			}
		);

		return allNotifications;
	}

	/**
	 * Unlike the other methods, this changes no data object and sends no os_type or login_key.
	 * Module and action go in as ordinary form parts, together with fixed click_type and flag
	 * values.
	 */
	@NotNull
	@Override
	public Single<Response<NotificationClickResponse>> clickPushNotification(@NotNull String pushType,
		@NotNull String pushListId) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<NotificationClickResponse>> clickPushNotification = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("module", "other");
					builder.addFormDataPart("action", "clickCount");
					builder.addFormDataPart("click_type", "active_line");
					builder.addFormDataPart("flag", "2");
					builder.addFormDataPart("m_id", accountData.getMId());
					// Uses the device id stored with the account, not the Android id from
					// deviceInfoManager.
					builder.addFormDataPart("device_id", accountData.getDeviceId());
					// The caller's pushType and pushListId are appended as the trailing name/value
					// pairs.
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "push_type", pushType, "push_list_id", pushListId);
					FindJobApi api = notificationRemoteDataSource.api;
					return api.clickCount(requestBody);
				}
			}
		);

		return clickPushNotification;
	}


	@NotNull
	@Override
	public Single<Response<MailReplyContent>> getMailReplyContent(@NotNull MailData mailData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<MailReplyContent>> getMailReplyContent = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;

					mailData.setMId(accountData.getMId());
					mailData.setOsType(accountData.getOsType());
					mailData.setLoginKey(accountData.getLoginKey());
					mailData.setDeviceId(deviceInfoManager.getAndroidId());
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", mailData.getMId());
					builder.addFormDataPart("os_type", mailData.getOsType());
					builder.addFormDataPart("login_key", mailData.getLoginKey());
					builder.addFormDataPart("device_id", mailData.getDeviceId());
					builder.addFormDataPart("id", mailData.getMailId());
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "getNotificationLetterReply");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.getNotificationLetterReply(requestBody);
				}
			}
		);

		return getMailReplyContent;
	}

	/**
	 * Same paged request as getNotificationLetters, but with the getVisitNotifications action.
	 */
	@NotNull
	@Override
	public Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> getVisitNotifications(
		@NotNull ListData listData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> intrestNotifications = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;
					listData.setOs_type(accountData.getOsType());
					listData.setM_id(accountData.getMId());
					listData.setLogin_key(accountData.getLoginKey());
					listData.setDevice_id(deviceInfoManager.getAndroidId());
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", listData.getM_id());
					builder.addFormDataPart("os_type", listData.getOs_type());
					builder.addFormDataPart("login_key", listData.getLogin_key());
					builder.addFormDataPart("device_id", listData.getDevice_id());
					builder.addFormDataPart("page", listData.getPage());
					builder.addFormDataPart("per_page", listData.getPerPage());
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "getVisitNotifications");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.getVisitNotifications(requestBody);
				}
			}
		);

		return intrestNotifications;
	}

	/**
	 * Besides the account fields written into mailReplyData, this sends its mail id and reply text
	 * as id and content.
	 */
	@NotNull
	@Override
	public Single<Response<MailReply>> replyMail(@NotNull MailReplyData mailReplyData) {

		Single<AccountData> load = memberLocalDataSource.loadAccount();

		Single<Response<MailReply>> replyMail = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {

					AccountData accountData = (AccountData) o;

					mailReplyData.setMId(accountData.getMId());
					mailReplyData.setOsType(accountData.getOsType());
					mailReplyData.setLoginKey(accountData.getLoginKey());
					mailReplyData.setDeviceId(deviceInfoManager.getAndroidId());

					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", mailReplyData.getMId());
					builder.addFormDataPart("os_type", mailReplyData.getOsType());
					builder.addFormDataPart("login_key", mailReplyData.getLoginKey());
					builder.addFormDataPart("device_id", mailReplyData.getDeviceId());
					builder.addFormDataPart("id", mailReplyData.getMailId());
					// This is the only method here that sends body text, taken from
					// getReplyContent.
					builder.addFormDataPart("content", mailReplyData.getReplyContent());
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "module", "notificationCenter", "action", "replyLetter");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.replyLetter(requestBody);
				}
			}
		);

		return replyMail;
	}

	@NotNull
	@Override
	public Single<Response<UnReadCount>> getUnreadCount() {

		// A fresh NotificationData is made per call and reached from the inner function through
		// the ref. Subscribing to the returned Single again reuses that same object and overwrites
		// its fields.
		Ref.ObjectRef<NotificationData> ref = new Ref.ObjectRef<>();
		ref.element = new NotificationData();

		Single<AccountData> load = memberLocalDataSource.loadAccount();
		Single<Response<UnReadCount>> unReadCount = load.flatMap(
			new Function() {
				@Override
				public Object apply(Object o) {
					AccountData accountData = (AccountData) o;

					((NotificationData) ref.element).setMId(accountData.getMId());
					((NotificationData) ref.element).setOsType(accountData.getOsType());
					((NotificationData) ref.element).setLoginKey(accountData.getLoginKey());
					((NotificationData) ref.element).setDeviceId(deviceInfoManager.getAndroidId());

					NotificationData notificationData = (NotificationData) ref.element;
					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("m_id", notificationData.getMId());
					builder.addFormDataPart("os_type", notificationData.getOsType());
					builder.addFormDataPart("login_key", notificationData.getLoginKey());
					builder.addFormDataPart("device_id", notificationData.getDeviceId());
					// Here module is a plain form part, while action and a fixed ver value go
					// through buildWithParts.
					builder.addFormDataPart("module", "other");
					MultipartBody requestBody = IntentFactory.buildWithParts(builder, "action", "getUnreadNum", "ver", "2");
					FindJobApi api = notificationRemoteDataSource.api;
					return api.getUnReadCount(requestBody);
				}
			}
		);

		return unReadCount;
	}

}
