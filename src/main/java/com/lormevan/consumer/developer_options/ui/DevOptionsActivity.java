/*
 * Opens the developer options screen as tabs: it refreshes DevOptions state, lays out the screen
 * with a toolbar, and binds a DevOptionsPagerAdapter to the view pager, with the tab layout
 * mirroring its pages.
 */
package com.lormevan.consumer.developer_options.ui;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoViewPager;

import unnamed.DevOptions;
import unnamed.DevOptionsPagerAdapter;

public final class DevOptionsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the state is updated before the base activity does any of
        // its own setup.
        DevOptions.updateState();
        super.onCreate(savedInstanceState);

        setContentViewWithToolbar(R.layout.activity_developer_options, true);

        init();
    }

    public final void init() {
        setToolbarTitleRes(R.string.developer_options);
        setToolbarTitleColor(R.color.white);

        TabLayout tabLayout = findViewById(R.id.developer_options_tab_layout);
        OyoViewPager viewPager = findViewById(R.id.developer_options_view_pager);

        DevOptionsPagerAdapter pagerAdapter = new DevOptionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter, so the tab layout builds its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getSource() {
        return "Developer Options";
    }
}
