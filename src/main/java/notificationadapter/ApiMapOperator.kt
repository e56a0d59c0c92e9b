package notificationadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemNotificationDetailImgBinding
import bindings.ItemNotificationDetailTextBinding
import com.bumptech.glide.Glide
import tw.com.ixralor.model.data.responseData.GetNotificationContentResponse

/**
 * Rows of a notification's content: its HTML cut at each <img> into text rows
 * (item_notification_detail_text) and image rows (item_notification_detail_img).
 */
class ApiMapOperator : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class Row(val isImage: Boolean, val value: String)

    private class TextHolder(val binding: ItemNotificationDetailTextBinding) : RecyclerView.ViewHolder(binding.root)
    private class ImageHolder(val binding: ItemNotificationDetailImgBinding) : RecyclerView.ViewHolder(binding.root)

    private val rows = ArrayList<Row>()
    private var context: Context? = null

    fun bindContent(context: Context, content: GetNotificationContentResponse?) {
        this.context = context
        rows.clear()
        val html = content?.data?.content ?: ""
        var start = 0
        for (match in IMG.findAll(html)) {
            addText(html.substring(start, match.range.first))
            rows.add(Row(true, match.groupValues[1]))
            start = match.range.last + 1
        }
        addText(html.substring(start))
        notifyDataSetChanged()
    }

    private fun addText(part: String) {
        if (part.isNotBlank()) rows.add(Row(false, part))
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position].isImage) TYPE_IMAGE else TYPE_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_IMAGE) {
            ImageHolder(ItemNotificationDetailImgBinding.inflate(inflater, parent, false))
        } else {
            TextHolder(ItemNotificationDetailTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is TextHolder -> holder.binding.tvContent.text =
                HtmlCompat.fromHtml(row.value, HtmlCompat.FROM_HTML_MODE_LEGACY)
            is ImageHolder -> Glide.with(context ?: holder.itemView.context).load(row.value).into(holder.binding.ivImage)
        }
    }

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        val IMG = Regex("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", RegexOption.IGNORE_CASE)
    }
}
