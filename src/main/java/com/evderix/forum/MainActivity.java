package com.evderix.forum;

import android.os.Bundle;

import com.evderix.forum.base.BaseActivity;
import com.evderix.forum.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * The start: shows the share poster of the post ("detail") or web page ("url") that its Intent
 * carries, with the link of "share". Without "share" there is nothing to show.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareEntity share = (ShareEntity) getIntent().getSerializableExtra("share");
        if (share == null) {
            finish();
            return;
        }
        NewSharePosterView posterView = new NewSharePosterView();
        PaiNewDetailEntity detail = (PaiNewDetailEntity) getIntent().getSerializableExtra("detail");
        if (detail != null) {
            posterView.setPaiPosters(detail, share);
        } else {
            posterView.setWebPosters(getIntent().getStringExtra("url"), share);
        }
        posterView.showPoster(this);
    }
}
