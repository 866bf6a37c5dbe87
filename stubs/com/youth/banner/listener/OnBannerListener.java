/*
 * Stand-in for the youth Banner 1.x OnBannerListener (the served Banner 2.x has another API): a tapped page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
