/*
 * Two RecyclerView adapters for the resume centre, both fed raw Gson objects and both calling back
 * into ResumeCenterHost. ProfileAdapter turns resume_list's entries into (id, resume) pairs and
 * reports row taps and menu actions by that numeric id. ContentAdapter keeps the resume_content
 * array and flattens each section's rows into text lines, pulling the headshot row out into an
 * image. Each setItems replaces all the data and redraws every row.
 */
package uh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.ResumeCenterHost
import tw.com.ixralor.R

/**
 * A key is read as text only when it holds a primitive. A missing key, JSON null, object or array
 * gives "", so the binders do not fail on an absent field.
 */
private fun JsonObject.text(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

/** The member's resumes in the centre's list: a row shows that resume; its actions are preview, default, rename and delete. */
class ProfileAdapter(private val host: ResumeCenterHost) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
    private val resumes = ArrayList<Pair<Int, JsonObject>>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** resume_list: each resume by its id. */
    fun setItems(list: JsonObject) {
        resumes.clear()
        // Rows follow the object's key order, and each key is parsed as the id, so "12" becomes
        // 12. A non-numeric key throws NumberFormatException.
        for ((id, resume) in list.entrySet()) resumes.add(Pair(id.toInt(), resume.asJsonObject))
        notifyDataSetChanged()
    }

    override fun getItemCount() = resumes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_center_profile_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (id, resume) = resumes[position]
        val view = holder.itemView
        val isDefault = resume.text("resume_default") == "1"
        // Only resume_default "1" marks the default resume. The suffix is appended to its name,
        // and the set-default action is hidden for that row below.
        view.findViewById<TextView>(R.id.profileNameText).text = resume.text("resume_name") + if (isDefault) "（預設）" else ""
        view.setOnClickListener { host.onResumeSelected(id) }
        // Each menu view sends its own action code with the row's id: preview 6, default 1, rename
        // 5, delete 4.
        val actions = mapOf(R.id.profilePreviewText to 6, R.id.profileDefaultText to 1, R.id.profileRenameText to 5, R.id.profileDeleteText to 4)
        for ((viewId, action) in actions) view.findViewById<View>(viewId).setOnClickListener { host.onResumeMenuAction(id, action) }
        view.findViewById<View>(R.id.profileDefaultText).visibility = if (isDefault) View.GONE else View.VISIBLE
    }
}

/**
 * The shown resume's sections (resume_content): a section's title and its rows' texts; a tap opens the
 * section's page (its edit_api); the basic data's headshot row shows the photo, whose tap opens the picker.
 */
class ContentAdapter(private val host: ResumeCenterHost) : RecyclerView.Adapter<ContentAdapter.Holder>() {
    private var sections = JsonArray()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(content: JsonArray) {
        sections = content
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_center_content_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val section = sections[position].asJsonObject
        val view = holder.itemView
        val photo = view.findViewById<ImageView>(R.id.contentPhotoImage)
        // Rows are recycled, so the photo is hidden first and shown again only when this section
        // has a headshot item; otherwise a reused row could show another section's photo.
        photo.visibility = View.GONE
        val lines = ArrayList<String>()
        for (row in section.getAsJsonArray("resume_data") ?: JsonArray()) {
            val data = row.asJsonObject
            val texts = ArrayList<String>()
            for (item: JsonElement in data.getAsJsonArray("content") ?: JsonArray()) {
                val content = item.asJsonObject
                // The headshot item adds no text. With an empty url, Glide's pending load is
                // cleared before the placeholder is set, so an earlier load into a recycled view
                // cannot overwrite it.
                if (content.text("edit_api") == "resumePhoto") {
                    photo.visibility = View.VISIBLE
                    if (content.text("text").isNotEmpty()) Glide.with(photo).load(content.text("text")).into(photo)
                    else { Glide.with(photo).clear(photo); photo.setImageResource(R.drawable.icon_placeholder) }
                    photo.setOnClickListener { host.setupPhotoPicker(photo) }
                    continue
                }
                // An item with no title shows only its text; otherwise it reads "title：text".
                texts.add(if (content.text("title").isEmpty()) content.text("text") else content.text("title") + "：" + content.text("text"))
            }
            data.getAsJsonObject("score")?.let { texts.add(it.text("text") + " " + it.text("value")) }
            val joined = texts.joinToString("、")
            // For example, a row titled "T" with an untitled item "a" and an item titled "k" with
            // text "b" gives "T：a、k：b". Each row becomes one line of the body.
            lines.add(if (data.text("title").isEmpty()) joined else data.text("title") + "：" + joined)
        }
        view.findViewById<TextView>(R.id.contentTitleText).text = section.text("title")
        view.findViewById<TextView>(R.id.contentBodyText).text = lines.joinToString("\n")
        // A tap passes the section's edit_api, which is empty when the section has none.
        view.setOnClickListener { host.onPageSelected(section.text("edit_api")) }
    }
}
