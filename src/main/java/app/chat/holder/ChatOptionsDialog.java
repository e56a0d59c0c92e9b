/*
 * Bottom sheet of chat actions for one Chat: report, block or unblock, delete, cancel, and checks
 * for company and job details. onViewCreated labels the block button from the blocked flag and
 * wires each button to a ChatOptionClickListener with ids 0 to 5, which call the listener field.
 * View lookups go through findCachedViewById, and onDestroyView empties its cache so a recreated
 * view does not get the old views. blocked must be set before onViewCreated to affect the label,
 * while listener is read on each click.
 */
package app.chat.holder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import app.ids.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Chat;

/** 開啟聊天室後的功能列表
 **/
public final class ChatOptionsDialog extends BottomSheetDialogFragment {

    public final Chat chat;
    /**
     * Read in onViewCreated to pick the block button text, and again on each block click.
     */
    public boolean blocked;
    /**
     * May be null; clicks then do nothing.
     */
    public ChatOptionsListener listener;
    /**
     * Created lazily by findCachedViewById; maps a view id to the View found for it.
     */
    public HashMap<Integer, View> viewCache;

    public ChatOptionsDialog(Chat chat) {
        super();
        this.chat = chat;
    }

    public interface ChatOptionsListener {
        // 當按舉報時
        void onReportClick();

        // 當按黑名單時
        void onBlockClick(boolean blocked);

        // 刪除聊天內容
        void onDeleteClick();

        // 取消
        void onCancelClick();

        // 查看企業訊息
        void onCompanyCheck(boolean viewable);

        // 查看相關職缺內容
        void onJobDetailCheck(boolean viewable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.online_inquiry_chat_bottom_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            // Emptying the cache drops the views of the destroyed tree, so the next view is looked
            // up fresh.
            viewCache.clear();
        }
    }

    // 依 id 找出 View 並暫存，避免重複 findViewById
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, getView returns null, so this
            // returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView blockClick = (TextView) findCachedViewById(ViewIds.blockClick);
        // true labels the button to remove the company from the blacklist and false to add it; the
        // text is not changed again while the sheet is open.
        if (blocked) {
            blockClick.setText("將此企業解除黑名單");
        } else {
            blockClick.setText("將此企業設為黑名單");
        }

        ((TextView) findCachedViewById(ViewIds.reportChatContent)).setOnClickListener(new ChatOptionClickListener(0, this));
        ((TextView) findCachedViewById(ViewIds.blockClick)).setOnClickListener(new ChatOptionClickListener(1, this));
        ((TextView) findCachedViewById(ViewIds.deleteChatContent)).setOnClickListener(new ChatOptionClickListener(2, this));
        ((TextView) findCachedViewById(ViewIds.cancelLabel)).setOnClickListener(new ChatOptionClickListener(3, this));
        ((TextView) findCachedViewById(ViewIds.checkCompany)).setOnClickListener(new ChatOptionClickListener(4, this));
        ((TextView) findCachedViewById(ViewIds.checkJobDetail)).setOnClickListener(new ChatOptionClickListener(5, this));
    }

}
