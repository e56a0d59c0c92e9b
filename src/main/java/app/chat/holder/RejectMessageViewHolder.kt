package app.chat.holder

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ids.ViewIds
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Content

/**
 * Shows a reject message. With a parameter of type ordinal 0, the action text inside the message
 * becomes a coloured, clickable link.
 */
class RejectMessageViewHolder(view: View) : ContentViewHolder(view) {

    override fun bind(content: Content, companyName: String, position: Int) {

        content.parameter?.let { parameter ->
            // Ordinal 0 carries a web link, ordinal 1 is plain text
            when (parameter.type?.ordinal) {
                0 -> {
                    itemView.findViewById<TextView>(ViewIds.rejectMsgLabel).run {
                        val clickActionText = parameter.webViewContent
                        val rejectText = content.string
                        val clickActions = arrayListOf(Pair(clickActionText.actionText, clickActionText.url))
                        val activity = itemView.context as Activity
                        val spannable = SpannableString(rejectText)
                        val linkColor = ContextCompat.getColor(activity, R.color.water_blue)
                        for (i in 0 until clickActions.size) {
                            val action = clickActions[i]
                            // The match ignores case and takes only the first occurrence. For "Tap
                            // Details here" and the action "details", start is 4 and end is 11. If
                            // the text is absent, start is -1 and the action is skipped.
                            val start = spannable.indexOf(action.first, 0, true)
                            if (start < 0) continue
                            val end = action.first.length + start
                            spannable.setSpan(
                                WebLinkSpan(action.second, activity, action.first),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannable.setSpan(
                                ForegroundColorSpan(linkColor),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        text = spannable
                        // Without LinkMovementMethod the link span receives no clicks.
                        itemView.findViewById<TextView>(ViewIds.rejectMsgLabel).movementMethod =
                            LinkMovementMethod.getInstance()
                    }
                }
                1 -> {
                    itemView.findViewById<TextView>(ViewIds.rejectMsgLabel).text = content.string
                }
                else -> {
                    itemView.findViewById<TextView>(ViewIds.rejectMsgLabel).text = content.string
                }
            }
        } ?: run {
            // With no parameter the label shows plain text, the same as type 1. A parameter with a
            // null type or any other type also shows plain text.
            itemView.findViewById<TextView>(ViewIds.rejectMsgLabel).text = content.string
        }

    }
}
