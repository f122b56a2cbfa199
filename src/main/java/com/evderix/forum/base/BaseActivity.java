package com.evderix.forum.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's activities' base: a FragmentActivity, so that dialogs such as the share poster can be
 * shown with getSupportFragmentManager().
 */
public class BaseActivity extends FragmentActivity {
}
