/*
 * Blocks the company shown in the chat screen when this no-argument callback is invoked. It reads
 * the view model and the company id from the owning ChatActivity and starts the repository block
 * request on the IO scheduler, with results handled on the main thread. The subscription is added
 * to the view model's composite disposable. The activity is then marked to keep its state on
 * reload and the block dialog is dismissed, before the server has answered.
 */
package app.chat.holder;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.chat.update.ChatViewModel;
import app.chat.update.ResponseMessageConsumer;
import app.chat.update.ShowErrorConsumer;
import app.chat.update.ShowLoadingConsumer;
import tw.com.ixralor.model.data.requestParameter.BlockCompanyData;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class BlockCompanyAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatActivity owner;

    public BlockCompanyAction(ChatActivity chatCompanyOwner) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.owner = chatCompanyOwner;
    }

    @Override
    public Unit invoke() {
        ChatViewModel viewModel = this.owner.getChatViewModel();
        // The company id comes from the activity's statusText field, and a null value falls
        // through to the null-check failure at the end.
        String companyId = this.owner.statusText;
        if (viewModel != null) {
            if (companyId != null) {
                // Loading is shown on subscribe, the response message goes to the view model on
                // success, and the error is shown on failure.
                Disposable disposable = viewModel.otherRepository.blockCompany(new BlockCompanyData("", "", "", "", companyId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowLoadingConsumer(viewModel)).doOnSuccess(new ResponseMessageConsumer<>(viewModel)).doOnError(new ShowErrorConsumer(viewModel)).subscribe();
                Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.blockCom…            }.subscribe()");
                // Adding the request to compositeDisposable ties its lifetime to the view model's
                // disposables.
                Utils.addToDisposables(disposable, viewModel.compositeDisposable);
                ChatActivity activity = this.owner;
                // This is set before the dialog closes so the activity's next reload keeps its
                // current state.
                activity.reloadKeepState = true;
                ((AlertDialog) activity.getBlockCompanyDialog()).dismiss();
                return Unit.INSTANCE;
            }
        } else {
            // A null view model ends here with a NullPointerException, before any request is made.
            throw null;
        }
        // This is reached only when the view model exists but the company id is null, and the
        // Kotlin null-check helper throws.
        Intrinsics.checkNotNullParameter(null, "companyId");
        throw null;
    }
}
