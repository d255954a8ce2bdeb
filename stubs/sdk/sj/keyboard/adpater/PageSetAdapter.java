// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.adpater.PageSetAdapter): the pages of all added page sets, one after
// another.
package sj.keyboard.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter extends PagerAdapter {

    private final List<PageSetEntity> mPageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        mPageSetEntityList.add(pageSetEntity);
        notifyDataSetChanged();
    }

    public List<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            if (position < set.getPageCount()) {
                View view = set.instantiateItem(container, position);
                container.addView(view);
                return view;
            }
            position -= set.getPageCount();
        }
        throw new IndexOutOfBoundsException("page " + position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
