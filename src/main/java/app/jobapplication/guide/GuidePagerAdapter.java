package app.jobapplication.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ids.ViewIds;

import tw.com.ixralor.R;

/**
 * A simple [PagerAdapter] implementation that uses a list of image resources to display in a viewpager and a final
 * activity finish button to indicate to the user that they have reached the end of the guide.
 * @property images [List]<[Int]> the list of image resources to display w/ this adapter
 * @property onFinish [()->Unit] a lambda to be executed when the final finish button is clicked
 */
public final class GuidePagerAdapter extends PagerAdapter {

    public final List<Integer> images;
    public final Function0<Unit> onFinish;

    /**
     * Renders image and finish button or just image if not last.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.online_inquiry_guide, container, false);

        // The same layout serves every page, so the finish button is shown only where position
        // equals CollectionsKt.getLastIndex(images) and hidden everywhere else.
        if (position == CollectionsKt.getLastIndex(this.images)) {
            Button button =  ((Button) view.findViewById(ViewIds.finishBtn));

            button.setOnClickListener(new View.OnClickListener(){
                public final void onClick(View view){
                    onFinish.invoke();
                }
            });


            button.setVisibility(View.VISIBLE);
            // Swaps the button background while pressed; the click listener set above still runs.
            button.setOnTouchListener(new GuideButtonTouchListener(button));
        } else {
            Button finishBtn = (Button)view.findViewById(ViewIds.finishBtn);
            Intrinsics.checkNotNullExpressionValue(finishBtn, "view.finishBtn");
            finishBtn.setVisibility(View.GONE);
        }

        ((ImageView)view.findViewById(ViewIds.guideImage)).setImageResource(((Number)this.images.get(position)).intValue());
        // Inflated without attaching, so it is added here; the view itself is returned as the page
        // object.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container,  int position, Object obj) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        }

        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "object");
            throw null;
        }

        // Page objects are the inflated views, so the object is removed as a View.
        container.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        if (object == null) {
            Intrinsics.checkNotNullParameter(null, "object");
            throw null;
        }

        return Intrinsics.areEqual(view, object);
    }

    @Override
    public int getCount() {
        // An empty list gives no pages, so the finish button never appears.
        return this.images.size();
    }

    /**
     * A null argument reaches throw null, which raises NullPointerException.
     */
    public GuidePagerAdapter(List<Integer> images, Function0<Unit> onFinish) {
        super();
        if (images == null) {
            Intrinsics.checkNotNullParameter(null, "images");
            throw null;
        } else if (onFinish == null) {
            Intrinsics.checkNotNullParameter(null, "onFinish");
            throw null;
        } else {
            this.images = images;
            this.onFinish = onFinish;
        }
    }
}
