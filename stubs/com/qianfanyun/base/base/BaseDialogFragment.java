// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose view is the layout getLayoutId(), set up by init(), initData() and
 * initListener(); setupWindow() gets the dialog once its window exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void initData();

    public abstract void initListener();

    public abstract void setupWindow(Dialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        init();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow(getDialog());
    }
}
