/*
 * Inflates the skill_chat layout and finds eight views once in the constructor: back, name and
 * more controls, a RecyclerView, the uiMessageLineup view, the EditText input, and the send button
 * with its container. Both inflate overloads end there, and getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/skill_chat.xml: its root and the views SkillChatActivity reads. */
public final class SkillChatBinding {

    private final LinearLayout rootView;
    public final View backIcon;
    public final TextView nameText;
    public final View moreButton;
    public final RecyclerView recyclerView;
    public final View uiMessageLineup;
    public final EditText messageInput;
    /**
     * Lookups are independent: a missing id leaves only its own field null, and the rest still
     * bind.
     */
    public final View uiButtonSendContainer;
    public final View sendButton;

    private SkillChatBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backIcon = rootView.findViewById(R.id.backIcon);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.moreButton = rootView.findViewById(R.id.moreButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.uiMessageLineup = rootView.findViewById(R.id.uiMessageLineup);
        this.messageInput = rootView.findViewById(R.id.messageInput);
        this.uiButtonSendContainer = rootView.findViewById(R.id.uiButtonSendContainer);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SkillChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, the parent is passed to the inflater only for layout params. addView runs only
     * when attachToParent is true and needs that parent non-null.
     */
    public static SkillChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skill_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SkillChatBinding((LinearLayout) root);
    }
}
