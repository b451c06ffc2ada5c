/*
 * Shows fonts in a three-column grid and opens the calligraphy screen for a tapped font whose file
 * exists on the device. listAda is filled by setList or extended one entity at a time by upList,
 * and the adapter reads that same list. bindEvent uses the adapter created in initView, so
 * initView must come first. A tapped font with no local file triggers a toast and a download
 * through MainActivity instead of opening anything. The banner loaded in initView is destroyed in
 * onDestroy under the same key.
 */
package com.prinerex.typefacedesign.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.adapter.WriteAdapter;
import com.prinerex.typefacedesign.ui.mime.exhibition.CalligraphyExhibitionActivity;
import com.prinerex.typefacedesign.ui.mime.main.MainActivity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Shared with the adapter; every change goes through this one list object.
     */
    private List<TypeFaceEntity> listAda;

    private WriteAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // setList may run before initView, so a list that already exists is kept.
        if (listAda==null){
            listAda=new ArrayList<>();
        }

        // Three columns, so for example 7 fonts fill 3 rows.
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        rv.addItemDecoration(new ItemDecorationPading(10));
        adapter=new WriteAdapter(mContext, listAda, R.layout.item_write);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);

        // The key must match the one passed to destroyBanner in onDestroy.
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "ThreeMainFragmentBanner", container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("ThreeMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //启动书写写板
                //判断当前字体是否存在
                String typefacePath = VtbFileUtils.getTypefacePath(mContext, listAda.get(position).getName());
                if (VtbFileUtils.isFileExist(typefacePath)){
                    // Positions 0, 3, 6 and so on open only after a reward ad; all others open at
                    // once.
                    if (position%3==0){//进入广告页面
                        AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            // Both closing the ad and failing to load it lead on to the
                            // calligraphy screen.
                            @Override
                            public void onAdClose() {
                                startCallgraphy(position);
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onAdLoadError() {
                                startCallgraphy(position);
                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                            }
                        });
                    }else { //字体已存在,直接进入书写
                        startCallgraphy(position);
                    }
                }else {
                    // Shows a toast and then starts the download; the cast requires the host
                    // activity to be MainActivity.
                    ToastUtils.showShort("字体还未下载,即将进行下载");
                     //加载该字体
                    ((MainActivity)mContext).downloadTypeface(listAda.get(position));
                }
            }
        });
    }

    /**
     * Passes the entity under key typeFace; it is looked up by position when this runs, which on
     * the ad path is after the ad ends.
     */
    private void startCallgraphy(int position){
        Bundle bundle=new Bundle();
        bundle.putSerializable("typeFace",listAda.get(position));
        skipAct(CalligraphyExhibitionActivity.class,bundle);
    }

    //开放接口刷新适配器
    public void upList(TypeFaceEntity entity){
        // Appends one entity and redraws the whole grid; listAda must already exist, set up by
        // initView or setList.
        listAda.add(entity);
        if (null!=adapter){
            adapter.notifyDataSetChanged();
        }
    }

    //开放接口设置数据源
    public void setList(List<TypeFaceEntity> list){
        // Replaces the contents with the given elements; a null list makes addAll throw.
        if (listAda==null){
            listAda=new ArrayList<>();
        }
        listAda.clear();
        listAda.addAll(list);

        if (null!=adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so any click reaching here does nothing.
        switch (v.getId()){

        }
    }
}
