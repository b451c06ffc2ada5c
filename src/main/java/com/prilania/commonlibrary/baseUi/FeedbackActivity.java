/*
 * Feedback screen. initView sets the title and finds the text box, bindEvent routes the submit
 * button to onClick, and onClick checks the text and sends it through a share chooser.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * Feedback form. The text is handed to another app through a share chooser.
 */
public class FeedbackActivity extends WrapperBaseActivity {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Trimmed first, so input of only spaces counts as empty and shows the toast instead
            // of sharing.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // The chooser lets the user pick the receiving app; the Intent carries only the plain
            // text.
            startActivity(Intent.createChooser(intent, "提交反馈"));
            // Shown as soon as the chooser opens, whether or not the user completes the share.
            ToastUtils.showShort("反馈已提交");
        }
    }
}
