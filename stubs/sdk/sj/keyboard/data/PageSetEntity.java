// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data.PageSetEntity): one set of emoticon pages; the entity makes its
// page views.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageSetEntity {

    public abstract int getPageCount();

    public abstract View instantiateItem(ViewGroup container, int position);
}
