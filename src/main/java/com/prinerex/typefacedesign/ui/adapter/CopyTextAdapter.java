/*
 * Binds each copied-text entry's title, author name and content into three text views of a row,
 * with no click handling or extra state.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class CopyTextAdapter extends BaseRecylerAdapter<CopyTextEntity> {
    public CopyTextAdapter(Context context, List<CopyTextEntity> datas, int layout) {
        super(context, datas, layout);
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        // All three fields are set on every bind, so a recycled row never shows values left from a
        // previous entry.
        helper.setText(R.id.tv_title, mDatas.get(position).getTitle() );
        helper.setText(R.id.tv_name, mDatas.get(position).getAuthorName() );
        helper.setText(R.id.tv_content, mDatas.get(position).getContent() );
    }
}
