/*
 * Binds a greeting item that shows up to three preset greetings in three fixed text slots. Tapping
 * a slot hides the whole item and passes that greeting and the bound position to the
 * GreetingClickListener. bind writes slot texts and visibility from the content's greeting list,
 * then sets three click listeners, which read the same list again at tap time.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.Content;

public final class GreetingViewHolder extends ContentViewHolder {
    /**
     * Receives tapped greetings; supplied to the constructor by whoever creates the holder.
     */
    public final GreetingClickListener greetingListener;
    /**
     * The same view that is passed to the superclass, so it is the item view; bind shows it and
     * any slot tap hides it.
     */
    public final View view;

    @Override
    public void bind(final Content content, String companyName, final int position) {
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else if (companyName == null) {
            Intrinsics.checkNotNullParameter(null, "companyName");
            throw null;
        } else {
            // Slot order is fixed: index 0 goes to GreetingOne, 1 to GreetingTwo, 2 to
            // GreetingThree.
            ArrayList<TextView> textList = new ArrayList<>();
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textList.add((TextView) itemView.findViewById(ViewIds.GreetingOne));
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textList.add((TextView) itemView.findViewById(ViewIds.GreetingTwo));
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textList.add((TextView) itemView.findViewById(ViewIds.GreetingThree));
            // With an empty greeting list nothing is changed, so the item keeps the visibility and
            // slot texts it had before.
            if (!content.getGreetData().getContents().isEmpty()) {
                View greetingView = this.itemView;
                view.setVisibility(View.VISIBLE);
                int size = content.getGreetData().getContents().size();

                // The list is expected to hold at most three entries, since an index of 3 or more
                // has no slot and textList.get would throw IndexOutOfBoundsException. Example:
                // ["Hi", "", "Thanks"] shows "Hi" in the first slot, hides the second and shows
                // "Thanks" in the third.
                for (int i = 0; i < size; i++) {
                    // An empty string hides its slot. Slots past the end of the
                    // list are left untouched.
                    if (!Intrinsics.areEqual((String) content.getGreetData().getContents().get(i), "")) {
                        TextView greetingText = textList.get(i);
                        Intrinsics.checkNotNullExpressionValue(greetingText, "textList[it]");
                        greetingText.setText((CharSequence) content.getGreetData().getContents().get(i));
                        greetingText.setVisibility(View.VISIBLE);
                    } else {
                        TextView greetingText = textList.get(i);
                        Intrinsics.checkNotNullExpressionValue(greetingText, "textList[it]");
                        greetingText.setVisibility(View.GONE);
                    }
                }

                TextView greetingButton = (TextView) greetingView.findViewById(ViewIds.GreetingOne);
                // Listeners are set on all three slots each time bind runs, hidden slots included,
                // replacing those from an earlier bind.
                greetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The item is hidden before the greeting is reported, and it stays hidden
                        // even when that greeting is empty.
                        view.setVisibility(View.GONE);
                        // Index 0 is read at tap time without a size check; bind only sets this
                        // listener when the list was non-empty.
                        if (!Intrinsics.areEqual((String) content.getGreetData().getContents().get(0), "")) {
                            greetingListener.onGreetingClick((String) content.getGreetData().getContents().get(0), position);
                        }

                    }
                });
                greetingButton = (TextView) greetingView.findViewById(ViewIds.GreetingTwo);
                greetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        view.setVisibility(View.GONE);
                        // The size check keeps a tap on the second slot from reading past a
                        // one-entry list; empty strings are not reported.
                        if (content.getGreetData().getContents().size() > 1 && !Intrinsics.areEqual((String) content.getGreetData().getContents().get(1), "")) {
                            greetingListener.onGreetingClick((String) content.getGreetData().getContents().get(1), position);
                        }

                    }
                });
                greetingButton = (TextView) greetingView.findViewById(ViewIds.GreetingThree);
                greetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        view.setVisibility(View.GONE);
                        if (content.getGreetData().getContents().size() > 2 && !Intrinsics.areEqual((String) content.getGreetData().getContents().get(2), "")) {
                            greetingListener.onGreetingClick((String) content.getGreetData().getContents().get(2), position);
                        }

                    }
                });
            }

        }
    }

    /**
     * A null getGreeting fails with an exception; the checks come after super(view), so the view
     * has already reached the superclass.
     */
    public GreetingViewHolder(View view, GreetingClickListener getGreeting) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (getGreeting == null) {
            Intrinsics.checkNotNullParameter(null, "getGreeting");
            throw null;
        } else {
            this.view = view;
            this.greetingListener = getGreeting;
        }
    }
}
