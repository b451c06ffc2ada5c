/*
 * Lists typefaces by display name and shows whether each font file is on disk: a present font gets
 * a fixed sample line, drawn in that font when the cache can load it, plus a downloaded label; a
 * missing one gets an empty sample and a download label.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.utils.FontCache;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class TypeFaceAdapter extends BaseRecylerAdapter<TypeFaceEntity> {
    private Context context;
    public TypeFaceAdapter(Context context, List<TypeFaceEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        helper.setText(R.id.tv_name,mDatas.get(position).getFontName());
        // Existence is checked first, so the cache is only asked for files that are present.
        if (VtbFileUtils.isFileExist(VtbFileUtils.getTypefacePath(context,mDatas.get(position).getName()))){
            Typeface typeface  = FontCache.getTypeface(VtbFileUtils.getTypefacePath(context,mDatas.get(position).getName()), context, 2);
            if (typeface != null) {
                helper.getTextView(R.id.tv_example).setText("关关雎鸠，在河之洲。");
                helper.getTextView(R.id.tv_example).setTypeface(typeface);
            }else {
                // With a null typeface the sample text still appears, just in whatever typeface
                // the view already holds.
                helper.setText(R.id.tv_example, "关关雎鸠，在河之洲。");
            }
            // This label depends only on the file existing, not on whether the font loaded.
            helper.getTextView(R.id.tv_operation).setText("已下载");

        }else {
            // A recycled row may still hold another font's sample line.
            helper.setText(R.id.tv_example, "");
            helper.setText(R.id.tv_operation,"下载");
        }
    }
}
