/*
 * Fills rows from the public items list, which callers fill and then notify themselves. Each row
 * shows the item's text and a tick that is hidden when the item is not checked. A tap hands the
 * item's edit API value and the row's position to the ResumeOtherItemListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import resumeitem.ResumeOtherItemListener;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;

/** The condition items that can be added: each row its name, ticked once saved; a tap opens its edit page. */
public final class ResumeOtherAddAdapter extends RecyclerView.Adapter<ResumeOtherAddAdapter.Holder> {
    public final ArrayList<GetResumeOtherAddResponse.ResumeData> items = new ArrayList<>();
    private final ResumeOtherItemListener listener;

    public ResumeOtherAddAdapter(ResumeOtherItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resume_other_add, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GetResumeOtherAddResponse.ResumeData item = items.get(position);
        holder.text.setText(item.getText());
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout is the same
        // whether ticked or not.
        holder.check.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // getAdapterPosition is read at tap time, so it reflects moves since binding. It can be -1
        // if the row has just been removed.
        holder.itemView.setOnClickListener(v -> listener.onItemEdit(item.getEditApi(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView check;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.otherAddItemText);
            check = view.findViewById(R.id.otherAddItemCheck);
        }
    }
}
