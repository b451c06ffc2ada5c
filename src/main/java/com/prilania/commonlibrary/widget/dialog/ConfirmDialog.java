/*
 * Two-button confirmation dialog. The constructor stores the message and listener, onCreate builds
 * the view from dialog_confirm, and the dialog itself is the click handler for both buttons.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * Shows a message with cancel and confirm buttons. Either button dismisses the dialog and then
 * calls the matching listener method.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    private String message;
    /**
     * Must be non-null, because onClick calls it for every button tap.
     */
    private OnDialogClickListener listener;

    public ConfirmDialog(Context context, String message, OnDialogClickListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than tv_confirm counts as cancel.
        if (v.getId() == R.id.tv_confirm) {
            listener.confirm();
        } else {
            listener.cancel();
        }
    }
}
