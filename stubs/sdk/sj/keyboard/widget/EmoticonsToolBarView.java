// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.widget.EmoticonsToolBarView): the bar under the emoticon pages.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmoticonsToolBarView extends LinearLayout {

    public EmoticonsToolBarView(Context context) {
        super(context);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
