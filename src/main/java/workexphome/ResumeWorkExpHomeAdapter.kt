/*
 * Builds each row's views in code at bind time instead of from layouts. The rows read the view
 * model's work-experience list, while items only picks each position's part. Any change to that
 * list redraws the whole adapter. Edit and delete taps pass the tapped button itself to the given
 * listeners, and past-work taps open a screen whose outcome reaches editCallback.
 */
package workexphome

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import listener.PasswordCheckedListener
import tw.com.ixralor.R
import viewmodel.ResumeWorkExpHomeViewModel

/**
 * The work-experience list's parts by view type, filled from the view model's list: 0 the
 * have-experience choice (select), 1 the experiences, each with edit and delete (the button's tag
 * is the experience id; add is edit with an empty id), shown only with experience, 4 the past works
 * (a tap opens one, and its change is told to editCallback).
 */
@SuppressLint("NotifyDataSetChanged")
class ResumeWorkExpHomeAdapter(
    private val onEditClick: ResumeWorkExpHomeClickListener,
    private val onDeleteClick: ResumeWorkExpHomeClickListener,
    private val editCallback: PasswordCheckedListener,
    private val onItemClickListener: ResumeWorkExpHomeItemClickListener,
    private val viewModel: ResumeWorkExpHomeViewModel
) : RecyclerView.Adapter<ResumeWorkExpHomeAdapter.Holder>() {
    /**
     * Only each entry's type is read, so positions decide which part each row draws; assigning a
     * new list does not notify the adapter by itself.
     */
    var items: List<ResumeWorkExpHomeItem> = emptyList()

    class Holder(val box: LinearLayout) : RecyclerView.ViewHolder(box)

    fun refreshItems() = notifyDataSetChanged()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The RecyclerView's context is used as the lifecycle owner, so it must be a
        // LifecycleOwner or the cast throws; every emission redraws every row.
        viewModel.workExpList.observe(recyclerView.context as LifecycleOwner) { refreshItems() }
    }

    /** Opens a past work (none: a new one); a save or delete there (RESULT_OK) counts as an edit. */
    private fun openPastWork(view: View, pastWorkId: String?) {
        val activity = view.context as ComponentActivity
        val intent = Intent(activity, ResumePastWorkActivity::class.java).putExtra("resumeId", viewModel.resumeId)
        if (pastWorkId != null) intent.putExtra("pastWorkId", pastWorkId)
        // Every result is reported: RESULT_OK gives true, while a cancel or any other code gives
        // false.
        activity.activityResultRegistry.register("pastWork", StartActivityForResult()) {
            editCallback.onDataIsEdited(it.resultCode == Activity.RESULT_OK)
        }.launch(intent)
        ActivityNavigator.slideIn(activity)
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val box = holder.box
        // A recycled holder still has the views it drew before, so they are cleared first; if no
        // list is loaded yet, the row stays empty.
        box.removeAllViews()
        val data = viewModel.workExpList.value ?: return
        fun text(value: String) = box.addView(TextView(box.context).apply { text = value })
        fun button(label: String, tagValue: String, click: ResumeWorkExpHomeClickListener) =
            box.addView(Button(box.context).apply { text = label; tag = tagValue; setOnClickListener { click.onClick(it) } })
        when (items[position].type) {
            0 -> {
                text(data.haveExperience.text)
                // Both buttons mirror one boolean, so exactly one of them is selected; each tap
                // reports its own choice instead of toggling.
                box.addView(Button(box.context).apply { text = "有"; setBackgroundResource(R.drawable.checkbox_state); isSelected = data.haveExperience.value; setOnClickListener { onItemClickListener.onItemClick(true) } })
                box.addView(Button(box.context).apply { text = "沒有"; setBackgroundResource(R.drawable.checkbox_state); isSelected = !data.haveExperience.value; setOnClickListener { onItemClickListener.onItemClick(false) } })
            }
            // Without experience this part draws nothing and leaves an empty row.
            1 -> if (data.haveExperience.value) {
                for (work in data.experiences.data) {
                    // Empty fields are dropped before joining, so there are no stray separators:
                    // company "A", job "" and during "2020" give "A｜2020".
                    text(listOf(work.company, work.job, work.during).filter { it.isNotEmpty() }.joinToString("｜"))
                    // Both buttons carry the id as text in their tag, which the click listener
                    // reads back from the view.
                    button("編輯", work.id.toString(), onEditClick)
                    button("刪除", work.id.toString(), onDeleteClick)
                }
                // The button sits after the loop, so it shows even when no experiences are listed.
                button("新增工作經驗", "", onEditClick)
            }
            4 -> {
                for (past in data.pastWorks.data) {
                    text(past.jobType + "｜" + past.jobYears)
                    // The last child is the TextView that text() just added, so the tap lands on
                    // that past work's line.
                    box.getChildAt(box.childCount - 1).setOnClickListener { openPastWork(it, past.id) }
                }
                // No id is passed, so the opened screen gets only the resume id.
                box.addView(Button(box.context).apply { text = "新增過往工作"; setOnClickListener { openPastWork(it, null) } })
            }
        }
    }
}
