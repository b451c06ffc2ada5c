/*
 * Lets the user type a name, shows it in a chosen font and color in a preview TextView, and saves
 * that text drawn onto a background bitmap to the gallery. initView takes the starting font from
 * the launching intent and picks a default color. It also builds two pickers whose callbacks
 * replace that font or color and redraw the preview. The preview text in tvSign is the shared
 * state: styling and saving are refused until generation has filled it. Generation and saving each
 * wait for a reward video ad, and both the ad close and the ad load error callbacks continue the
 * flow, so a failed ad does not block the user.
 */
package com.prinerex.typefacedesign.ui.mime.sign;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.entitys.CorlorEntity;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.adapter.BaseAdapterOnClick;
import com.prinerex.typefacedesign.utils.FontCache;
import com.prinerex.typefacedesign.utils.ImageUtil;
import com.prinerex.typefacedesign.utils.VTBStringUtils;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.pop.ColorSelectedPop;
import com.prinerex.typefacedesign.widget.pop.StyleSelectedPop;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.PermissionManager;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * 描述:
 * 签名出图
 */
public class SignActivity extends WrapperBaseActivity {

    /**
     * Views filled by the binding class from these layout ids; container is where the banner ad is
     * placed.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_production)
    TextView tvProduction;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.ll_preservation)
    LinearLayout llPreservation;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Current font, first read from the intent extra "typeFace" and later replaced by the style
     * picker; its name is turned into a font file path whenever text is drawn.
     */
    private  TypeFaceEntity typeFace;
    /**
     * Current text color; getCorlorId gives a color resource id that is resolved through
     * getResources().getColor each time it is applied.
     */
    private  CorlorEntity corlorEntity;
    /**
     * Both pickers are created once in initView; each reports a new selection through its click
     * callback.
     */
    private  ColorSelectedPop corlorPop;
    private  StyleSelectedPop stylePop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
    }

    @Override
    public void initView() {
        initToolBar("请输入您的姓名");
        typeFace = (TypeFaceEntity) getIntent().getSerializableExtra("typeFace");
        // The default color is the third entry of the provider's list, so that list must hold at
        // least three entries.
        corlorEntity = DataProvider.getListCorlor().get(2);
        corlorPop = new ColorSelectedPop(this, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object data) {
                // Redraws with the text already in the preview, not the edit box, so a color or
                // font change never picks up a name that was edited but not generated.
                corlorEntity= (CorlorEntity) data;
                showText(tvSign.getText().toString());
            }
        });
        stylePop = new StyleSelectedPop(this, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object data) {
                typeFace= (TypeFaceEntity) data;
                showText(tvSign.getText().toString());
            }
        });

        // Ads are keyed by this activity's name, and onDestroy releases them under the same keys.
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("SignActivity"));
        AdShowUtils.getInstance().loadBannerAd(this, "SignActivityBanner", container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destoryInterstitalAd("SignActivity");
        AdShowUtils.getInstance().destroyBanner("SignActivityBanner");
    }

    @Override
    public void bindEvent() {
        // The activity itself handles all four clicks in onClick.
        tvProduction.setOnClickListener(this);
        llStyle.setOnClickListener(this);
        llColor.setOnClickListener(this);
        llPreservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_production:
                // Trimmed first, so a name made only of spaces counts as empty and is refused.
                String str = etName.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShort("请先输入名字");
                    return;
                }

                // The preview is filled only when the ad flow ends, on close or on load error; the
                // other callbacks do nothing.
                AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdLoadError() {
                        // A failed ad load still shows the text and hides the keyboard, the same
                        // as a normal close.
                        showText(str);
                        VTBStringUtils.closeSoftKeyboard(SignActivity.this);
                    }

                    @Override
                    public void onAdClose() {
                        showText(str);
                        VTBStringUtils.closeSoftKeyboard(SignActivity.this);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                break;
            case R.id.ll_style:
                // An empty preview means generation has not happened yet; style, color and save
                // all share this check.
                if (TextUtils.isEmpty(tvSign.getText().toString())) {
                    ToastUtils.showShort("请先输入名字并生成");
                    return;
                }
                stylePop.showPop(llStyle, typeFace);

                break;
            case R.id.ll_color:
                if (TextUtils.isEmpty(tvSign.getText().toString())) {
                    ToastUtils.showShort("请先输入名字并生成");
                    return;
                }
                corlorPop.showPop(llColor,corlorEntity);
                break;
            case R.id.ll_preservation:
                if (TextUtils.isEmpty(tvSign.getText().toString())) {
                    ToastUtils.showShort("请先输入名字并生成");
                    return;
                }

                // Asks for storage write and read; if the result is false nothing happens and no
                // message is shown.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            // As with generation, the image is saved once the ad closes or fails
                            // to load.
                            AdShowUtils.getInstance().loadRewardVideoAd(SignActivity.this, new AdShowUtils.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdLoadError() {
                                    saveImageToStorage();
                                }

                                @Override
                                public void onAdClose() {
                                    saveImageToStorage();
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onSkippedVideo() {

                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            default:
                break;
        }
    }

    //保存图片
    public void saveImageToStorage() {
        // Draws the preview text centered on the bg_sign bitmap, passing 40 as the size argument
        // and the same color and font-file lookup that showText uses, so the saved image matches
        // the preview.
        Bitmap source = ImageUtil.drawTextToCenterOnTypeface(this, BitmapFactory.decodeResource(getResources(), R.mipmap.bg_sign, null), tvSign.getText().toString().trim(),
                40, getResources().getColor(corlorEntity.getCorlorId()),
                FontCache.getTypeface(VtbFileUtils.getTypefacePath(this, typeFace.getName()), this, 2));
        // A null bitmap means drawing failed; it gets its own message, separate from a failed
        // save.
        if (source != null) {
            // An empty returned string is treated as a failed save, and any other value as
            // success.
            String saveStr = VtbFileUtils.saveImageToGallery(this, source, VtbFileUtils.getSignPath(), "", true);
            if (TextUtils.isEmpty(saveStr)) {
                ToastUtils.showShort("图片保存失败,请重新保存");
            } else {
                ToastUtils.showLong("图片保存成功");
            }
        } else {
            ToastUtils.showShort("图片处理失败,请重新保存");
        }
    }

    /**
     * Applies the current color and font to the preview, then sets the text; called after
     * generation and after each picker change. Type 2 makes FontCache load the font as a file from
     * the path built from the font's name, and later calls get it from the cache.
     */
    private void showText(String text) {
        Typeface face = FontCache.getTypeface(VtbFileUtils.getTypefacePath(this, typeFace.getName()), this, 2);
        tvSign.setTextColor(getResources().getColor(corlorEntity.getCorlorId()));
        tvSign.setTypeface(face);
        tvSign.setText(text);
    }
}
