/*
 * Lists saved copy-text entries in a vertical list. Tapping a row splits its content into single
 * characters and opens CalligraphyActivity with those characters and the entity. A delete icon in
 * a row reaches baseOnClick through the adapter; after confirmation it removes the entry's
 * records, the entry itself, its file directory and its row. The DAOs are created in initView,
 * before bindEvent or any click can use them.
 */
package com.prinerex.typefacedesign.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextDaoUtil;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextRecordDaoUtil;
import com.prinerex.typefacedesign.ui.adapter.BaseAdapterOnClick;
import com.prinerex.typefacedesign.ui.adapter.CalligraphyRecordAdapter;
import com.prinerex.typefacedesign.ui.mime.calligraphy.CalligraphyActivity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handing this to the adapter in initView lets clicks on a row's child views come back through
 * baseOnClick.
 */
public class CalligraphyRecordActivity extends WrapperBaseActivity implements BaseAdapterOnClick {
    private CalligraphyRecordAdapter adapter;
    private List<CopyTextEntity> listAda;
    private CopyTextDaoUtil dao;
    private CopyTextRecordDaoUtil recordDao;
    @BindView(R.id.recycler)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_calligraphy_record);
    }

    @Override
    public void initView() {
        initToolBar("我的练字");
        dao = new CopyTextDaoUtil(this);
        recordDao = new CopyTextRecordDaoUtil(this);
        // The adapter holds this same list, so removing an element in baseOnClick changes what the
        // list shows.
        listAda = dao.getCopyTextAllInRecord(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(8));
        adapter = new CalligraphyRecordAdapter(mContext, listAda, R.layout.item_copytext_record, this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                // Splits per char, so a content of "abc" yields ["a", "b", "c"].
                for (int i = 0; i < listAda.get(position).getContent().length(); i++) {
                    list.add(String.valueOf(listAda.get(position).getContent().charAt(i)));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", list);
                // The entity travels as a Serializable under "copyText", with the characters under
                // "list".
                bundle.putSerializable("copyText", listAda.get(position));
                skipAct(CalligraphyActivity.class, bundle);
            }
        });
    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Only the delete icon is acted on; clicks on any other child view do nothing.
        if (view.getId() == R.id.iv_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The row's id and file path are read before the row is removed at the end. If
                    // the removal came first, position would point at a different entry or past
                    // the end.
                    List<CopyTextRecordEntity> listSave = recordDao.getCopyTextList(listAda.get(position).get_id());
                    recordDao.delete(listSave);
                    dao.delete(listAda.get(position));
                    VtbFileUtils.deleteDirectory(VtbFileUtils.getPath(mContext, listAda.get(position).getFilePath()));
                    listAda.remove(position);
                    // Redraws the whole list, so rows after the removed one move up.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    @Override
    public void onClick(View v) {

    }
}
