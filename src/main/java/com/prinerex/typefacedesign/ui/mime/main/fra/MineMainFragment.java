/*
 * Builds the profile tab: seven views bound from fra_main_mine get this fragment as their click
 * listener, and onClick sends each tap, by view id, to a record screen, the about or feedback
 * screen, or the shared agreement screen in one of two modes. The fields are filled by
 * MineMainFragment_ViewBinding, so bindEvent can only run after that binding has happened.
 */
package com.prinerex.typefacedesign.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.ui.mime.record.CalligraphyRecordActivity;
import com.prinerex.typefacedesign.ui.mime.record.SignRecordActivity;
import com.prinerex.typefacedesign.ui.mime.record.TypeFaceRecordActivity;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;

public class MineMainFragment extends BaseFragment {

    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    /**
     * Three cards; in onClick they open the font, signature and calligraphy record screens, in
     * that order.
     */
    @BindView(R.id.con_one)
    ConstraintLayout conOne;
    @BindView(R.id.con_two)
    ConstraintLayout conTwo;
    @BindView(R.id.con_three)
    ConstraintLayout conThree;

    /**
     * Four rows: message opens feedback, about us opens about, and the other two open the
     * agreement screen as privacy policy or as terms.
     */
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {

    }

    /**
     * Each of the seven views needs this registration, or its case in onClick is never reached.
     */
    @Override
    public void bindEvent() {

        llMessage.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);

        conOne.setOnClickListener(this);
        conTwo.setOnClickListener(this);
        conThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // An id with no case here is ignored.
        switch (v.getId()) {
            case R.id.con_one:
                skipAct(TypeFaceRecordActivity.class);
                break;
            case R.id.con_two:
                skipAct(SignRecordActivity.class);
                break;
            case R.id.con_three:
                skipAct(CalligraphyRecordActivity.class);
                break;

            // Terms and privacy differ only in the type extra, which is the name() of a PRIVACY
            // constant, for example the string agreement here; the two replay extras are passed
            // along unchanged.
            case R.id.ll_mine_tiaokuan:
                Intent i = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                i.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                i.putExtra("replayCompanyName", "李明");
                i.putExtra("replayAppName", "悟空启蒙字体");
                startActivity(i);
                break;
            case R.id.ll_mine_yinsi:
                Intent y = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                y.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                y.putExtra("replayCompanyName", "李明");
                y.putExtra("replayAppName", "悟空启蒙字体");
                startActivity(y);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

        }
    }

}
