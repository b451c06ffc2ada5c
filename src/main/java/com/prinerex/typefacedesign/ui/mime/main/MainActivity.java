/*
 * Hosts four tab fragments in one container, adding all of them at once and switching between them
 * by show and hide, so each one keeps its state. After setup it asks the font server for the font
 * list and stores it in DataProvider.listTypeFace. It hands the full list to the first tab and the
 * fonts already on disk to the second and third. downloadTypeface, called from outside, streams a
 * font file to local storage and then tells those three tabs to refresh. The three fragment fields
 * are kept so these callbacks can reach the tabs directly.
 */
package com.prinerex.typefacedesign.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.mime.main.fra.MineMainFragment;
import com.prinerex.typefacedesign.ui.mime.main.fra.OneMainFragment;
import com.prinerex.typefacedesign.ui.mime.main.fra.ThreeMainFragment;
import com.prinerex.typefacedesign.ui.mime.main.fra.TwoMainFragment;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prilania.commonlibrary.api.ApiBaseWrapper;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Four tabs: fonts, signature, calligraphy and mine. It loads the font list from the font server
 * and downloads the fonts that the tabs ask for.
 */
public class MainActivity extends BaseActivity {

    private OneMainFragment oneFragment;
    private TwoMainFragment twoFragment;
    private ThreeMainFragment threeFragment;
    /**
     * The order matches the tab order: the fragment at index i is shown when tab i is selected.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFragment = OneMainFragment.newInstance();
        twoFragment = TwoMainFragment.newInstance();
        threeFragment = ThreeMainFragment.newInstance();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(MineMainFragment.newInstance());
        // All four fragments are added up front and all but the first are hidden, so switching
        // tabs never recreates a fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.fl_content, fragments.get(i));
            if (i > 0) {
                transaction.hide(fragments.get(i));
            }
        }
        // commitNow runs the transaction at once, so the fragments are attached before the rest of
        // this method goes on.
        transaction.commitNow();

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The tabs are added before the listener is registered, so the automatic selection of the
        // first added tab does not call onTabSelected; fragment 0 is already the visible one.
        for (String title : new String[]{"字体", "签名", "书法", "我的"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the fragment at the selected position and hides every other one; e.g.
                // selecting tab 2 shows threeFragment and hides fragments 0, 1 and 3.
                FragmentTransaction show = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == tab.getPosition()) {
                        show.show(fragments.get(i));
                    } else {
                        show.hide(fragments.get(i));
                    }
                }
                // Unlike commitNow above, commit schedules the switch, which takes effect on a
                // later pass of the main thread.
                show.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadTypeFace();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
    }

    private void loadTypeFace() {
        // The URL is the typeface_host string resource with "typefaces" appended directly, so that
        // resource must end with a path separator. A failure only shows a toast, and the tabs keep
        // whatever lists they had before.
        new ApiBaseWrapper().getTypeFaceAll(getString(R.string.typeface_host) + "typefaces").subscribe(data -> {
            Gson gson = new Gson();
            // The response is written back to JSON and parsed again as a typed list, turning
            // whatever object type the wrapper emits into TypeFaceEntity objects.
            List<TypeFaceEntity> list = gson.fromJson(gson.toJson(data), new TypeToken<List<TypeFaceEntity>>() {
            }.getType());
            // The shared list is cleared and refilled in place rather than replaced, so any holder
            // of a reference to DataProvider.listTypeFace sees the new content.
            DataProvider.listTypeFace.clear();
            DataProvider.listTypeFace.addAll(list);
            oneFragment.setList(DataProvider.listTypeFace);
            // The second and third tabs get the same list: the fonts that
            // DataProvider.getDownloadedTypeFace finds already on disk.
            List<TypeFaceEntity> downloaded = DataProvider.getDownloadedTypeFace(this);
            twoFragment.setList(downloaded);
            threeFragment.setList(downloaded);
        }, error -> ToastUtils.showShort("字体列表加载失败"));
    }

    /**
     * Fetches the font into VtbFileUtils.getTypefacePath, then refreshes the tabs.
     */
    public void downloadTypeface(TypeFaceEntity entity) {
        // The font is saved under its entity name in the app's typeface folder, overwriting any
        // earlier file with that name.
        new ApiBaseWrapper().getTypeFace(entity.getUrl()).subscribe((ResponseBody body) -> {
            try (InputStream in = body.byteStream();
                 FileOutputStream out = new FileOutputStream(VtbFileUtils.getTypefacePath(this, entity.getName()))) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                // Try-with-resources closes both streams even when a read or write throws, and an
                // exception skips the tab refresh below.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // oneFragment refreshes its whole list, while the other two tabs receive the newly
            // downloaded entity.
            oneFragment.upList();
            twoFragment.upList(entity);
            threeFragment.upList(entity);
        }, error -> ToastUtils.showShort("字体下载失败"));
    }
}
