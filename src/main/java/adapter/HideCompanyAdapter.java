/*
 * Binds a list of hidden companies to rows, one row per entry. Each row's delete button hands the
 * HideCompanyView the company's value as text, an empty second argument and the row's current
 * position. The view does the removal and any list update; the adapter itself never changes the
 * list.
 */
package adapter;

import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hidecompany.HideCompanyView;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetHideCompanyListData;

/** The older list page's hidden companies: each row's name and its delete (the company shown again). */
public final class HideCompanyAdapter extends RecyclerView.Adapter<HideCompanyAdapter.Holder> {
    private final HideCompanyView view;
    /**
     * Kept as given rather than copied, so changes the caller makes to it appear here after a
     * notify call.
     */
    private final List<GetHideCompanyListData> companies;

    public HideCompanyAdapter(HideCompanyView view, List<GetHideCompanyListData> companies) {
        this.view = view;
        this.companies = companies;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textHideCompanyName);
            delete = itemView.findViewById(R.id.hideCompanyDelete);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_company_row, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return companies == null ? 0 : companies.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GetHideCompanyListData company = companies.get(position);
        holder.name.setText(company.getText());
        // The position is read at tap time, so a row that has moved since binding reports where it
        // stands now. It is -1 (NO_POSITION) if the row was just removed.
        holder.delete.setOnClickListener(v -> view.deleteCompany(String.valueOf(company.getValue()), "", holder.getBindingAdapterPosition()));
    }
}
