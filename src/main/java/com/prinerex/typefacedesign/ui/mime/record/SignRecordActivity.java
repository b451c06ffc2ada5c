/*
 * Lists the files found in the signature directory as a vertical list of images. If that directory
 * does not exist, the adapter gets an empty list instead of null.
 */
package com.prinerex.typefacedesign.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.ui.adapter.ImageFileAdapter;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignRecordActivity extends WrapperBaseActivity {
    private ImageFileAdapter adapter;
    private List<File> listAda;
    @BindView(R.id.recycler)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_sign_record);
    }

    @Override
    public void initView() {
        initToolBar("我的签名");

        // Guarantees a non-null list even when the directory check below fails.
        if (listAda == null)
            listAda = new ArrayList<>();
        if (VtbFileUtils.isFileExist(VtbFileUtils.getSignPath())) {
            // Replaces the empty list with the directory's files, so the adapter is built on
            // whichever list ends up here.
            listAda = VtbFileUtils.getAllFiles(new File(VtbFileUtils.getSignPath()));
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(7));
        adapter = new ImageFileAdapter(mContext, listAda, R.layout.item_image);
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
