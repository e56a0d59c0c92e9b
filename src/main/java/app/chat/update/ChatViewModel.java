package app.chat.update;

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
 * h2.o.o fields.
 */
public final class ChatViewModel extends h2.o.u {
    /**
     * Static, so every ChatViewModel shares this one request. loadMessages clears it before each
     * load, and LoadOldMessagesConsumer writes lastMessageID into it.
     */
    public static volatile UpdateChatData chatUpdateRequest = new UpdateChatData(null, null, null, null, null, null, 0, null, null, 511, null);

    public final h2.o.o<Chat> chatLiveData;
    public ChatData chatData;
    public k2.b.r.a compositeDisposable;
    public final OnlineInquiryRepository chatRepository;
    public final h2.o.o<String> errorMessage;
    public final h2.o.o<ChatUpdate> chatUpdateLiveData;
    public final h2.o.o<ChangeInterViewStatusResponse> interviewStatus;
    public final InterviewRepository interviewRepository;
    public final h2.o.o<Boolean> loadingState;
    public final h2.o.o<Boolean> messageVisible;
    public final OtherRepository otherRepository;
    public k2.b.r.b timerDisposable;
    public k2.b.r.b pendingDisposable;
    public final h2.o.o<Boolean> responseSuccess;
    public k2.b.f<p2.x<ChatUpdate>> timerObservable;

    /**
     * Resets compositeDisposable, disposes the timer subscription and drops both timer fields.
     * After this, restartTimer does nothing until timerObservable is set again.
     */
    public final void clearChat() {
        this.compositeDisposable.a();
        k2.b.r.b disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.timerDisposable = null;
        this.timerObservable = null;
    }

    /**
     * The previous timerDisposable is replaced here, not disposed; stopTimer is what disposes it.
     * With no timerObservable, timerDisposable becomes null.
     */
    public final void restartTimer() {
        StringBuilder sb = new StringBuilder();
        sb.append("reStart timer ");
        sb.append(this.timerObservable);
        String message = sb.toString();
        q2.a.a.d.a(message, new Object[0]);
        k2.b.f<p2.x<ChatUpdate>> observable = this.timerObservable;
        // Resubscribe to the update stream, ignoring its items and errors.
        this.timerDisposable = observable != null ? observable.a(IgnoreChatUpdateConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE, k2.b.u.b.a.b_3, k2.b.u.b.a.c) : null;
    }

