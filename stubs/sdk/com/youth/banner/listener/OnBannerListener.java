// Stand-in for banner 1.4.x (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
