/*
 * Fills each row of a recycler list with a CopyTextEntity's title and author. Taps on a row's
 * delete icon go to the BaseAdapterOnClick given at construction. The base adapter owns mDatas and
 * the row holder.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Saved copy texts with title and author. The delete icon reports to baseOnClick with the row's
 * position and entity; row clicks go through setOnItemClickLitener.
 */
public class CalligraphyRecordAdapter extends BaseRecylerAdapter<CopyTextEntity> {
    private BaseAdapterOnClick onClick;

    public CalligraphyRecordAdapter(Context context, List<CopyTextEntity> datas, int layout, BaseAdapterOnClick onClick) {
        super(context, datas, layout);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, final int position) {
        helper.setText(R.id.tv_title, mDatas.get(position).getTitle());
        helper.setText(R.id.tv_name, mDatas.get(position).getAuthorName());
        // A fresh listener replaces the old one on every bind, so a recycled row reports the
        // position and entity it was last bound to.
        helper.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }
}