    /**
     * Keeps both timerDisposable and timerObservable, so restartTimer can subscribe again later.
     */
    public final void stopTimer() {
        q2.a.a.d.a("stop timer ", new Object[0]);
        k2.b.r.b disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Every dependency is required, and a null one throws before any field is set. loadingState
     * starts true and messageVisible starts false.
     */
    public ChatViewModel(OnlineInquiryRepository onlineInquiryRepository, InterviewRepository interviewRepository, OtherRepository otherRepository, CheckVersionManager checkVersionManager, int i) {
        // Bit 3 of the mask selects the default manager instead of the given one.
        CheckVersionManager manager = (i & 8) != 0 ? CheckVersionManager.Companion.defaultManager : checkVersionManager;
        if (onlineInquiryRepository == null) {
            l2.r.b.d.a("chatRepository");
            throw null;
        }
        if (interviewRepository == null) {
            l2.r.b.d.a("interviewRepository");
            throw null;
        }
        if (otherRepository == null) {
            l2.r.b.d.a("otherRepository");
            throw null;
        }
        if (manager == null) {
            l2.r.b.d.a("userIdsManager");
            throw null;
        }
        this.chatRepository = onlineInquiryRepository;
        this.interviewRepository = interviewRepository;
        this.otherRepository = otherRepository;
        this.compositeDisposable = new k2.b.r.a();
        this.chatData = new ChatData(null, null, null, null, null, null, null, null, 255, null);
        this.errorMessage = new h2.o.o<>();
        this.messageVisible = new h2.o.o<>();
        this.responseSuccess = new h2.o.o<>();
        this.chatUpdateLiveData = new h2.o.o<>();
        this.chatLiveData = new h2.o.o<>();
        this.loadingState = new h2.o.o<>();
        this.interviewStatus = new h2.o.o<>();
        this.loadingState.b(Boolean.valueOf(true));
        this.messageVisible.b(Boolean.valueOf(false));
    }

    /**
     * interviewStatus is always set on failure: an error yields a response with success and login
     * both false. A reply with a null body yields nothing.
     */
    public final void getInterviewStatus(String interviewId, String status) {
        if (interviewId == null) {
            l2.r.b.d.a("interviewId");
            throw null;
        }
        if (status == null) {
            l2.r.b.d.a("status");
            throw null;
        }
        ChangeInterViewStatusData changeInterViewStatusData = new ChangeInterViewStatusData(null, null, null, null, interviewId, status, 15, null);
        k2.b.r.b disposable = this.chatRepository.changeInterviewStatus(changeInterViewStatusData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).a(new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                ChangeInterViewStatusResponse changeInterViewStatusResponse = (ChangeInterViewStatusResponse) ((p2.x) obj).b;
                if (changeInterViewStatusResponse != null) {
                    if (!changeInterViewStatusResponse.isSuccess()) {
                        changeInterViewStatusResponse.setSuccess(false);
                    }
                    ChatViewModel.this.interviewStatus.b(changeInterViewStatusResponse);
                }
            }
        }, new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                ChangeInterViewStatusResponse changeInterViewStatusResponse = new ChangeInterViewStatusResponse(false, false, null, 7, null);
                changeInterViewStatusResponse.setSuccess(false);
                changeInterViewStatusResponse.setLogin(false);
                ChatViewModel.this.interviewStatus.b(changeInterViewStatusResponse);
            }
        });
        l2.r.b.d.a(disposable, "chatRepository.changeInt\u2026lue = data\n            })");
        i2.e.b.n.d.a(disposable, this.compositeDisposable);
    }

    /**
     * Clears the shared chatUpdateRequest first so state from an earlier conversation does not
     * carry over. loadingState gets true before the reply and false on either outcome. A null
     * body, or one not logged in, never reaches chatLiveData.
     */
    public final void loadMessages(String groupId, String jobId) {
        if (groupId == null) {
            l2.r.b.d.a("groupId");
            throw null;
        }
        if (jobId == null) {
            l2.r.b.d.a("jobId");
            throw null;
        }
        chatUpdateRequest.clearData();
        ChatData chatData = new ChatData(null, null, null, null, groupId, jobId, null, null, 207, null);
        k2.b.r.b disposable = this.chatRepository.loadChat(chatData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).a(5L).b(new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                ChatViewModel.this.loadingState.b(Boolean.valueOf(true));
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                p2.x response = (p2.x) obj;
                ChatViewModel.this.loadingState.b(Boolean.valueOf(false));
                Chat chat = (Chat) response.b;
                if (chat != null && chat.isLogin()) {
                    ChatViewModel.this.chatLiveData.b(chat);
                    StringBuilder sb = new StringBuilder();
                    sb.append("timer res size pageData ");
                    sb.append(chat.getContents().size());
                    q2.a.a.d.a(sb.toString(), new Object[0]);
                }
            }
        }).a(new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                // On failure a fixed message goes to errorMessage, and messageVisible becomes
                // true.
                String message = i2.a.a.a.a.a((Throwable) obj, new StringBuilder().append("error "));
                q2.a.a.d.a(message, new Object[0]);
                ChatViewModel.this.loadingState.b(Boolean.valueOf(false));
                ChatViewModel.this.errorMessage.b("\u8b80\u53d6\u5931\u6557");
                ChatViewModel.this.messageVisible.b(Boolean.valueOf(true));
            }
        }).b();
        l2.r.b.d.a(disposable, "chatRepository.getMessag\u2026            }.subscribe()");
        i2.e.b.n.d.a(disposable, this.compositeDisposable);
    }

    /**
     * result carries (login, success, message) in that order, as ResultDispatchConsumer builds it.
     * Both flags are unboxed, so a null flag throws NullPointerException.
     */
    public final void dispatchResult(l2.j<Boolean, Boolean, String> result, l2.r.a.c_2<? super Boolean, ? super String, l2.n> action) {
        if (result == null) {
            l2.r.b.d.a("$this$isError");
            throw null;
        }
        if (action == null) {
            l2.r.b.d.a("action");
            throw null;
        }
        // The action gets true unless the response is both logged in and successful.
        action.a(!(result.b.booleanValue() & result.c.booleanValue()), result.d_3);
    }

    @Override
    public void a() {
        q2.a.a.d.a("chatClear ", new Object[0]);
        clearChat();
    }

    /**
     * resumeId, jobId and msg are required. compositeDisposable is reset first, as in clearChat,
     * before the new send is added.
     */
    public final void sendMessage(String resumeId, String jobId, String msg, l2.r.a.a<l2.n> onComplete) {
        if (resumeId == null) {
            l2.r.b.d.a("resumeId");
            throw null;
        }
        if (jobId == null) {
            l2.r.b.d.a("jobId");
            throw null;
        }
        if (msg == null) {
            l2.r.b.d.a("msg");
            throw null;
        }
        this.compositeDisposable.a();
        SendMessageData sendMessageData = new SendMessageData(null, null, null, null, jobId, resumeId, msg, 15, null);
        k2.b.r.b disposable = this.chatRepository.sendMessage(sendMessageData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).a(new OnCompleteAction(onComplete)).a(new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                Content content = (Content) obj;
                // The sent Content is appended in place to the current ChatUpdate. If no
                // ChatUpdate is held yet, the message is not added.
                ChatUpdate chatUpdate = ChatViewModel.this.chatUpdateLiveData.a();
                if (chatUpdate != null) {
                    chatUpdate.getContents().add(content);
                    i2.e.b.n.d.a(ChatViewModel.this.chatUpdateLiveData);
                }
            }
        }, new k2.b.t.c_2() {
            @Override
            public void a(Object obj) {
                Throwable th = (Throwable) obj;
                // i2.e.c.e0.d errors stay silent; any other error's message goes to errorMessage.
                if (!(th instanceof i2.e.c.e0.d)) {
                    ChatViewModel.this.errorMessage.b(th.getMessage());
                }
            }
        });
        l2.r.b.d.a(disposable, "chatRepository.sendMessa\u2026it.message\n            })");
        i2.e.b.n.d.a(disposable, this.compositeDisposable);
    }
}
