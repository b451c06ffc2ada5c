/*
 * Binds and clears the RecyclerView field rv of CalligraphyAllFragment. The constructor looks up
 * R.id.recycler in the given source view. unbind drops both the target and the field, so the
 * fragment's view is no longer held.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;

/**
 * Binds the list of CalligraphyAllFragment. A missing ID or a wrong view type throws during
 * binding.
 */
public class CalligraphyAllFragment_ViewBinding implements Unbinder {
  private CalligraphyAllFragment target;

  @UiThread
  public CalligraphyAllFragment_ViewBinding(CalligraphyAllFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalligraphyAllFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind reach the check above.
    this.target = null;

    target.rv = null;
  }
}
