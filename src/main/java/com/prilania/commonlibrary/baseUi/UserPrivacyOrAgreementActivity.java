/*
 * Text page for the legal documents. The starting Intent chooses which document to show and
 * supplies the names that are substituted into its string resource.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Shows the user agreement or, when the "type" extra is PRIVACY.privacy.name(), the privacy
 * policy. The "replayAppName" and "replayCompanyName" extras are filled into the text.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {

    /**
     * Callers pass name() of a constant as the "type" extra. Only privacy is compared, so
     * agreement and any other value fall through to the agreement text.
     */
    public enum PRIVACY {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        String companyName = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        TextView tvContent = findViewById(R.id.tv_content);
        // equals is called on the constant, so a missing extra (null type) gives false rather than
        // a NullPointerException and shows the user agreement.
        if (PRIVACY.privacy.name().equals(type)) {
            initToolBar("隐私政策");
            // Missing name extras are passed as null and appear in the formatted text as "null".
            tvContent.setText(getString(R.string.privacy_policy, appName, companyName));
        } else {
            initToolBar("用户协议");
            tvContent.setText(getString(R.string.user_agreement, appName, companyName));
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
