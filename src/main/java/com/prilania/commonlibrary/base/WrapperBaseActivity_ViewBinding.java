/*
 * The constructor looks up the three title-bar views in a source view and stores them in the
 * activity's fields. unbind clears those fields so the activity no longer holds the views. The
 * binding keeps a reference to the activity until unbind is called.
 */
package com.prilania.commonlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.commonlibrary.R;

public class WrapperBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a released binding.
   */
  private WrapperBaseActivity target;

  @UiThread
  public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target) {
    // Binds against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target, View source) {
    this.target = target;

    // The layout must include layout_title_bar, or these lookups throw.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrapperBaseActivity target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the window. Any later use of these
    // fields throws NullPointerException.
    target.iv_title_back = null;
    target.tv_title = null;
    target.tv_title_right = null;
  }
}
