/*
 * Lists signature typefaces, drawing a sample label in each font that exists on disk and, when
 * built with isSelected true, styling the row whose font path equals the current entity's as the
 * one in use. setTypeFaceEntity sets that entity; the matching index is captured while binding and
 * read back through getPosition. Paths come from the file utility, keyed by each entity's name,
 * and fonts come from the font cache.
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

public class SignTypeFaceAdapter extends BaseRecylerAdapter<TypeFaceEntity> {
    private int selected = 0;
    private Context context;
    private TypeFaceEntity entity;
    /**
     * When false, rows show only the sample, and the background and action label stay as the
     * layout defines them.
     */
    private boolean isSelected;

    public SignTypeFaceAdapter(Context context, List<TypeFaceEntity> datas, int layout,boolean isSelected) {
        super(context, datas, layout);
        this.context = context;
        this.isSelected = isSelected;
    }

    public void setTypeFaceEntity(TypeFaceEntity entity){
        this.entity = entity;
    }

    public int getPosition(){
        return selected;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        // Computed once and reused for the cache lookup and the selection match; the existence
        // check builds the same path again.
        String path = VtbFileUtils.getTypefacePath(context,mDatas.get(position).getName());

        if (VtbFileUtils.isFileExist(VtbFileUtils.getTypefacePath(context,mDatas.get(position).getName()))){
            Typeface typeface = FontCache.getTypeface(path, context, 2);
            if (typeface != null) {
                helper.getTextView(R.id.tv_style).setTypeface(typeface);
                helper.setText(R.id.tv_style, "签名体");
            }else {
                helper.setText(R.id.tv_style, "");
            }
        }else {
            helper.setText(R.id.tv_style, "");
        }
        if (isSelected){
            // Selection is by path equality, so two entities with the same name count as the same
            // font.
            if (entity != null && VtbFileUtils.getTypefacePath(context,entity.getName()).equals(path)){
                helper.getView(R.id.con_style).setBackground(context.getResources().getDrawable(R.mipmap.bg_sign_two)) ;
                helper.setText(R.id.tv_function,"当前使用");
                // The check icon is sized from the drawable's own bounds.
                helper.getTextView(R.id.tv_function).setCompoundDrawablesWithIntrinsicBounds(null,null ,context.getResources().getDrawable(R.mipmap.ic_sign_selected),null);
                selected = position;
            }else {
                helper.getView(R.id.con_style).setBackground(context.getResources().getDrawable(R.mipmap.bg_sign_one)) ;
                helper.setText(R.id.tv_function,"选择");
                // Removes any icon that a recycled row carried from an earlier selected binding.
                helper.getTextView(R.id.tv_function).setCompoundDrawables(null,null ,null,null);
            }
        }

    }
}
