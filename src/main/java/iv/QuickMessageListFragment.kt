/*
 * Lists the member's quick messages and hands the chosen one, or an empty one for a new message,
 * to the host's HeaderBackListener. The list is fetched again on every onResume, so changes saved
 * in the edit fragment show when it returns. Each fetch replaces the rows completely.
 */
package iv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.QuickMessage

/** The member's quick messages; a tap opens one for editing, the add button opens a new one. Loaded on every resume. */
class QuickMessageListFragment : Fragment() {
    @JvmField
    var listener: HeaderBackListener? = null
    private val disposables = CompositeDisposable()
    /**
     * The adapter is built once with the fragment, so the same instance is attached again when the
     * view is recreated.
     */
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.quick_message_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvQuickMessage)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // An empty QuickMessage has an empty id, which the edit fragment treats as new.
        view.findViewById<View>(R.id.btnQuickMessageAdd).setOnClickListener { listener?.showEditFragment(QuickMessage()) }
    }

    override fun onResume() {
        super.onResume()
        // Every resume adds a subscription to disposables; all of them are disposed only in
        // onDestroyView.
        QuickMessageRepository.getQuickMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Toast.makeText(requireContext(), R.string.QuickMessageLoadFailed, Toast.LENGTH_SHORT).show() },
                onSuccess = { adapter.submit(it.body()?.data ?: arrayListOf()) }
            )
            .addTo(disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The adapter is inner so its rows can reach the fragment's listener.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<QuickMessage>()

        fun submit(messages: List<QuickMessage>) {
            // The rows are replaced rather than appended, so fetching again never repeats a
            // message.
            items.clear()
            items.addAll(messages)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.quick_message_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvQuickMessageTitle).text = message.title
            holder.itemView.findViewById<TextView>(R.id.tvQuickMessageDescription).text = message.description
            // The row's own message object is passed, so the edit fragment receives the same
            // instance the list shows.
            holder.itemView.setOnClickListener { listener?.showEditFragment(message) }
        }
    }
}
