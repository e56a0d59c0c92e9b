/*
 * Applies each emitted Chat to the chat room screen. onChanged fills the header, tip bar and
 * action label, and builds a fresh ChatOptionsDialog with a ChatDialogCallback as its listener. It
 * stores the company and resume ids on the activity, starts polling from the newest message id,
 * and loads the messages into the chat list. It also fills the horizontal fast tag list, whose
 * taps write into the input through EnterTextUpdater. State is kept in ChatActivity fields, so
 * later handlers such as ChatDialogCallback read what this method stored.
 */
package app.chat.holder;

import android.view.View;
import kotlin.collections.CollectionsKt;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.model.data.responseData.CommonChat;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * 在聊天室頁面對初始chat訊息進行後續處理
 */
public final class ChatInfoObserver<T> implements Observer {
    /**
     * The screen that every view lookup and stored value goes through.
     */
    public final ChatActivity activity;

    @Override
    public void onChanged(Object value) {
        // The value is cast without a check; anything other than a Chat makes this throw
        // ClassCastException.
        Chat chat = (Chat) value;
        this.activity.updateApplyButton(chat.getApplyToast());
        // A new bottom sheet is created on every emission, so the blocked flag and listener set
        // further down have to be attached again each time.
        activity.bottomDialog = new ChatOptionsDialog(chat);
        // statusText carries the company id; ChatDialogCallback reads it for unblocking and for
        // opening the company page.
        activity.statusText = chat.getCompanyId();
        activity.resumeId = chat.getResumeId();
        TextView companyText = (TextView) this.activity.findViewById(ViewIds.companyText);
        Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
        companyText.setText(chat.getCompanyName());
        TextView jobTitle = (TextView) this.activity.findViewById(ViewIds.JobTitle);
        Intrinsics.checkNotNullExpressionValue(jobTitle, "JobTitle");
        jobTitle.setText(chat.getJobName());
        // An empty tip message hides the tip bar; any text shows it.
        boolean hasTipMessage = chat.getTipMessage().length() > 0;
        ConstraintLayout jobTittleLayout;

        if (hasTipMessage) {
            jobTittleLayout = (ConstraintLayout) this.activity.findViewById(ViewIds.jobTittleLayout);
            Intrinsics.checkNotNullExpressionValue(jobTittleLayout, "jobTittleLayout");
            jobTittleLayout.setVisibility(View.VISIBLE);
        } else {
            jobTittleLayout = (ConstraintLayout) this.activity.findViewById(ViewIds.jobTittleLayout);
            Intrinsics.checkNotNullExpressionValue(jobTittleLayout, "jobTittleLayout");
            jobTittleLayout.setVisibility(View.GONE);
        }

        TextView jobTittle = (TextView) this.activity.findViewById(ViewIds.jobTittle);
        Intrinsics.checkNotNullExpressionValue(jobTittle, "jobTittle");
        jobTittle.setText(chat.getTipMessage());

        // The action label depends on the tip message style; other styles keep the current label
        String tipMessageStyle = chat.getTipMessageStyle();
        TextView jobClick;
        // Example: style "1" sets the resume-fill string resource, while "3" and "4" each set
        // their own fixed label.
        switch (tipMessageStyle) {
            case "1":
                jobClick = (TextView) this.activity.findViewById(ViewIds.JobClick);
                Intrinsics.checkNotNullExpressionValue(jobClick, "JobClick");
                jobClick.setText(this.activity.getString(R.string.resumeCenterResumeToFill));
                break;
            case "3":
                jobClick = (TextView) this.activity.findViewById(ViewIds.JobClick);
                Intrinsics.checkNotNullExpressionValue(jobClick, "JobClick");
                jobClick.setText("\u56de\u8986");
                break;
            case "4":
                jobClick = (TextView) this.activity.findViewById(ViewIds.JobClick);
                Intrinsics.checkNotNullExpressionValue(jobClick, "JobClick");
                jobClick.setText("\u6aa2\u8996");
                break;
            default:
                break;
        }

        ((ConstraintLayout) this.activity.findViewById(ViewIds.jobTittleLayout)).setOnClickListener(new JobTitleClickListener(this, chat));
        String jobID;
        // The id of the last message is passed to startPulling, and an empty list passes an empty
        // string instead. Example: contents with ids a, b, c give "c".
        if (chat.getContents().size() > 0) {
            jobID = CollectionsKt.last(chat.getContents()).getId();
        } else {
            jobID = "";
        }

        this.activity.startPulling(jobID);
        ((ImageView) this.activity.findViewById(ViewIds.moreIcon)).setOnClickListener(new MoreIconClickListener(this));
        // blocked and listener are set on the dialog created earlier in this same call.
        ChatOptionsDialog bottomDialog = this.activity.getBottomDialog();
        boolean blocked = chat.isBlock();
        bottomDialog.blocked = blocked;
        this.activity.getBottomDialog().listener = new ChatDialogCallback(this, chat);
        this.activity.updateBottomStyle((CommonChat) chat);
        this.activity.getChatListAdapter().setContents(chat.getContents());
        ChatAdapter chatListAdapter = this.activity.getChatListAdapter();
        String companyName = chat.getCompanyName();
        // A null company name fails here with an exception before the adapter's company name is
        // changed.
        if (companyName == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        // Contents and companyName are both assigned before notifyDataSetChanged, so the rebind it
        // requests reads the new values.
        chatListAdapter.companyName = companyName;
        this.activity.getChatListAdapter().notifyDataSetChanged();
        ((RecyclerView) this.activity.findViewById(ViewIds.chatList)).scrollToPosition(this.activity.getChatListAdapter().getItemCount() - 1);
        RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ViewIds.fastTagRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "fastTagRecyclerView");
        // A new horizontal layout manager is set on every emission.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView = (RecyclerView) this.activity.findViewById(ViewIds.fastTagRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "fastTagRecyclerView");
        List<String> fastTags = chat.getFastTags();
        // Tapping a fast tag calls EnterTextUpdater with the tag text, which places it into the
        // input field.
        EnterTextUpdater enterTextUpdater = new EnterTextUpdater(this);
        recyclerView.setAdapter(new FastTagAdapter(fastTags, enterTextUpdater));
    }

    public ChatInfoObserver(ChatActivity activity) {
        this.activity = activity;
    }
}
