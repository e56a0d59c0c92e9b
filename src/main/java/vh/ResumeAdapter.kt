/*
 * Flattens sectioned resume content into one RecyclerView list of title and text rows built in
 * code. A tap sends the row to a method of the owning BaseResumeActivity, chosen by the row's
 * field name, edit type and view_api.
 */
package vh

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ki.BaseResumeActivity
import ki.menuOptions
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse.ResumeContent

/**
 * The conditions page's rows, section by section: each row's title and text. A tap opens what the
 * row's field asks for: the search picker (job category, industry, location), an option dialog
 * (its menu's options), an edit page (its view_api), or the disability page (an edit_type "page").
 */
class ResumeAdapter(private val activity: BaseResumeActivity) : RecyclerView.Adapter<ResumeAdapter.RowHolder>() {
    /**
     * The caller replaces this list as a whole. rows is derived from it on every access, so
     * indices never go stale, but the view only changes when the adapter is notified.
     */
    var resumeContents: ArrayList<ResumeContent> = arrayListOf()

    /**
     * Holds the row views so binding does not look them up again.
     */
    class RowHolder(val layout: LinearLayout, val title: TextView, val text: TextView) : RecyclerView.ViewHolder(layout)

    /**
     * Each row is a (section, index) pair: sections with 2 and 1 items give (0,0), (0,1), (1,0).
     * The list is rebuilt on each call, so getItemCount and every bind walk all the sections.
     */
    private val rows get() = resumeContents.flatMapIndexed { section, content -> content.resumeData.indices.map { section to it } }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 20, 32, 20)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(parent.context).apply { setTextColor(Color.GRAY) }
        val text = TextView(parent.context).apply { setTextColor(Color.BLACK) }
        layout.addView(title)
        layout.addView(text)
        return RowHolder(layout, title, text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (section, index) = rows[position]
        val data = resumeContents[section].resumeData[index]
        holder.title.text = data.title
        holder.text.text = data.text
        // The listener captures the bound data and its index within its section, not the adapter
        // position.
        holder.layout.setOnClickListener {
            // The options are built once per field, on the first tap, and kept in
            // saveCLickArrayList for later taps.
            if (data.saveCLickArrayList.isEmpty()) data.saveCLickArrayList = menuOptions(data.menuOption, data.value)
            // The first match wins: a _chooseStr field goes to the picker even if it has a
            // view_api, and "grade" comes before the editType and viewApi tests.
            when {
                data.fieldName.endsWith("_chooseStr") -> activity.openIndustryPicker(data, index, holder.text)
                data.fieldName == "grade" -> activity.onRadioFieldClick(data.fieldName, data.saveCLickArrayList, holder.text, index)
                data.editType == "page" -> activity.openEditPage(data.viewApi, data.title)
                data.viewApi.isNotEmpty() -> activity.openEditScreen(data.viewApi, holder.text)
                else -> activity.showFieldDialog(data, holder.text, index)
            }
        }
    }
}
