/*
 * Holds chat-screen state and wires repository streams to LiveData fields. One-shot requests
 * (interview status, loading messages, sending) run on the io scheduler, deliver on the main
 * thread because MutableLiveData.setValue must run there, and go into compositeDisposable. The
 * update stream lives apart in timerDisposable, so clearing the composite leaves it running. The
 * helper consumers in this package read and write these fields directly, and the static
 * chatUpdateRequest is shared by every instance.
 */
package app.chat.update;

import io.reactivex.internal.functions.Functions;

import app.util.IntentFactory;

import com.google.gson.stream.MalformedJsonException;
import kotlin.Triple;
import io.reactivex.Flowable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import app.inquiry.remote.OnlineInquiryRepository;
import app.interview.api.InterviewRepository;
import app.data.member.remote.OtherRepository;
import app.version2.CheckVersionManager;
import tw.com.ixralor.model.data.requestParameter.ChangeInterViewStatusData;
import tw.com.ixralor.model.data.requestParameter.ChatData;
import tw.com.ixralor.model.data.requestParameter.SendMessageData;
import tw.com.ixralor.model.data.requestParameter.UpdateChatData;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.model.data.responseData.Content;

/**
 * Backs the chat screen: loading a conversation, sending messages, changing interview status and a
 * resubscribable update stream kept in timerObservable. Results reach the view only through the
 * MutableLiveData fields.
 */
public final class ChatViewModel extends ViewModel {
    /**
     * Static and volatile: one request object for all instances, reset by loadMessages and given a
     * last message ID by LoadOldMessagesConsumer. Volatile only makes a replaced reference visible
     * across threads, not changes made inside the object.
     */
    public static volatile UpdateChatData chatUpdateRequest = new UpdateChatData();

    public final MutableLiveData<Chat> chatLiveData;
    /**
     * Read by LoadOldMessagesConsumer as the last known message; loadMessages builds its own local
     * ChatData and never reassigns this field.
     */
    public ChatData chatData;
    /**
     * Cleared, not disposed, by clearChat and sendMessage: clear disposes every held subscription
     * but keeps the container usable, so later requests can still be added.
     */
    public CompositeDisposable compositeDisposable;
    public final OnlineInquiryRepository chatRepository;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<ChatUpdate> chatUpdateLiveData;
    public final MutableLiveData<ChangeInterViewStatusResponse> interviewStatus;
    public final InterviewRepository interviewRepository;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> messageVisible;
    public final OtherRepository otherRepository;
    /**
     * Kept outside compositeDisposable so sendMessage's clear does not stop the update stream;
     * only stopTimer and clearChat dispose it.
     */
    public Disposable timerDisposable;
    public Disposable pendingDisposable;
    public final MutableLiveData<Boolean> responseSuccess;
    /**
     * Nothing in this class assigns a stream here; clearChat sets it to null, after which
     * restartTimer subscribes nothing.
     */
    public Flowable<Response<ChatUpdate>> timerObservable;

    /**
     * Cancels every request and the update stream, then drops both timer references so a later
     * restartTimer has nothing to resubscribe; onCleared relies on this.
     */
    public final void clearChat() {
        this.compositeDisposable.clear();
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.timerDisposable = null;
        this.timerObservable = null;
    }

    public final void restartTimer() {
        StringBuilder sb = new StringBuilder();
        sb.append("reStart timer ");
        sb.append(this.timerObservable);
        String message = sb.toString();
        Timber.d(message, new Object[0]);
        // If timerObservable is null, timerDisposable becomes null too. Items are discarded and an
        // error ends the subscription quietly; a Flowable that has terminated needs another
        // restartTimer call to run again.
        Flowable<Response<ChatUpdate>> observable = this.timerObservable;
        // Resubscribe to the update stream, ignoring its items and errors.
        this.timerDisposable = observable != null ? observable.subscribe(IgnoreChatUpdateConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE, Functions.EMPTY_ACTION) : null;
    }

