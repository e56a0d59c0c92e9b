/*
 * A LiveData observer for the chat screen, where the int variant set at construction chooses what
 * a change does. Variant 0 copies the value into the bottom dialog's blocked field. Variant 1
 * reloads chat state and calls finishRightOut when the value is true. Variants 2 and 3 show the
 * loading dialog on true and cancel it on false. The owner is cast to ChatActivity on every call,
 * so it must be one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class ChatActivityObserver<T> implements Observer {
    public final int variant;
    public final Object owner;

    @Override // Observer
    public void onChanged(Object o) {
        Boolean bool;
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                bool = (Boolean) o;
                // Kotlin's null check throws if the emitted value is null, so unboxing is never
                // reached with null.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((ChatActivity) this.owner).reloadChatState();
                    DialogHelper.finishRightOut((ChatActivity) this.owner);
                }
            } else if (i != 2) {
                if (i != 3) {
                    // Any variant outside 0 to 3 reaches throw null, which throws
                    // NullPointerException.
                    throw null;
                }
                bool = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((ChatActivity) this.owner).getLoadingDialog().show();
                } else {
                    ((ChatActivity) this.owner).getLoadingDialog().cancel();
                }
            } else {
                bool = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((ChatActivity) this.owner).getLoadingDialog().show();
                } else {
                    ((ChatActivity) this.owner).getLoadingDialog().cancel();
                }
            }
        } else {
            // Variant 0 has no Intrinsics check and assigns the Boolean to blocked as received.
            bool = (Boolean) o;
            ((ChatActivity) this.owner).getBottomDialog().blocked = bool;
        }
    }

    public ChatActivityObserver(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
