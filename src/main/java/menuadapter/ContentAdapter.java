/*
 * Shows one menu group's entries as check rows and records taps in a list of per-group selections,
 * where the MenuItem at index group holds the picked entry ids in selectedValues. Binding reads
 * that list to set each check. A tap goes through toggle, which grows the list, enforces the cap
 * and then tells the callback so the screen can refresh.
 */
package menuadapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import profile.ContentClickCallback;
import profile.MenuItem;
import tw.com.ixralor.R;

/**
 * The shown group's entries: a tap picks or unpicks one in that group's selection; no more than
 * maxCount entries may be picked over all groups.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {
    private final ContentClickCallback callback;
    /**
     * Holds one MenuItem per group index. It may be shorter than the number of groups until a
     * group is first tapped.
     */
    private final ArrayList<MenuItem> selections;
    private final int maxCount;
    public ArrayList<MenuItem> data = new ArrayList<>();
    /** The index of the shown group (its selection in selections). */
    public int group;

    public ContentAdapter(ContentClickCallback callback, ArrayList<MenuItem> selections, int maxCount) {
        this.callback = callback;
        this.selections = selections;
        this.maxCount = maxCount;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView text = new CheckedTextView(parent.getContext());
        text.setPadding(32, 32, 32, 32);
        text.setCheckMarkDrawable(R.drawable.check_mark_state);
        text.setGravity(Gravity.CENTER_VERTICAL);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuItem item = data.get(position);
        holder.text.setText(item.title);
        // A group with no selection yet shows every entry unchecked.
        holder.text.setChecked(group < selections.size() && selections.get(group).selectedValues.contains(item.id));
        holder.text.setOnClickListener(view -> toggle(holder.getBindingAdapterPosition()));
    }

    private void toggle(int position) {
        // Pads the list with empty MenuItems so that index group exists. For example, size 1 and
        // group 3 adds three.
        while (selections.size() <= group) {
            selections.add(new MenuItem());
        }
        ArrayList<String> picked = selections.get(group).selectedValues;
        String id = data.get(position).id;
        if (picked.contains(id)) {
            picked.remove(id);
        } else {
            // Unpicking is always allowed, but picking first counts the picks in all groups. With
            // maxCount 3 and picks of 2 and 1 in other groups, a new pick returns without any
            // change or callback.
            int total = 0;
            for (MenuItem selection : selections) {
                total += selection.selectedValues.size();
            }
            if (total >= maxCount) {
                return;
            }
            picked.add(id);
        }
        notifyItemChanged(position);
        callback.onSelectionChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