    /**
     * Disposes the stream but keeps both references, unlike clearChat, so timerObservable stays
     * available for restartTimer; StopTimerOnSubscribe calls this when a request starts.
     */
    public final void stopTimer() {
        Timber.d("stop timer ", new Object[0]);
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The int is a bit mask, and only bit 3 is read here. Every reference argument, after
     * defaulting, must be non-null: checkNotNullParameter throws naming the parameter, so throw
     * null is not reached.
     */
    public ChatViewModel(OnlineInquiryRepository onlineInquiryRepository, InterviewRepository interviewRepository, OtherRepository otherRepository, CheckVersionManager checkVersionManager, int i) {
        // Bit 3 of the mask selects the default manager instead of the given one.
        CheckVersionManager manager = (i & 8) != 0 ? CheckVersionManager.Holder.instance : checkVersionManager;
        if (onlineInquiryRepository == null) {
            Intrinsics.checkNotNullParameter(null, "chatRepository");
            throw null;
        }
        if (interviewRepository == null) {
            Intrinsics.checkNotNullParameter(null, "interviewRepository");
            throw null;
        }
        if (otherRepository == null) {
            Intrinsics.checkNotNullParameter(null, "otherRepository");
            throw null;
        }
        if (manager == null) {
            Intrinsics.checkNotNullParameter(null, "userIdsManager");
            throw null;
        }
        this.chatRepository = onlineInquiryRepository;
        this.interviewRepository = interviewRepository;
        this.otherRepository = otherRepository;
        this.compositeDisposable = new CompositeDisposable();
        this.chatData = new ChatData();
        this.errorMessage = new MutableLiveData<>();
        this.messageVisible = new MutableLiveData<>();
        this.responseSuccess = new MutableLiveData<>();
        this.chatUpdateLiveData = new MutableLiveData<>();
        this.chatLiveData = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.interviewStatus = new MutableLiveData<>();
        // Loading starts shown and the message starts hidden; loadMessages' callbacks later turn
        // loading off and may show the message.
        this.loadingState.setValue(Boolean.valueOf(true));
        this.messageVisible.setValue(Boolean.valueOf(false));
    }

    /**
     * Sends interviewId and status after four empty leading fields, and posts the outcome to
     * interviewStatus on the main thread. A null body posts nothing; otherwise the response is
     * posted whether it succeeded or not.
     */
    public final void getInterviewStatus(String interviewId, String status) {
        if (interviewId == null) {
            Intrinsics.checkNotNullParameter(null, "interviewId");
            throw null;
        }
        if (status == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        ChangeInterViewStatusData changeInterViewStatusData = new ChangeInterViewStatusData("", "", "", "", interviewId, status);
        Disposable disposable = this.chatRepository.changeInterviewStatus(changeInterViewStatusData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                ChangeInterViewStatusResponse changeInterViewStatusResponse = (ChangeInterViewStatusResponse) ((Response) obj).body();
                if (changeInterViewStatusResponse != null) {
                    if (!changeInterViewStatusResponse.isSuccess()) {
                        changeInterViewStatusResponse.setSuccess(false);
                    }
                    ChatViewModel.this.interviewStatus.setValue(changeInterViewStatusResponse);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                // A network failure becomes a response with success and login both false, so
                // observers handle one type for every outcome.
                ChangeInterViewStatusResponse changeInterViewStatusResponse = new ChangeInterViewStatusResponse();
                changeInterViewStatusResponse.setSuccess(false);
                changeInterViewStatusResponse.setLogin(false);
                ChatViewModel.this.interviewStatus.setValue(changeInterViewStatusResponse);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "chatRepository.changeInt\u2026lue = data\n            })");
        // Registered in compositeDisposable, so clearChat, onCleared or a later sendMessage cancel
        // it if it has not finished.
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Loads a conversation page for groupId and jobId, with fixed values for the other fields.
     * Resets the shared chatUpdateRequest first so a last message ID from an earlier chat is not
     * carried over.
     */
    public final void loadMessages(String groupId, String jobId) {
        if (groupId == null) {
            Intrinsics.checkNotNullParameter(null, "groupId");
            throw null;
        }
        if (jobId == null) {
            Intrinsics.checkNotNullParameter(null, "jobId");
            throw null;
        }
        chatUpdateRequest.clearData();
        ChatData chatData = new ChatData("", "", "", "", groupId, jobId, "", "30");
        // retry(5) sits above doOnSubscribe and doOnError, so loading is switched on once and the
        // error path runs only after the sixth failed attempt. Five failures followed by a success
        // show no error at all.
        Disposable disposable = this.chatRepository.loadChat(chatData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retry(5L).doOnSubscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                ChatViewModel.this.loadingState.setValue(Boolean.valueOf(true));
            }
        }).doOnSuccess(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                Response response = (Response) obj;
                ChatViewModel.this.loadingState.setValue(Boolean.valueOf(false));
                Chat chat = (Chat) response.body();
                // Only a non-null, logged-in Chat is posted; otherwise loading just ends with
                // nothing shown and no error.
                if (chat != null && chat.isLogin()) {
                    ChatViewModel.this.chatLiveData.setValue(chat);
                    StringBuilder sb = new StringBuilder();
                    sb.append("timer res size pageData ");
                    sb.append(chat.getContents().size());
                    Timber.d(sb.toString(), new Object[0]);
                }
            }
        }).doOnError(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                String message = IntentFactory.buildErrorMessage((Throwable) obj, new StringBuilder().append("error "));
                Timber.d(message, new Object[0]);
                ChatViewModel.this.loadingState.setValue(Boolean.valueOf(false));
                // A fixed text is shown rather than the throwable's message, which only goes to
                // the log.
                ChatViewModel.this.errorMessage.setValue("\u8b80\u53d6\u5931\u6557");
                ChatViewModel.this.messageVisible.setValue(Boolean.valueOf(true));
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "chatRepository.getMessag\u2026            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Example: (true, true, "ok") calls action(false, "ok"), while (true, false, "denied") or
     * (false, true, "x") pass true. Both flags are unboxed, so a null first or second element
     * throws.
     */
    public final void dispatchResult(Triple<Boolean, Boolean, String> result, Function2<? super Boolean, ? super String, Unit> action) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "$this$isError");
            throw null;
        }
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        // The action gets true unless the response is both logged in and successful.
        action.invoke(!(result.getFirst().booleanValue() & result.getSecond().booleanValue()), result.getThird());
    }

    /**
     * Called by the framework when the ViewModel is discarded; clearChat stops every request and
     * the update stream.
     */
    @Override
    public void onCleared() {
        Timber.d("chatClear ", new Object[0]);
        clearChat();
    }

    /**
     * Sends msg for jobId and resumeId and appends the returned Content to the current ChatUpdate.
     * Clearing compositeDisposable first cancels any pending loadMessages or getInterviewStatus
     * work, but not the update stream.
     */
    public final void sendMessage(String resumeId, String jobId, String msg, Function0<Unit> onComplete) {
        if (resumeId == null) {
            Intrinsics.checkNotNullParameter(null, "resumeId");
            throw null;
        }
        if (jobId == null) {
            Intrinsics.checkNotNullParameter(null, "jobId");
            throw null;
        }
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        this.compositeDisposable.clear();
        SendMessageData sendMessageData = new SendMessageData("", "", "", "", jobId, resumeId, msg);
        // doFinally runs onComplete once after success, error or disposal, so the callback runs
        // even when the send fails or is cancelled.
        Disposable disposable = this.chatRepository.sendMessage(sendMessageData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new OnCompleteAction(onComplete)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                // This stream emits Content directly, not a Retrofit Response.
                Content content = (Content) obj;
                ChatUpdate chatUpdate = ChatViewModel.this.chatUpdateLiveData.getValue();
                // With no ChatUpdate posted yet, the sent message is not added to the view. The
                // in-place add notifies no observer on its own, which is why refreshObserver
                // follows.
                if (chatUpdate != null) {
                    chatUpdate.getContents().add(content);
                    Utils.refreshObserver(ChatViewModel.this.chatUpdateLiveData);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                Throwable th = (Throwable) obj;
                // MalformedJsonException errors stay silent; any other error's message goes to errorMessage.
                if (!(th instanceof MalformedJsonException)) {
                    ChatViewModel.this.errorMessage.setValue(th.getMessage());
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "chatRepository.sendMessa\u2026it.message\n            })");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }
}
