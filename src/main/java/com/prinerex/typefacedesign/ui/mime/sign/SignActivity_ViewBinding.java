/*
 * Connects SignActivity's annotated view fields to the views in its layout and releases them
 * again, in the ButterKnife manner. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor resolves each id from the given root and fails
 * if a view is missing or has another type. unbind clears the fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.prinerex.typefacedesign.ui.mime.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class SignActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    private SignActivity target;

    public SignActivity_ViewBinding(SignActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(SignActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'tvProduction'", TextView.class);
        target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
        target.llPreservation = Utils.findRequiredViewAsType(source, R.id.ll_preservation, "field 'llPreservation'", LinearLayout.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared before the fields are nulled, so only the first
        // unbind gets past the check.
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.tvProduction = null;
        target.llStyle = null;
        target.llColor = null;
        target.llPreservation = null;
        target.container = null;
        target.tvSign = null;


        super.unbind();
    }
}
