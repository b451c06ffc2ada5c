/*
 * Binds the ad container and the grid of ThreeMainFragment by id from source and clears both on
 * unbind; a missing view or a wrong type makes the lookup throw.
 */
package com.prinerex.typefacedesign.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;

public class ThreeMainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ThreeMainFragment target;

  @UiThread
  public ThreeMainFragment_ViewBinding(ThreeMainFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views from its layout.
    target.container = null;
    target.rv = null;
  }
}
