/*
 * Binds the four view fields of CalligraphyExhibitionActivity by id after the parent binding has
 * done its part, and clears them again on unbind.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class CalligraphyExhibitionActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CalligraphyExhibitionActivity target;

  public CalligraphyExhibitionActivity_ViewBinding(CalligraphyExhibitionActivity target) {
    // Uses the activity window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CalligraphyExhibitionActivity_ViewBinding(CalligraphyExhibitionActivity target,
      View source) {
    // The parent binding's constructor runs before these four fields are assigned.
    super(target, source);
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CalligraphyExhibitionActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvStart = null;
    target.ivCollection = null;
    target.container = null;

    // The parent's unbind runs last, after this class has dropped its own view references.
    super.unbind();
  }
}
