/*
 * Holds typed references to the share-poster dialog's views. bind looks up each id once in the
 * given root view and keeps the result in a public final field, so callers reach the close and
 * paging buttons, the pager and its indicator, the seek bar, the two check boxes and the share
 * list without repeated lookups.
 */
package com.evderix.forum.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evderix.forum.R;

import me.relex.circleindicator.CircleIndicator;

/** View binding of layout/fragment_dialog_share_poster_new.xml, in view binding's form. */
public final class FragmentDialogSharePosterNewBinding {
    public final TextView close;
    public final LinearLayout contentPanel;
    public final TextView previous;
    public final TextView next;
    public final ViewPager viewPager;
    public final CircleIndicator indicator;
    public final SeekBar seekBar;
    public final CheckBox cbShowPart;
    public final CheckBox cbSaveAlbum;
    public final RecyclerView rvShare;

    /**
     * Each field comes from findViewById on rootView, so it is null when that tree has no view
     * with the id; nothing here checks.
     */
    private FragmentDialogSharePosterNewBinding(View rootView) {
        this.close = rootView.findViewById(R.id.close);
        this.contentPanel = rootView.findViewById(R.id.content_panel);
        this.previous = rootView.findViewById(R.id.previous);
        this.next = rootView.findViewById(R.id.next);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.indicator = rootView.findViewById(R.id.indicator);
        this.seekBar = rootView.findViewById(R.id.seek_bar);
        this.cbShowPart = rootView.findViewById(R.id.cb_show_part);
        this.cbSaveAlbum = rootView.findViewById(R.id.cb_save_album);
        this.rvShare = rootView.findViewById(R.id.rv_share);
    }

    /**
     * Builds a new binding on each call. The root must already be inflated, because the lookups
     * run at once and later changes to the tree don't refresh the fields.
     */
    public static FragmentDialogSharePosterNewBinding bind(View rootView) {
        return new FragmentDialogSharePosterNewBinding(rootView);
    }
}
