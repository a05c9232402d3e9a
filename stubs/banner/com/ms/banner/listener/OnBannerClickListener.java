// Stand-in for the com.ms.banner Banner library (not served by any registry): told which page was tapped.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List<Object> datas, int position);
}
