/*
 * Opens HomeBannerHtmlCodeActivity directly from an Intent carrying an IndexBannerItem and the
 * isHomeBanner flag. It follows the to_list_tv link into MoreImportantNewsActivity, then checks
 * paging through SmartRefreshLayout's load-more and what each tapped row opens. Each load-more is
 * followed by StandInRunner.settle before the adapter count is read.
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.MoreImportantNewsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** 养老要闻, from a home banner page's 更多: newest first, ten a page, each opening as its type says. */
@RunWith(StandInRunner.class)
public class ImportantNewsTest {

    @Test
    public void newsListPagesAndOpens() {
        Ui.login(1);
        // The banner is built in code with type 2. Because isHomeBanner is true, the page must
        // show its to_list_tv link.
        IndexBannerItem banner = new IndexBannerItem();
        banner.setBanner_id(2);
        banner.setBanner_type(2);
        banner.setTitle("敬老月活动开始");
        banner.setDescription("<p>敬老月期间入住享九折。</p>");
        HomeBannerHtmlCodeActivity page = Ui.open(HomeBannerHtmlCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", banner).putExtra("isHomeBanner", true));
        assertEquals(View.VISIBLE, page.findViewById(R.id.to_list_tv).getVisibility());
        Ui.tap(page, R.id.to_list_tv);
        MoreImportantNewsActivity news = Ui.next(page, MoreImportantNewsActivity.class);
        assertEquals("养老要闻", Ui.text(news, R.id.title_tv));
        RecyclerView rv = news.findViewById(R.id.mRecyclerView);
        // The first page holds 10 rows. One load-more raises the total to 12, so the second page
        // has only 2.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("适老化改造补贴政策解读", Ui.text(Ui.row(rv, 0), R.id.item_title_tv));

        SmartRefreshLayout refresh = news.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadmore();
        StandInRunner.settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("国务院印发养老服务体系建设规划", Ui.text(Ui.row(rv, 11), R.id.item_title_tv));
        // A further load-more past the last page must show the 没有更多数据 (no more data) toast and add
        // nothing, leaving 12 rows.
        refresh.autoLoadmore();
        StandInRunner.settle();
        assertEquals("没有更多数据", Ui.toast());
        assertEquals(12, rv.getAdapter().getItemCount());

        // Row 1 opens another HomeBannerHtmlCodeActivity titled 养老要闻. Row 7 instead starts
        // BannerMoreGoodsActivity with its item passed as the serializable IndexBannerItem extra.
        Ui.tap(Ui.row(rv, 1));
        HomeBannerHtmlCodeActivity item = Ui.next(news, HomeBannerHtmlCodeActivity.class);
        assertEquals("养老要闻", Ui.text(item, R.id.title_tv));
        Ui.tap(Ui.row(rv, 7));
        Intent goods = Ui.started(news, BannerMoreGoodsActivity.class);
        assertEquals("重阳节敬老优惠商品", ((IndexBannerItem) goods.getSerializableExtra("IndexBannerItem")).getTitle());
    }
}
