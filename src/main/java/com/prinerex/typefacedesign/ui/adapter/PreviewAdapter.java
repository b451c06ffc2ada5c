/*
 * Binds copy-text records as rows of text with an optional image: text containing punctuation gets
 * two trailing spaces, and Glide loads the image when the record has a file path.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

import kotlin.text.Regex;

public class PreviewAdapter extends BaseRecylerAdapter<CopyTextRecordEntity> {
    private Context context;
    /**
     * Matches one Unicode punctuation character anywhere in the text.
     */
    private Regex reg  = new Regex("\\p{P}");
    public PreviewAdapter(Context context, List<CopyTextRecordEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        if (reg.containsMatchIn(mDatas.get(position).getText())){
            helper.setText(R.id.tv_text, mDatas.get(position).getText()+"  " );
        }else {
            helper.setText(R.id.tv_text, mDatas.get(position).getText() );
        }
        // TextUtils.isEmpty treats null and an empty path alike, so either clears the image, which
        // keeps a recycled row from showing the previous record's picture.
        if (TextUtils.isEmpty(mDatas.get(position).getFilePath())){
            helper.getImageView(R.id.iv_text).setImageBitmap(null);
        }else {
            Glide.with(context).load(mDatas.get(position).getFilePath()).into(helper.getImageView(R.id.iv_text));
        }

    }
}
