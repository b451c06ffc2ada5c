/*
 * Connects the six view fields of CalligraphyAllActivity to the views with matching ids, and
 * clears those fields again on unbind.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.google.android.material.tabs.TabLayout;

public class CalligraphyAllActivity_ViewBinding implements Unbinder {
  private CalligraphyAllActivity target;

  public CalligraphyAllActivity_ViewBinding(CalligraphyAllActivity target) {
    // Looks the views up under the activity window's decor view, which holds the whole layout set
    // as content.
    this(target, target.getWindow().getDecorView());
  }

  public CalligraphyAllActivity_ViewBinding(CalligraphyAllActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type, so
    // the layout must contain all six views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    CalligraphyAllActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no references to its views.
    target.tabLayout = null;
    target.viewpager = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.tvSearch = null;
  }
}
