/*
 * Pager adapter that turns the view model's loaded company into one page per entry of
 * activity.sections. Each page's layout holds both a text view and a nested list. The info section
 * shows the list, filled by the shared sectionsLazy adapter, and every other section shows text
 * built from the company's fields. Until the company loads the pager has no pages, so it must be
 * notified when data arrives, as the company observer does.
 */
package companyinfo

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CompanyInfoData
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity

/**
 * The VIP company page's pager: one page per section (activity.sections) once the company has
 * loaded. The info section lists its rows (CompanyInfoSectionAdapter); the others show their text,
 * or "未提供" when the company gave none.
 */
class CompanyInfoAdapter(private val activity: CompanyInfoVIPActivity) : RecyclerView.Adapter<CompanyInfoAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tvContent)
        val items: RecyclerView = view.findViewById(R.id.rvItems)
    }

    /**
     * Reporting zero pages while the company is null keeps pages and tabs from binding before
     * there is data.
     */
    override fun getItemCount(): Int = if (activity.viewModel.companyInfo.value == null) 0 else activity.sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.company_info_vip_section, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val info = activity.viewModel.companyInfo.value ?: return
        val type = activity.sections[position].type
        if (type == InfoType.INFO) {
            holder.content.visibility = View.GONE
            holder.items.visibility = View.VISIBLE
            holder.items.layoutManager = LinearLayoutManager(activity)
            // The same sectionsLazy instance is handed to this page's list, and setData rebuilds
            // its rows from the current company on each bind.
            holder.items.adapter = activity.sectionsLazy
            activity.sectionsLazy.setData(info)
            return
        }
        // Holders are recycled across sections, so a text page must hide the list and drop any
        // adapter an info page left on it.
        holder.items.visibility = View.GONE
        holder.items.adapter = null
        holder.content.visibility = View.VISIBLE
        val text = sectionText(type, info)
        if (text.isEmpty()) {
            holder.content.text = activity.getString(R.string.companyInfoNotProvided)
        } else {
            // HTML ignores raw newlines, so line breaks become <br>. \r\n is replaced first so no
            // stray \r is left before a tag.
            val html = text.replace("\r\n", "<br>").replace("\n", "<br>")
            // API 24 and up use the flag form; older versions only have the one-argument fromHtml.
            holder.content.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(html)
        }
    }

    /**
     * INFO and NEWS yield empty text, so NEWS always shows the not-provided notice. Benefits joins
     * the seven fixed fields and the features, dropping empty ones. For example, insurance "A",
     * bonus "" and features ["B"] give "A\nB". The result is trimmed, so whitespace-only text
     * counts as empty.
     */
    private fun sectionText(type: InfoType, info: CompanyInfoData): String = when (type) {
        InfoType.INFO -> ""
        InfoType.INTRO -> info.intro
        InfoType.BRANDS -> info.brands.joinToString("\n") { it.name }
        InfoType.PRODUCT_SERVICE -> info.services
        InfoType.ENVIORNMENTAL_PHOTO -> info.envPhotos.joinToString("\n") { it.photoDescription }
        InfoType.POLICY -> info.statutory.joinToString("\n")
        InfoType.EMPLOYEE_BENEFITS -> (listOf(info.insurance, info.bonus, info.allowance, info.vacation, info.housing,
            info.entertainment, info.awards) + info.features).filter { it.isNotEmpty() }.joinToString("\n")
        InfoType.NEWS -> ""
    }.trim()
}
