/*
 * Shows the characters of one copy text as a four-column grid, one cell per character. initView
 * reads the CopyTextEntity from the intent, titles the screen with its title and author, and
 * attaches an adapter over the shared listAda. It then calls show(), which builds the cell list on
 * an IO thread and hands it to the main thread. onDestroy disposes the subscription that show()
 * stored.
 */
package com.prinerex.typefacedesign.ui.mime.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextRecordDaoUtil;
import com.prinerex.typefacedesign.ui.adapter.PreviewAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends WrapperBaseActivity {
    /**
     * Assigned in initView before show() runs; the IO-thread loop in show() reads it, so that
     * order must hold.
     */
    private CopyTextEntity entity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler)
    RecyclerView rv;
    private PreviewAdapter adapter;
    /**
     * The same list object the adapter was built with. It is only changed on the main thread,
     * inside show()'s consumer, so the adapter never sees it mid-change.
     */
    private List<CopyTextRecordEntity> listAda;
    private CopyTextRecordDaoUtil recordDao;
    /**
     * Set by show() and disposed in onDestroy, so a load that finishes after the screen is gone
     * does not reach the adapter.
     */
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
    }

    @Override
    public void initView() {
        initToolBar("");
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread.
        // clearMemory below must run on the main thread, so it stays inline.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(PreviewActivity.this).clearDiskCache();
            }
        }).start();
        Glide.get(this).clearMemory();
        recordDao = new CopyTextRecordDaoUtil(this);
        // The caller must put a CopyTextEntity under the "previewText" key; the cast and every
        // later use of entity depend on it.
        entity = (CopyTextEntity) getIntent().getSerializableExtra("previewText");
        // For example, title "Spring" and author "Li" show as "Spring(Li)".
        tvName.setText(entity.getTitle() + "(" + entity.getAuthorName() + ")");
        listAda = new ArrayList<>();
        // Four cells per row: a 10-character content fills rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        adapter = new PreviewAdapter(mContext, listAda, R.layout.item_preview);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        show();


    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Loads one entry per character of the content on an IO thread, then adds them to the grid on
     * the main thread. An empty content adds nothing and still triggers one refresh.
     */
    private void show() {
        // Filled off the main thread and merged into listAda only in the consumer, so the list the
        // RecyclerView reads is never touched from the IO thread.
        List<CopyTextRecordEntity> loaded = new ArrayList<>();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String content = entity.getContent();
                // one entry per character: the saved record if there is one, otherwise a placeholder
                for (int i = 0; i < content.length(); i++) {
                    // Looked up by the entity's id and the character index, so each grid position
                    // matches one saved record for that position.
                    CopyTextRecordEntity record = recordDao.getCopyText(entity.get_id(), i);
                    if (record == null) {
                        CopyTextRecordEntity placeholder = new CopyTextRecordEntity();
                        placeholder.setText(String.valueOf(content.charAt(i)));
                        loaded.add(placeholder);
                        continue;
                    }
                    loaded.add(record);
                }
                // A single emission marks that loading is done; its value is unused, because
                // accept ignores its argument.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread because of observeOn, so the adapter update is
                        // allowed to touch views.
                        listAda.addAll(loaded);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
