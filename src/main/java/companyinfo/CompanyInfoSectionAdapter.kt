/*
 * Row adapter for the VIP company page's info section, filled through setData each time the pager
 * binds the info page. setData turns the company into a fixed list of eight label and value pairs
 * and redraws. Rows with empty values stay in the list but are hidden, and only the website row
 * reacts to taps.
 */
package companyinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CompanyInfoData
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity

/**
 * The rows of the VIP company page's info section: a label and its value, both hidden when the
 * company left the value empty. The website row opens the site (CompanyInfoVIPActivity.openUrl).
 */
class CompanyInfoSectionAdapter(private val activity: CompanyInfoVIPActivity) : RecyclerView.Adapter<CompanyInfoSectionAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tvLabel)
        val value: TextView = view.findViewById(R.id.tvValue)
    }

    private var rows: List<Pair<Int, String>> = emptyList()
    /**
     * Kept apart from rows so the website tap opens the address from the latest setData.
     */
    private var webUrl = ""

    fun setData(info: CompanyInfoData) {
        webUrl = info.webUrl
        rows = listOf(
            R.string.companyInfoLabelIndustry to info.industry,
            R.string.companyInfoLabelStaffs to info.staffs,
            R.string.companyInfoLabelCapital to info.capital,
            R.string.companyInfoLabelContact to info.contactName,
            R.string.companyInfoLabelPhone to info.phone,
            R.string.companyInfoLabelFax to info.fax,
            R.string.companyInfoLabelAddress to info.address,
            R.string.companyInfoLabelWebsite to info.webUrl
        )
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.company_info_vip_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (label, text) = rows[position]
        holder.label.setText(label)
        // bindOptionalText is an extension declared on the activity, so it must be called inside
        // with(activity) to be in scope.
        with(activity) { holder.label.bindOptionalText(holder.value, text) }
        // A hidden row keeps its position in rows; only its view is gone.
        holder.itemView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Holders are recycled, so the other rows clear their listener; otherwise a reused website
        // holder would keep opening the site.
        if (label == R.string.companyInfoLabelWebsite) {
            holder.value.setOnClickListener { activity.openUrl(webUrl) }
        } else {
            holder.value.setOnClickListener(null)
        }
    }
}
