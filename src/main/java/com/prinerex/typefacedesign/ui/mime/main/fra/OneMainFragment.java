/*
 * Shows fonts in a vertical list and downloads a tapped font when its file is not on the device.
 * setList fills listAda, the adapter reads that same list, and upList redraws after the list
 * contents change elsewhere. initView must run before bindEvent, because bindEvent attaches to the
 * adapter created there. A tap resolves the font's local path; if no file exists it requests
 * storage permissions and then, directly or after a reward ad, hands the entity to
 * MainActivity.downloadTypeface. The banner and interstitial ads loaded in initView are released
 * in onDestroy under the same keys.
 */
package com.prinerex.typefacedesign.ui.mime.main.fra;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.adapter.TypeFaceAdapter;
import com.prinerex.typefacedesign.ui.mime.main.MainActivity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.PermissionManager;
import com.prilania.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Shared with the adapter, so setList changes its contents in place instead of assigning a new
     * list.
     */
    private List<TypeFaceEntity> listAda;

    private TypeFaceAdapter adapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // Keeps a list that setList created and filled before the view existed.
        if (listAda==null){
            listAda=new ArrayList<>();
        }

        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(7));
        adapter=new TypeFaceAdapter(mContext, listAda, R.layout.item_typeface);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);

        // These key strings must match the ones passed to destroyBanner and destoryInterstitalAd
        // in onDestroy.
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "OneMainFragmentBanner", container);
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(),AdShowUtils.getInstance().getInterstitialAdKey("OneMainFragment"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("OneMainFragmentBanner");
        AdShowUtils.getInstance().destoryInterstitalAd("OneMainFragment");
    }

    @Override
    public void bindEvent() {
        ivSearch.setOnClickListener(this);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断当前字体是否存在
                String typefacePath = VtbFileUtils.getTypefacePath(mContext, listAda.get(position).getName());
                // Only a missing font file starts the flow; tapping a font already on disk does
                // nothing here.
                if (!VtbFileUtils.isFileExist(typefacePath)){
                    // Both storage permissions are requested; if they are not granted, nothing
                    // further happens.
                    PermissionManager.requestPermissions(OneMainFragment.this, new PermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isGranted) {
                            if (isGranted){
                                // For example positions 0, 3 and 6 go through a reward ad first,
                                // while 1, 2, 4 and 5 download at once.
                                if (position%3==0){//进入广告页面
                                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                                        @Override
                                        public void onAdShow() {
                                        }

                                        @Override
                                        public void onAdVideoBarClick() {

                                        }

                                        // The download starts both after the ad closes and when
                                        // the ad fails to load, so the font is fetched either way;
                                        // the cast requires the host activity to be MainActivity.
                                        @Override
                                        public void onAdClose() {
                                            ((MainActivity)mContext).downloadTypeface(listAda.get(position));
                                        }

                                        @Override
                                        public void onVideoComplete() {

                                        }

                                        @Override
                                        public void onAdLoadError() {
                                            ((MainActivity)mContext).downloadTypeface(listAda.get(position));
                                        }

                                        @Override
                                        public void onSkippedVideo() {

                                        }

                                        @Override
                                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                                        }
                                    });
                                }else {
                                    //没有存在该字体,则执行网络请求
                                    ((MainActivity)mContext).downloadTypeface(listAda.get(position));
                                }
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }

    //开放接口刷新适配器
    public void upList(){
        // Guards calls that arrive before initView has created the adapter.
        if (null!=adapter){
            adapter.notifyDataSetChanged();
        }
    }

    //开放接口设置数据源
    public void setList(List<TypeFaceEntity> list){
        if (listAda==null){
            listAda=new ArrayList<>();
        }
        // Copies the given elements into the shared list; a null list makes addAll throw.
        listAda.clear();
        listAda.addAll(list);

        if (null!=adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is handled, and it just shows a short toast.
        switch (v.getId()) {
            case R.id.iv_search:
                ToastUtils.showShort("搜索");
                break;
        }
    }


}
