/*
 * Lets the user pick one stored copy text from three swipeable tabs and returns the choice to the
 * screen that opened this one. initTabs queries the database for the "song", "tang" and "yuan"
 * types and wraps each result in a CalligraphyAllFragment. MyAdapter serves those fragments,
 * labelled with the mTitle entry at the same index. When the user taps a row, the fragment calls
 * setFinish, which returns that entry with result code 3 and closes the screen.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextDaoUtil;
import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CalligraphyAllActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Tab titles: entry i labels the page whose fragment is fragmentList entry i, so both lists
     * must be filled in the same order.
     */
    List<String> mTitle;
    private CopyTextDaoUtil dao;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calligraphy_exhibition_all);
    }

    @Override
    public void initView() {
        // Created before initTabs runs, because initTabs queries it once for every tab.
        dao = new CopyTextDaoUtil(this);
        initTabs();
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                //搜索
                ToastUtils.showShort("搜索");
                break;
        }
    }

    private void initTabs() {
        mTitle = new ArrayList<>();
        mTitle.add("宋词");
        mTitle.add("唐诗");
        mTitle.add("元曲");

        // Each type is read only here, so the three lists stay fixed while this screen is open.
        fragmentList.add(CalligraphyAllFragment.newInstance(dao.getCopyTextAllInType("song", false)));
        fragmentList.add(CalligraphyAllFragment.newInstance(dao.getCopyTextAllInType("tang", false)));
        fragmentList.add(CalligraphyAllFragment.newInstance(dao.getCopyTextAllInType("yuan", false)));

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());

        viewpager.setAdapter(adapter);
        // Builds one tab for each adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Puts the chosen entry under "result" and finishes with result code 3, the pair
     * CalligraphyExhibitionActivity checks for together with its request code 2.
     */
    public void setFinish(CopyTextEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("result", entity);
        setResult(3, intent);
        finish();
    }
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three pages, one for each type added in initTabs.
            return fragmentList.size();
        }

        /**
         * 获得某一位置的Fragment
         */
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

    }
}
