/*
 * Shows, in a vertical list, the entries of DataProvider.listTypeFace whose font file exists at
 * the path derived from the entry's name. Entries keep their order in listTypeFace.
 */
package com.prinerex.typefacedesign.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.adapter.TypeFaceAdapter;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TypeFaceRecordActivity extends WrapperBaseActivity {
    private TypeFaceAdapter adapter;
    private List<TypeFaceEntity> listAda;
    @BindView(R.id.recycler)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_typeface_record);
    }

    @Override
    public void initView() {
        initToolBar("我的字体库");
        // The list is only created when null, so entries below are appended to it rather than
        // replacing it.
        if (listAda == null)
            listAda = new ArrayList<>();
        // only list typefaces whose font file is present locally
        for (int i = 0; i < DataProvider.listTypeFace.size(); i++) {
            // The path comes from the entry's name, so two entries with the same name share one
            // file check.
            if (VtbFileUtils.isFileExist(VtbFileUtils.getTypefacePath(mContext, DataProvider.listTypeFace.get(i).getName()))) {
                listAda.add(DataProvider.listTypeFace.get(i));
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(7));
        // Built after filtering, so the adapter starts with only entries whose file was found.
        adapter = new TypeFaceAdapter(mContext, listAda, R.layout.item_typeface);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
