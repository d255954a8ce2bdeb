package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.donkingliang.labels.LabelsView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchAllFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchResultActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchServiseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchShoppingFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The whole-app search from the home search bar: hot words, a typed word in every kind, history. */
@RunWith(StandInRunner.class)
public class SearchTest {

    static RecyclerView list(HomeSearchResultActivity s, Class<? extends android.support.v4.app.Fragment> c, int id) {
        return Ui.fragment(s.getSupportFragmentManager(), c, 0).getView().findViewById(id);
    }

    /** The first row of the inner list of a section of the 综合 page. */
    static View inner(RecyclerView all, int section, int listId) {
        return Ui.row((RecyclerView) Ui.row(all, section).findViewById(listId), 0);
    }

    @Test
    public void hotWordsTypedWordAndHistory() {
        Ui.login(1);
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.searchLl);
        HomeSearchResultActivity s = Ui.next(a, HomeSearchResultActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user reads the panel before typing
        RecyclerView hot = s.findViewById(R.id.hot_search_labels);
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("血压计", Ui.text(Ui.row(hot, 0), R.id.tv_text));

        EditText box = s.findViewById(R.id.serach_content_tv);
        box.setText("护理");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        RecyclerView all = list(s, HomeSearchAllFragment.class, R.id.mRecyclerView);
        assertEquals(4, all.getAdapter().getItemCount());
        assertEquals("夕阳红护理院", Ui.text(inner(all, 0, R.id.mRecyclerView_org), R.id.item_oldhos_name_tv));
        assertEquals("防褥疮护理床垫", Ui.text(inner(all, 2, R.id.mRecyclerView_goods), R.id.goods_name_tv));

        // The goods found go to the cart with one tap.
        Ui.tap(inner(all, 2, R.id.mRecyclerView_goods).findViewById(R.id.add_iv));
        StandInRunner.settle();
        List<Map<String, Object>> cart = StandIn.store().where("carts", "user_id", 1);
        assertEquals(1, cart.stream().filter(c -> Store.same(c.get("goods_id"), 9)).count());

        // 养老服务 tab: the services holding the word.
        EnhanceTabLayout tabs = s.findViewById(R.id.tab_layout);
        Ui.tab(tabs, 2);
        assertEquals("为您找到1个服务", Ui.text(Ui.fragment(s.getSupportFragmentManager(), HomeSearchServiseFragment.class, 0).getView(), R.id.tv_total_count));
        assertEquals("压疮护理", Ui.text(Ui.row(list(s, HomeSearchServiseFragment.class, R.id.mRecyclerView), 0), R.id.item_sever_name_tv));

        // Back to the panel, a hot word searches the 商品 tab.
        Ui.tap(s, R.id.back_tv);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_history).getVisibility());
        Ui.tab(tabs, 3);
        Ui.tap(Ui.row(hot, 2));
        StandInRunner.settle();
        assertEquals("助行器", box.getText().toString());
        assertEquals("折叠助行器", Ui.text(Ui.row(list(s, HomeSearchShoppingFragment.class, R.id.mRecyclerView), 0), R.id.goods_name_tv));

        // History: both words, kept for the next visit, then cleared from the panel.
        Ui.tap(s, R.id.back_tv);
        assertEquals(Arrays.asList("护理", "助行器"), ((LabelsView) s.findViewById(R.id.search_labels)).getLabels());
        assertEquals(Arrays.asList("护理", "助行器"), SPUtils.getHomeHistoryList(s));
        Ui.tap(s, R.id.clean_history_iv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals(View.GONE, s.findViewById(R.id.serach_history_ll).getVisibility());
        assertEquals(0, SPUtils.getHomeHistoryList(s).size());
    }

    /** A second word on the 综合 page: its rows open its own items, not the first word's. */
    @Test
    public void secondWordOpensItsOwnItems() {
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.searchLl);
        HomeSearchResultActivity s = Ui.next(a, HomeSearchResultActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the panel shows before the user types
        EditText box = s.findViewById(R.id.serach_content_tv);
        for (String w : new String[]{"护理", "康复"}) {
            box.setText(w);
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            StandInRunner.settle();
        }
        Ui.tap(inner(list(s, HomeSearchAllFragment.class, R.id.mRecyclerView), 1, R.id.mRecyclerView_service));
        assertEquals("术后康复训练", Ui.text(Ui.next(s, PensionServiseDetailNewActivity.class), R.id.serve_name_tv));
    }
}
