/*
 * Lists companies by name text and reports a tapped company's name text and value to the page's
 * onCompanySelected.
 */
package search;

import java.util.ArrayList;
import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hidecompany.HideCompanySearchView;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponseData;

/** The companies a keyword found, by name; a tap hides the company (the page's onCompanySelected). */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final HideCompanySearchView view;
    /**
     * Never null, because setCompanies swaps a null list for an empty one. It holds the caller's
     * list itself, so later changes to that list show at the next bind.
     */
    private List<GetCompanyByKeywordsResponseData> companies = new ArrayList<>();

    public SearchAdapter(HideCompanySearchView view) {
        this.view = view;
    }

    public void setCompanies(List<GetCompanyByKeywordsResponseData> companies) {
        this.companies = companies == null ? new ArrayList<>() : companies;
        // The whole list is redrawn because the new list may differ in any row.
        notifyDataSetChanged();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textHideCompanyName);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_company_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GetCompanyByKeywordsResponseData company = companies.get(position);
        holder.name.setText(company.getName().getText());
        // Set on every bind, so a recycled row's listener always captures the company it now
        // shows.
        holder.itemView.setOnClickListener(v -> view.onCompanySelected(company.getName().getText(), company.getName().getValue()));
    }
}
