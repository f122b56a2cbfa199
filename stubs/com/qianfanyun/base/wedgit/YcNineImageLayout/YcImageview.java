// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.wedgit.YcNineImageLayout;

import android.content.Context;
import android.widget.ImageView;

/** An image of YcNineGridView. */
public class YcImageview extends ImageView {

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public YcImageview(Context context) {
        super(context);
    }
}
