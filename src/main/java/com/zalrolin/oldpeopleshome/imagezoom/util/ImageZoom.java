/*
 * Builds the viewer in code as a full-screen Dialog whose content is a black FrameLayout holding a
 * ViewPager and a bottom counter TextView. The pager's adapter creates one ImageView per picture
 * through zoomView and loads it with Glide, and a page listener rewrites the counter on each
 * swipe. zoomView hands every page the same dialog so its tap handler can dismiss it, and keeps
 * the zoom state in the view's own scale.
 */
package com.zalrolin.oldpeopleshome.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen picture viewer. Opens on the tapped picture, swipes through the others with a
 * "2/5" counter, doubles the size on a double tap, and closes on a single tap or back.
 */
public class ImageZoom {

    public static void show(Context context, String url) {
        // A one-item list, so the counter stays hidden.
        show(context, url, Collections.singletonList(url));
    }

    /**
     * Starts at url's place in urls, or at the first picture when url is not among them.
     */
    public static void show(Context context, String url, List<String> urls) {
        // Copied so that adding to it works even when urls is unmodifiable, as the singleton list
        // above is, and so the caller's list is not changed.
        final List<String> images = new ArrayList<>(urls);
        if (images.isEmpty()) {
            images.add(url);
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 30dp in pixels; at density 3 the counter sits 90px above the bottom.
        counterParams.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh view, so a page that is destroyed and recreated comes
                // back at normal size.
                ImageView imageView = zoomView(container.getContext(), dialog);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the third of five pictures shows 3/5.
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        // indexOf gives -1 for a missing url, which the max turns into 0; with duplicates the
        // first match wins.
        int start = Math.max(0, images.indexOf(url));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());
        counter.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        dialog.setContentView(root);
        dialog.show();
    }

    private static ImageView zoomView(Context context, final Dialog dialog) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; without
                // it no tap would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 1 and 2, with the pivot at the tap so that point stays put; a
                // tap at (100, 200) enlarges around (100, 200).
                float scale = imageView.getScaleX() > 1f ? 1f : 2f;
                imageView.setPivotX(e.getX());
                imageView.setPivotY(e.getY());
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        return imageView;
    }
}
