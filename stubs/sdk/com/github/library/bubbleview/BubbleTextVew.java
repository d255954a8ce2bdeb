// Stand-in for BubbleView (com.github.library.bubbleview.BubbleTextVew, spelled as the library spells it): a chat
// bubble TextView; the app uses it as a TextView.
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextVew extends TextView {

    public BubbleTextVew(Context context) {
        super(context);
    }

    public BubbleTextVew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
