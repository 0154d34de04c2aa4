/*
 * Feeds a ViewPager with pages that each show one drawable resource from the IMAGES list. The
 * pager calls instantiateItem to inflate a sliding_images page, set its image and add it to the
 * container. The returned view doubles as the page key, which isViewFromObject matches and
 * destroyItem removes. No pager state is saved or restored.
 */
package com.example.shakdwipiyabrahmin.Adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.shakdwipiyabrahmin.R;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter{


    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_images, view, false);
        ImageView imgSlide=imageLayout.findViewById(R.id.image);
        // Each entry must be a drawable resource id, since setImageResource loads it by id.
        imgSlide.setImageResource(IMAGES.get(position));
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }



}
