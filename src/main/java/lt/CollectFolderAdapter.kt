/*
 * Keeps its own copy of the folder list and shows each folder's name with its collect count in
 * parentheses. setData replaces that copy and redraws every row. topName and isFolderEditMode are
 * read only when a row is bound, so changing them alone does not redraw anything.
 */
package lt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetCollectFoldersMenuData

/**
 * The folder rows of CollectFolder: name and count; in edit (collect) mode the folder whose id is
 * topName carries the check mark. A tap hands the folder's id to collectClickListener.
 */
class CollectFolderAdapter(var collectClickListener: OnCollectFolderListener?) :
    RecyclerView.Adapter<CollectFolderAdapter.FolderHolder>() {

    /**
     * Compared as text with each folder's value. For example, the folder whose value is 12 gets
     * the check mark only when topName is "12" and edit mode is on.
     */
    var topName: String = ""
    var isFolderEditMode: Boolean = false
    private val folders = ArrayList<GetCollectFoldersMenuData>()

    fun setData(list: List<GetCollectFoldersMenuData>) {
        folders.clear()
        folders.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder =
        FolderHolder(LayoutInflater.from(parent.context).inflate(R.layout.account_folders_menu_item, parent, false))

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = folders[position]
        // The id is captured when the row is bound, so the click lambda reports the id of the
        // folder this row last showed.
        val id = folder.value.toString()
        holder.name.text = "${folder.text} (${folder.collectNum})"
        holder.check.visibility = if (isFolderEditMode && id == topName) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { collectClickListener?.onFolderClick(id) }
    }

    class FolderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.textFolderMenu)
        val check: ImageView = view.findViewById(ViewIds.imageFolderMenuCheck)
    }
}
