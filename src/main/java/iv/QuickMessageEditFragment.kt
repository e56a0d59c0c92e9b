/*
 * Edits one quick message and saves it or deletes it through QuickMessageRepository. Afterwards it
 * returns to the list through the host's HeaderBackListener. The text watchers write straight into
 * editedMessage, so the host can compare it with originalMessage. Any request still running is
 * dropped when the view is destroyed.
 */
package iv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.QuickMessage

/**
 * Edits the quick message in the "model" argument (a new one when its id is empty). originalMessage
 * is the message as opened, editedMessage follows the fields; the host asks before leaving when they
 * differ. Saving or deleting goes back to the list.
 */
class QuickMessageEditFragment : Fragment() {
    @JvmField
    var listener: HeaderBackListener? = null
    @JvmField
    var originalMessage: QuickMessage? = null
    @JvmField
    var editedMessage: QuickMessage? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "model" argument, an empty QuickMessage is edited; its empty id is what marks it
        // as new.
        val model = arguments?.getParcelable<QuickMessage>("model") ?: QuickMessage()
        originalMessage = model.copy()
        editedMessage = model.copy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.quick_message_edit_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreate has always set editedMessage by now, so this return does not happen in the
        // normal order of calls.
        val message = editedMessage ?: return
        val title = view.findViewById<EditText>(R.id.etQuickMessageTitle)
        val content = view.findViewById<EditText>(R.id.etQuickMessageContent)
        title.setText(message.title)
        content.setText(message.description)
        // A null Editable is stored as an empty string, so the fields never become null.
        title.doAfterTextChanged { message.title = it?.toString() ?: "" }
        content.doAfterTextChanged { message.description = it?.toString() ?: "" }
        view.findViewById<View>(R.id.btnQuickMessageSave).setOnClickListener { save(message) }
        val delete = view.findViewById<View>(R.id.btnQuickMessageDelete)
        // A message with an empty id has never been saved, so there is nothing on the server to
        // delete yet.
        delete.visibility = if (message.id.isEmpty()) View.GONE else View.VISIBLE
        delete.setOnClickListener { delete(message.id) }
    }

    private fun save(message: QuickMessage) {
        // Only the description is required; a blank description, even just spaces, stops the save
        // and shows the content hint. The title may stay empty.
        if (message.description.isBlank()) {
            Toast.makeText(requireContext(), R.string.QuickMessageContentHint, Toast.LENGTH_SHORT).show()
            return
        }
        QuickMessageRepository.saveQuickMessage(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { failed() },
                onSuccess = { if (it.body()?.isSuccess == true) back() else failed() }
            )
            .addTo(disposables)
    }

    private fun delete(id: String) {
        QuickMessageRepository.deleteQuickMessage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { failed() },
                onSuccess = { if (it.body()?.isSuccess == true) back() else failed() }
            )
            .addTo(disposables)
    }

    private fun back() {
        // no_change for both animations, so the list simply replaces the editor.
        listener?.showListFragment(R.anim.no_change, R.anim.no_change)
    }

    private fun failed() {
        Toast.makeText(requireContext(), R.string.QuickMessageSaveFailed, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Disposing here keeps a late answer from calling requireContext on a fragment that has no
        // view.
        disposables.clear()
        super.onDestroyView()
    }
}
