/*
 * Binds PreviewActivity's title text view and grid to views found under a root view. unbind nulls
 * those same fields.
 */
package com.prinerex.typefacedesign.ui.mime.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class PreviewActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // With no root given, the window's decor view is used, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // change shows up here at bind time, not later as a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // The second unbind call fails, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rv = null;

    super.unbind();
  }
}
