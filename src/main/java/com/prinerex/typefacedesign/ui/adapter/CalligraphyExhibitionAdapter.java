/*
 * Renders each string of a list in one downloaded typeface, fixed by the entity given at
 * construction, and pads any entry that contains punctuation with two trailing spaces. On each
 * bind the font path is built from the entity's name by the file utility and the typeface is
 * fetched from the font cache.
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

import kotlin.text.Regex;

public class CalligraphyExhibitionAdapter extends BaseRecylerAdapter<String> {

    private TypeFaceEntity typeFace;
    private Context context;
    /**
     * Matches any single Unicode punctuation character, so an entry needs just one such mark to be
     * padded.
     */
    private Regex reg  = new Regex("\\p{P}");
    public CalligraphyExhibitionAdapter(Context context, List<String> datas, int layout, TypeFaceEntity typeFaceEntity) {
        super(context, datas, layout);
        this.typeFace = typeFaceEntity;
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        // The typeface is looked up again on every bind; if the cache returns null the row keeps
        // whatever typeface its view already had.
        Typeface typeface = FontCache.getTypeface( VtbFileUtils.getTypefacePath(context, typeFace.getName()), context, 2);
        if (typeface != null){
            helper.getTextView(R.id.tv_name).setTypeface(typeface);
        }
        // Example: "明月，" contains a punctuation mark and is shown as "明月，  ", while "明月" is shown
        // unchanged.
        if (reg.containsMatchIn(mDatas.get(position))){
            helper.setText(R.id.tv_name, mDatas.get(position)+"  " );
        }else {
            helper.setText(R.id.tv_name, mDatas.get(position) );
        }
    }
}
