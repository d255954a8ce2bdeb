/*
 * Lazily creates and caches one fragment per tab index 0 to 3, returning the cached instance on
 * later calls for the same index.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.AtHomeFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MineFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment.ZalroLinFragment;

public class FragmentFactory {
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public Fragment getItem(int index) {
        // On a cache hit, repeated calls for one index share a single fragment instance.
        Fragment fragment = fragments.get(index);
        if (fragment != null) {
            return fragment;
        }
        if (index == 0) {
            fragment = HomePageFragment.newInstance(null);
        } else if (index == 1) {
            fragment = ZalroLinFragment.newInstance(0,"");
        } else if (index == 2) {
            fragment =  AtHomeFragment.newInstance(null);
        } else if (index == 3) {
            fragment = MineFragment.newInstance(0,"");
        }
        // An index outside 0 to 3 leaves fragment null; that null is stored and returned, and
        // because get treats it as missing, every later call takes the same path.
        fragments.put(index, fragment);
        return fragment;
    }

}
