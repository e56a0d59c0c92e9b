package app.chat.holder;

import app.chat.update.ChatViewModel;
import app.chat.update.ResponseMessageConsumer;
import app.chat.update.ShowErrorConsumer;
import app.chat.update.ShowLoadingConsumer;
import tw.com.ixralor.model.data.requestParameter.BlockCompanyData;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Blocks the company whose id is read from activity.statusText, then marks the chat for a
 * state-keeping reload and closes the block dialog.
 */
public final class BlockCompanyAction extends l2.r.b.e implements l2.r.a.a<l2.n> {
    public final ChatCompanyOwner owner;

    public BlockCompanyAction(ChatCompanyOwner chatCompanyOwner) {
        super(0);
        this.owner = chatCompanyOwner;
    }

    @Override
    public Object a() {
        ChatViewModel viewModel = ChatActivity.getChatViewModel(this.owner.activity);
        String companyId = this.owner.activity.statusText;
        // A missing view model or company id ends in a NullPointerException, and then no request
        // is sent.
        if (viewModel != null) {
            if (companyId != null) {
                k2.b.r.b disposable = viewModel.otherRepository.blockCompany(new BlockCompanyData(null, null, null, null, companyId, 15, null)).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new ShowLoadingConsumer(viewModel)).c(new ResponseMessageConsumer<>(viewModel)).a(new ShowErrorConsumer(viewModel)).b();
                l2.r.b.d.a(disposable, "otherRepository.blockCom…            }.subscribe()");
                i2.e.b.n.d.a(disposable, viewModel.compositeDisposable);
                ChatActivity activity = this.owner.activity;
                // This is set before the dialog closes, so the reload flag is already in place
                // when the dialog goes away.
                activity.reloadKeepState = true;
                ((h2.b.k.g) activity.blockCompanyDialog.getValue()).dismiss();
                return l2.n.a;
            }
        } else {
            throw null;
        }
        l2.r.b.d.a("companyId");
        throw null;
    }
}
