package com.zalrolin.oldpeopleshome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What every part's tests do on a screen as a user: type, read, take a row, tap a list item; each part's helper extends it. */
public class UserActions {
    protected UserActions() {
    }

    public static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a view as a finger does: only one that has a size and is on the screen (see {@link #reach}). */
    public static void tap(View v) {
        reach(v);
        assertTrue("nothing takes the tap on " + name(v), v.performClick() || v instanceof android.widget.CompoundButton);
    }

    /** Brings the view onto the screen as its scroll parent would; fails when a user cannot reach it (no size, or off the screen). */
    public static void reach(View v) {
        assertNotNull("no view", v);
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(name(v) + " is not on the screen (" + v.getWidth() + "x" + v.getHeight() + "), nothing scrolls it in: a user cannot reach it",
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r));
    }

    static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    /** A row of a list as the user sees it: scrolled onto the screen and laid out when the list shows, else bound by its adapter. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null && rv.isShown() && rv.getHeight() > 0) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            h = rv.findViewHolderForAdapterPosition(position);
        }
        if (h != null) return h.itemView;
        h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return h.itemView;
    }

    /** The content of the pop-up window shown last over the activity. */
    public static View popup(Activity a) {
        List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps the item of a list or grid as a finger would. */
    public static void pick(android.widget.AbsListView list, int position) {
        reach(list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        StandInRunner.settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <V extends View> List<V> all(View v, Class<V> c) {
        List<V> out = new ArrayList<>();
        collect(v, c, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> c, List<V> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), c, out);
    }
}
