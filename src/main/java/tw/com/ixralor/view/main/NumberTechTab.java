/*
 * A horizontal row that forwards taps on any of its children to one optional listener. Each child
 * is given this view as its click listener when it is added, and onClick passes the tapped child
 * on. While no listener is set, taps are ignored.
 */
package tw.com.ixralor.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class NumberTechTab extends LinearLayout implements View.OnClickListener {
  public OnItemSelectListener itemSelectListener;

  public NumberTechTab(Context context, AttributeSet attrs) {
    // Orientation is set after the super call, so any orientation attribute in the layout XML is
    // overridden.
    super(context, attrs, 0);
    this.setOrientation(HORIZONTAL);
  }

  public NumberTechTab(Context context) {
    super(context);
    this.setOrientation(HORIZONTAL);
  }

  public final OnItemSelectListener getItemSelectListener() {
    return this.itemSelectListener;
  }

  public final void setItemSelectListener(OnItemSelectListener listener) {
    this.itemSelectListener = listener;
  }

  // Every child added to the tab reports its clicks to this view.
  @Override
  public void onViewAdded(View view) {
    super.onViewAdded(view);
    if(view != null) {
      view.setOnClickListener(this);
    }

  }

  @Override
  public void onClick(View view) {
    OnItemSelectListener listener = this.itemSelectListener;
    if(listener != null) {
      // The tapped child view itself is passed, so the listener tells items apart by the view.
      listener.onItemSelected(view);
    }

  }

  public interface OnItemSelectListener {
    void onItemSelected(View view);
  }
}
