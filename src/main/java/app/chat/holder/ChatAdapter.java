/*
 * Feeds a list of chat Content items to a RecyclerView and picks one of eight row layouts for each
 * item. getItemViewType turns an item's type and sender into a view-type code, onCreateViewHolder
 * inflates the layout and holder for that code, and onBindViewHolder gives the holder the item,
 * the shared companyName and its position. The two switches must agree: a code that
 * getItemViewType returns but onCreateViewHolder has no case for makes row creation throw.
 */
package app.chat.holder;

import kotlin.NoWhenBranchMatchedException;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.update.ChatViewModel;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Content;

// 將聊天項目內容傳到viewholder
public final class ChatAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    /**
     * Passed only to InterviewViewHolder rows, view type 4.
     */
    public final ChatViewModel viewModel;
    /**
     * Passed only to GreetingViewHolder rows, view type 0.
     */
    public final GreetingClickListener greetingProvider;
    /**
     * Starts empty so getItemCount returns 0 before setContents is called; getItemCount,
     * getItemViewType and onBindViewHolder all read it.
     */
    public ArrayList<Content> contents;
    /**
     * Passed to every holder on bind; the empty start value makes CompanyMessageViewHolder leave
     * its name view untouched.
     */
    public String companyName;
    /**
     * Read by AdapterItemClickListener on each click, so null turns row clicks into no-ops.
     */
    public ItemClickListener itemClickListener;

    public ChatAdapter(ChatViewModel viewModel, GreetingClickListener greetingProvider) {
        super();
        this.viewModel = viewModel;
        this.greetingProvider = greetingProvider;
        contents = new ArrayList<>();
        companyName = "";
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    /**
     * Stores the given list itself, with no copy and no notify call, so the caller must notify the
     * RecyclerView, and later edits to that list show through.
     */
    public final void setContents(ArrayList<Content> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each case must match a code from getItemViewType; for example, a Content with type
        // ordinal 4 gets code 5 and is built here as a JobApplyHolder.
        switch (viewType) {
            case 0:
                return new GreetingViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_greeting_item, parent, false),
                        greetingProvider);
            case 1:
                return new ContentViewHolder2(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_user_item, parent, false));
            case 2:
                return new CompanyMessageViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_company_item, parent, false));
            case 4:
                return new InterviewViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_card_interview_item, parent, false
                        ), viewModel);
            case 5:
                return new JobApplyHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_card_apply_job_item, parent, false));
            case 7:
                return new TextContentViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_system_msg_gray_item, parent, false));
            case 6:
                return new RejectMessageViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_system_msg_white_item, parent, false));
            case 8:
                return new SystemContentViewHolder(
                        layoutInflater.inflate(R.layout.online_inquiry_chat_card_system_item, parent, false));
            default:
                // sneakyThrow throws the checked Exception with no throws clause; the outer throw
                // only ends this branch for flow analysis, because sneakyThrow never returns
                // normally.
                throw ChatAdapter.<RuntimeException>sneakyThrow(
                        new Exception("Can't find ViewHolder which coordinate with viewType"));
        }
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // A new listener is set on every bind and replaces the one from any earlier bind of this
        // recycled view.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this));
        Content content = contents.get(position);
        // companyName is read fresh on each bind, so a change shows on rows as they are bound
        // again.
        holder.bind(content, companyName, position);
    }

    // Gets the item view type for an item at a specific position
    @Override
    public int getItemViewType(int position) {
        Content content = contents.get(position);

        // Maps the type ordinal to a view-type code: 0 to 0, 1 split by sender, 2 to 4, 3 and 5 to
        // 8, 4 to 5, 6 to 7, 7 to 6.
        switch (content.getType().ordinal()) {
            case 0:
                return 0;
            case 1:
                // For type ordinal 1 the sender ordinal chooses the layout: 0 gives 1, the user
                // item, 1 gives 2, the company item, and any other gives 6, the same code as type
                // ordinal 7.
                switch (content.getFrom().ordinal()) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return 6;
                }
            case 2:
                return 4;
            case 3:
            case 5:
                return 8;
            case 4:
                return 5;
            case 6:
                return 7;
            case 7:
                return 6;
            default:
                // A type ordinal above 7 throws here and gets no layout.
                throw new NoWhenBranchMatchedException();
        }
    }

    // 不需宣告即可拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
