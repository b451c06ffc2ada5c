/*
 * Wires the activity's annotated view fields: the constructor looks up each view by id in the
 * source view and assigns it to the matching field. A missing view or one of the wrong type fails
 * with the quoted field name in the error. unbind reverses this by nulling every field and the
 * target.
 */
package com.prinerex.typefacedesign.ui.mime.calligraphy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.widget.view.CicleView;
import com.prinerex.typefacedesign.widget.view.pen.DrawPenView;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class CalligraphyActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CalligraphyActivity target;

  public CalligraphyActivity_ViewBinding(CalligraphyActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CalligraphyActivity_ViewBinding(CalligraphyActivity target, View source) {
    // The base binding runs first, so fields inherited from the base activity are bound before
    // this class's own fields.
    super(target, source);

    this.target = target;

    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    target.cicleView = Utils.findRequiredViewAsType(source, R.id.cicle, "field 'cicleView'", CicleView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvShadow = Utils.findRequiredViewAsType(source, R.id.tv_shadow, "field 'tvShadow'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.penView = Utils.findRequiredViewAsType(source, R.id.pen_view, "field 'penView'", DrawPenView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ivWriteBack = Utils.findRequiredViewAsType(source, R.id.iv_write_back, "field 'ivWriteBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalligraphyActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llColor = null;
    target.cicleView = null;
    target.tvColor = null;
    target.tvShadow = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.llReset = null;
    // After this, the activity's penView is null, which clearScreen checks for.
    target.penView = null;
    target.rv = null;
    target.ivShow = null;
    target.ivWriteBack = null;

    // The base class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
