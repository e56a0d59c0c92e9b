package app.jobapplication.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import l2.n;
import l2.p.b;
import l2.r.b.d;

import app.ids.ViewIds;

import tw.com.ixralor.R;

/**
 * A simple [PagerAdapter] implementation that uses a list of image resources to display in a viewpager and a final
 * activity finish button to indicate to the user that they have reached the end of the guide.
 * @property images [List]<[Int]> the list of image resources to display w/ this adapter
 * @property onFinish [()->Unit] a lambda to be executed when the final finish button is clicked
 */
public final class GuidePagerAdapter extends h2.x.a.a {

    public final List<Integer> images;
    public final l2.r.a.a<n> onFinish;

    /**
     * Renders image and finish button or just image if not last.
     */
    @Override
    public Object a(ViewGroup container, final int position) {
        if (container == null) {
            d.a("container");
            throw null;
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.online_inquiry_guide, container, false);

        // The same layout serves every page, so the finish button is shown only where position
        // equals b.b(images) and hidden everywhere else.
        if (position == b.b(this.images)) {
            Button button =  ((Button) view.findViewById(ViewIds.finishBtn));

            button.setOnClickListener(new View.OnClickListener(){
                public final void onClick(View view){
                    onFinish.a();
                }
            });


            button.setVisibility(View.VISIBLE);
            // Swaps the button background while pressed; the click listener set above still runs.
            button.setOnTouchListener(new GuideButtonTouchListener(button));
        } else {
            Button finishBtn = (Button)view.findViewById(ViewIds.finishBtn);
            d.a(finishBtn, "view.finishBtn");
            finishBtn.setVisibility(View.GONE);
        }

        ((ImageView)view.findViewById(ViewIds.guideImage)).setImageResource(((Number)this.images.get(position)).intValue());
        // Inflated without attaching, so it is added here; the view itself is returned as the page
        // object.
        container.addView(view);

        return view;
    }

    @Override
    public void a(ViewGroup container,  int position, Object obj) {
        if (container == null) {
            d.a("container");
            throw null;
        }

        if (obj == null) {
            d.a("object");
            throw null;
        }

        // Page objects are the inflated views, so the object is removed as a View.
        container.removeView((View)obj);
    }

    @Override
    public boolean a(View view, Object object) {
        if (view == null) {
            d.a("view");
            throw null;
        }

        if (object == null) {
            d.a("object");
            throw null;
        }

        return d.a(view, object);
    }

    @Override
    public int a() {
        // An empty list gives no pages, so the finish button never appears.
        return this.images.size();
    }

    /**
     * A null argument reaches throw null, which raises NullPointerException.
     */
    public GuidePagerAdapter(List<Integer> images, l2.r.a.a<n> onFinish) {
        super();
        if (images == null) {
            d.a("images");
            throw null;
        } else if (onFinish == null) {
            d.a("onFinish");
            throw null;
        } else {
            this.images = images;
            this.onFinish = onFinish;
        }
    }
}
