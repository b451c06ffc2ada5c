/*
 * Gives screens a shared context field, a layout-driven setup hook and skipAct helpers that start
 * another activity, optionally with a Bundle of extras. Subclasses must call setContentView with a
 * layout id for the hooks to run, because the other setContentView overloads are not overridden
 * and skip both binding and setup.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Once a subclass calls setContentView, its views are bound and initView then bindEvent run.
 * The bindings are released in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView because the views exist only after the layout
        // is inflated. initView can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void skipAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setContentView with a layout id was never called, so there is nothing to
        // release.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
