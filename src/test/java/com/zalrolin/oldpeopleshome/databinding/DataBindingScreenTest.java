package com.zalrolin.oldpeopleshome.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen that calls DataBindingUtil.setContentView gets its layout's BindingImpl (through the
 * android.databinding mapper shim, the app mapper and the root tag), with the views the screen
 * works through mapped from the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingScreenTest {

    @Test
    public void setContentViewBindsTheScreenLayout() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        ActivityMyOrderBinding binding = DataBindingUtil.getBinding(content);
        assertTrue(binding instanceof ActivityMyOrderBindingImpl);
        assertSame(content, binding.getRoot());
        assertEquals(4, binding.viewpager.getAdapter().getCount());

        UserActions.tap(binding.backIv);
        assertTrue(activity.isFinishing());
    }
}
