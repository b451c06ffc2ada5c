/*
 * About screen built on the title-bar activity. setContentView triggers initView, which fills in
 * the title and the app name and asks the package manager for this package's version name.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Shows the app name and the installed version name.
 */
public class AboutActivity extends WrapperBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs inside this call, so the title bar is already bound when it sets the
        // title.
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        initToolBar("关于我们");
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(R.string.app_name);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView tvVersion = findViewById(R.id.tv_version);
            tvVersion.setText(getString(R.string.common_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
