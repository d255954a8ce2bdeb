// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.EmoticonsKeyBoardPopWindow): a pop-up at the bottom of the activity
// holding the emoticon pages and their tool bar (which carries the id "view_etv" when the app's resources define it).
package sj.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsToolBarView;

public class EmoticonsKeyBoardPopWindow extends PopupWindow {

    private final Context mContext;
    private final EmoticonsFuncView mEmoticonsFuncView;

    public EmoticonsKeyBoardPopWindow(Context context) {
        super(context, null);
        mContext = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mEmoticonsFuncView = new EmoticonsFuncView(context);
        content.addView(mEmoticonsFuncView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * context.getResources().getDisplayMetrics().density)));
        EmoticonsToolBarView toolBar = new EmoticonsToolBarView(context);
        int toolBarId = context.getResources().getIdentifier("view_etv", "id", context.getPackageName());
        if (toolBarId != 0) {
            toolBar.setId(toolBarId);
        }
        content.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Only the pager receives the adapter, so the tool bar stays empty; the library's pop-up also
     * adds a tool-bar item for each page set.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    public void showPopupWindow() {
        if (!isShowing()) {
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
