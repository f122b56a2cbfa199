// Stand-in for the maker's web view library, which no registry serves: an inflatable WebView.
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebview extends WebView {

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
