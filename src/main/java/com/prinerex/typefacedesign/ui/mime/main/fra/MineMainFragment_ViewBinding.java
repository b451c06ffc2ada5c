/*
 * Connects MineMainFragment to its layout: the constructor looks up each of the seven views by id
 * in source and stores it in the matching field, and unbind clears those fields again.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, and the quoted
 * field text names the field in that error.
 */
package com.prinerex.typefacedesign.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings are already cleared.
   */
  private MineMainFragment target;

  @UiThread
  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    target.conOne = Utils.findRequiredViewAsType(source, R.id.con_one, "field 'conOne'", ConstraintLayout.class);
    target.conTwo = Utils.findRequiredViewAsType(source, R.id.con_two, "field 'conTwo'", ConstraintLayout.class);
    target.conThree = Utils.findRequiredViewAsType(source, R.id.con_three, "field 'conThree'", ConstraintLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMainFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no references to views of its layout.
    target.conOne = null;
    target.conTwo = null;
    target.conThree = null;
    target.llMessage = null;
    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
  }
}
