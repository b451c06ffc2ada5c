/*
 * Previews a chosen typeface on one piece of copy text, one character per grid cell, and starts
 * the calligraphy screen with that text. At start, show loads the first stored "song" text. If
 * none is stored, it first imports song.json, tang.json and yuan.json from assets into the
 * database with duplicates removed, then fills the grid. The right title opens
 * CalligraphyAllActivity, and the text picked there replaces the current one through
 * onActivityResult. The entity field holds the text that both paths set and the start button
 * copies, and listAda is the character list the grid shows and passes on.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextDaoUtil;
import com.prinerex.typefacedesign.ui.adapter.CalligraphyExhibitionAdapter;
import com.prinerex.typefacedesign.ui.mime.calligraphy.CalligraphyActivity;
import com.prinerex.typefacedesign.utils.VTBStringUtils;
import com.prinerex.typefacedesign.utils.VTBTimeUtils;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalligraphyExhibitionActivity extends WrapperBaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Characters of the current text, one string each. This same list object is given to the
     * adapter, so it is refilled in place rather than replaced.
     */
    private ArrayList<String> listAda;
    private CopyTextDaoUtil dao;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * The current copy text. show sets it on the io thread, and onActivityResult sets it on the
     * main thread.
     */
    private CopyTextEntity entity;
    private CalligraphyExhibitionAdapter adapter;
    private TypeFaceEntity typeFace;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calligraphy_exhibition);
    }

    @Override
    public void initView() {
        dao = new CopyTextDaoUtil(this);
        // The caller must supply a TypeFaceEntity under "typeFace", because its name is used at
        // once for the toolbar title.
        typeFace = (TypeFaceEntity) getIntent().getSerializableExtra("typeFace");
        initToolBar(typeFace.getName());
        showRightTitle("替换文案");
        getRightTitle().setTextColor(getResources().getColor(R.color.colorBrown900));

        listAda = new ArrayList<>();
        // Four characters per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        adapter = new CalligraphyExhibitionAdapter(mContext,listAda,R.layout.item_calligraphy_exhibition,typeFace);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        // The ad keys used here must match the ones released in onDestroy.
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("CalligraphyExhibitionActivity"));
        AdShowUtils.getInstance().loadBannerAd(this, "CalligraphyExhibitionActivityBanner", container);
        show();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destoryInterstitalAd("CalligraphyExhibitionActivity");
        AdShowUtils.getInstance().destroyBanner("CalligraphyExhibitionActivityBanner");
    }
    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        tvStart.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                //更换文案
                startActivityForResult(new Intent(this, CalligraphyAllActivity.class), 2);
                break;
            case R.id.tv_start:
                if (!PermissionUtil.requestStoragePermissions(mContext)){
                    return;
                }
                // Nothing starts either until the copy text has loaded.
                if (listAda.isEmpty()) {
                    return;
                }
                long time = VTBTimeUtils.currentDateParserLong();
                //开始
                CopyTextEntity entityShow = new CopyTextEntity();
                entityShow.setType(entity.getType());
                entityShow.setTitle(entity.getTitle());
                entityShow.setAuthorName(entity.getAuthorName());
                entityShow.setContent(entity.getContent());
                entityShow.setDynasty(entity.getDynasty());
                entityShow.setCreatTime(time);
                entityShow.setTypeFace(typeFace.getName());
                entityShow.setTypeFacePath(VtbFileUtils.getTypefacePath(mContext, typeFace.getName()));
                // The output name is the typeface name without dots, then the title, then the
                // time; for example "brush.ttf", "Moon" and 123 give "brushttfMoon123".
                entityShow.setFilePath(typeFace.getName().replace(".", "") + entityShow.getTitle() + time);
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList("list", listAda);
                mBundle.putSerializable("copyText", entityShow);
                skipAct(CalligraphyActivity.class, mBundle);
                break;
            case R.id.iv_collection:
                //收藏
                ToastUtils.showShort("收藏");
                break;
        }
    }

    private void show() {

        // Database and asset work runs on the io scheduler, and the grid's list is filled and
        // refreshed on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // If any "song" text is already stored, the first one is shown and no import runs.
                List<CopyTextEntity> copyTextAll = dao.getCopyTextAllInType("song", false);
                if (copyTextAll != null && copyTextAll.size() > 0) {
                    entity = copyTextAll.get(0);
                } else {
                    List<String> types = new ArrayList<>();
                    types.add("song");
                    types.add("tang");
                    types.add("yuan");
                    Set<String> removeTitle = new HashSet<>();
                    // removeTitle is shared across the three files, so a poem whose author plus
                    // title already appeared in an earlier file is dropped from a later one.
                    for (int i = 0; i < types.size(); i++) {
                        String json = VTBStringUtils.getJson(types.get(i) + ".json", mContext);
                        Gson gson = new Gson();
                        List<CopyTextEntity> copyTexts = gson.fromJson(json, new TypeToken<List<CopyTextEntity>>() {
                        }.getType());
                        if (copyTexts != null) {
                            // Walks backwards so that removing index j leaves the lower indexes
                            // still to be visited unchanged. Within one file the last duplicate is
                            // kept. For [A, B, A2], where A2 has A's author and title, j=2 keeps
                            // A2, j=1 keeps B and j=0 removes A.
                            for (int j = copyTexts.size() - 1; j >= 0; j--) {
                                if (removeTitle.contains(copyTexts.get(j).getAuthorName()+copyTexts.get(j).getTitle())) {
                                    copyTexts.remove(j);
                                } else {
                                    copyTexts.get(j).setType(types.get(i));
                                    removeTitle.add(copyTexts.get(j).getAuthorName()+copyTexts.get(j).getTitle());
                                    // The first entry kept becomes the text shown. When song.json
                                    // is not empty, that is its last entry.
                                    if (entity == null) {
                                        entity = copyTexts.get(j);
                                    }
                                }
                            }
                            // Stores only the entries left after duplicates were removed, each
                            // tagged with its file's type.
                            dao.insertAll(copyTexts);
                        }
                    }
                }
                // Emitted after entity has been set, so the consumer on the main thread reads the
                // finished value.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        setList(entity.getContent());
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Splits s into one-character strings, for example "abc" gives "a", "b" and "c". Any earlier
     * content of the list is cleared first.
     */
    private void setList(String s) {
        listAda.clear();
        for (int i = 0; i < s.length(); i++) {
            listAda.add(String.valueOf(s.charAt(i)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only the reply to the request started from the right title, carrying result code 3,
            // replaces the text. Any other result leaves the current text in place.
            if (requestCode == 2 && resultCode == 3) {
                entity = (CopyTextEntity) data.getSerializableExtra("result");
                setList(entity.getContent());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
