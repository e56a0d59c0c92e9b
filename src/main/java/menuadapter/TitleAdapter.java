/*
 * Lists the menu's groups, labelling each with its title and, when any of its entries are picked,
 * the count in brackets. The group whose id equals title is drawn bold. A tap only passes the
 * row's position to the callback and changes nothing here, so the bold row and the counts change
 * only on a rebind.
 */
package menuadapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import profile.MenuItem;
import profile.TitleClickCallback;

/** The menu's groups: each shows its title and how many of its entries are picked; the shown one is bold. */
public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.Holder> {
    private final TitleClickCallback callback;
    /**
     * Read by position: the group at index i shows the pick count of the selections entry at index
     * i.
     */
    private final ArrayList<MenuItem> selections;
    public ArrayList<MenuItem> titles = new ArrayList<>();
    /** The id of the group whose entries are shown. */
    public String title = "";

    public TitleAdapter(TitleClickCallback callback, ArrayList<MenuItem> selections) {
        this.callback = callback;
        this.selections = selections;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(32, 32, 32, 32);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuItem group = titles.get(position);
        // Groups past the end of selections count zero. For example, a group titled Area with 2
        // picks reads "Area (2)", and with none it reads just "Area".
        int picked = position < selections.size() ? selections.get(position).selectedValues.size() : 0;
        holder.text.setText(picked == 0 ? group.title : group.title + " (" + picked + ")");
        holder.text.setTypeface(null, group.id.equals(title) ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setOnClickListener(view -> callback.onTitleClicked(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
