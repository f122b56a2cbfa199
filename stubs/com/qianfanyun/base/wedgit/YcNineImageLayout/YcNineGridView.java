// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.qianfanyun.base.entity.AttachesEntity;

import common.base.core.util.ImageLoader;

import java.util.List;

/** Up to nine images in three columns; a tap on one reports its index. */
public class YcNineGridView extends GridLayout {
    private static final int MAX_COUNT = 9;

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setData(int id, List<AttachesEntity> attaches, final YcImageview.OnItemClickListener listener) {
        removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < attaches.size() && i < MAX_COUNT; i++) {
            final int index = i;
            YcImageview imageView = new YcImageview(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFDDDDDD);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(index);
                }
            });
            addView(imageView, size, size);
            ImageLoader.INSTANCE.loadAvatar(imageView, attaches.get(i).getUrl());
        }
    }
}
