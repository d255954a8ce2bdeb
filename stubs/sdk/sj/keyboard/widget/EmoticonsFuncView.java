// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.widget.EmoticonsFuncView): the pager that shows the emoticon pages.
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;

/**
 * A plain ViewPager; setAdapter just passes the adapter on.
 */
public class EmoticonsFuncView extends ViewPager {

    public EmoticonsFuncView(Context context) {
        super(context);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
    }
}
