/*
 * Receives the greeting text tapped in a GreetingViewHolder and that item's bound position.
 */
package app.chat.holder;

public interface GreetingClickListener {
    void onGreetingClick(String greeting, int position);
}
