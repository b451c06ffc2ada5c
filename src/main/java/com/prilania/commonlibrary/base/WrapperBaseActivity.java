/*
 * Adds a shared title bar to BaseActivity. The back arrow, title and right title are wired through
 * initToolBar and the listener setters, and subclasses handle any redirected clicks in their
 * onClick.
 */
package com.prilania.commonlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity whose layout includes layout_title_bar. The three title views are bound by
 * WrapperBaseActivity_ViewBinding.
 */
public abstract class WrapperBaseActivity extends BaseActivity {

    /**
     * Package-private so the binding class in this package can assign them. They are null before
     * binding and after unbind.
     */
    ImageView iv_title_back;
    TextView tv_title;
    TextView tv_title_right;

    /**
     * Sets the title. The back arrow finishes the page unless setLeftImageOnClickListener later
     * sends its clicks to onClick.
     */
    public void initToolBar(String title) {
        tv_title.setText(title);
        iv_title_back.setOnClickListener(v -> finish());
    }

    /**
     * The right title is hidden until this shows it with the given text.
     */
    public void showRightTitle(String title) {
        tv_title_right.setText(title);
        tv_title_right.setVisibility(View.VISIBLE);
    }

    public TextView getRightTitle() {
        return tv_title_right;
    }

    public void setRightTitleOnClickListener() {
        // Clicks go to this activity's onClick, so the subclass must tell the views apart by id
        // there.
        tv_title_right.setOnClickListener(this);
    }

    public void setLeftImageOnClickListener() {
        iv_title_back.setOnClickListener(this);
    }
}
