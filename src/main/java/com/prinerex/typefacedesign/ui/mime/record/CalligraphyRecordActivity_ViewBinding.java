/*
 * Binds CalligraphyRecordActivity's RecyclerView field to the view found under a root view, and
 * clears it again on unbind.
 */
package com.prinerex.typefacedesign.ui.mime.record;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class CalligraphyRecordActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CalligraphyRecordActivity target;

  @UiThread
  public CalligraphyRecordActivity_ViewBinding(CalligraphyRecordActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalligraphyRecordActivity_ViewBinding(CalligraphyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the recycler id is missing from the layout or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalligraphyRecordActivity target = this.target;
    // A second unbind fails, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
