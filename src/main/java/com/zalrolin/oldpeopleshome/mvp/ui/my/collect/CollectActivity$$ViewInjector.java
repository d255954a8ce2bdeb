/*
 * Binds the favorites screen's ViewPager and tab layout into the activity and routes clicks on the
 * back button to the activity's onClick. reset clears only the two view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CollectActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.collect.CollectActivity target, Object source)
	{
		target.mViewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
		target.tabLayout = (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		android.view.View view;
		// The lookup fails if ib_back is absent; the listener brackets target.onClick with NBS
		// enter and exit calls so the click is recorded around the handler.
		view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
		view.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(
				android.view.View view)
				{
					
					NBSActionInstrumentation.onClickEventEnter(view, this);
					target.onClick(view);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
	}

	public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.collect.CollectActivity target)
	{
		target.mViewPager = null;
		target.tabLayout = null;
	}
}
