/*
 * Hosts one fragment whose class arrives as the Serializable "fragment_class" extra. initView
 * creates it with its no-argument constructor and adds it to fragment_container. A missing class,
 * or one that fails to instantiate, ends in IllegalArgumentException. applyStatusBarColor uses
 * ui_status_bar_color in place of the inherited styling hooks.
 */
package com.brivotec.ui.activity;

import androidx.fragment.app.Fragment;

import statusbar.StatusBarUtils;

import ui.R;

public class NoTitleBarFragmentActivity extends BaseAppCompatActivity {
    @Override
    public final void applyStatusBarColor() {
        // super is not called, so BaseAppCompatActivity's setStatusBarColor and applyStatusBar
        // hooks do not run for this activity or its subclasses.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.ui_status_bar_color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_fragment_layout;
    }

    @Override
    public void initView() {
        Fragment fragment;
        try {
            // Catching Throwable covers a wrong extra type, an abstract class and a constructor
            // that is missing or not accessible. Each of these leads to the exception below.
            Class fragmentClass = (Class) getIntent().getSerializableExtra("fragment_class");
            if (fragmentClass != null) {
                fragment = (Fragment) fragmentClass.newInstance();
            } else {
                fragment = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            fragment = null;
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the risk that the transaction is missing from that saved state.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
            return;
        }
        throw new IllegalArgumentException("fragment create exception !!! ");
    }
}
