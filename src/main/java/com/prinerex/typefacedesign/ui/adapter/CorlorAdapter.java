/*
 * Shows a palette of color circles and marks the one whose color resource id equals the entity
 * passed to setColorEntity. The marked index is recorded while rows bind, so getPosition reflects
 * the last bound row that matched, and it stays 0 until one does.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CorlorEntity;
import com.prinerex.typefacedesign.widget.view.CicleView;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class CorlorAdapter extends BaseRecylerAdapter<CorlorEntity> {
    /**
     * Starts at 0, so getPosition reports the first color before any matching row has been bound.
     */
    private int selected = 0;
    private Context context;
    private CorlorEntity entity;

    public CorlorAdapter(Context context, List<CorlorEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    public void setColorEntity(CorlorEntity entity){
        this.entity = entity;
    }

    public int getPosition(){
        return selected;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        CicleView view = (CicleView) helper.getView(R.id.cicleView);
        // getCorlorId holds a color resource id, which is resolved to a color value before the
        // circle is painted.
        view.setColor(context.getResources().getColor(mDatas.get(position).getCorlorId()));
        // Matching compares resource ids, not resolved colors; with no entity set, every row hides
        // its mark.
        if (entity != null && entity.getCorlorId() == mDatas.get(position).getCorlorId()){
            selected = position;
            helper.getImageView(R.id.iv_selected).setVisibility(View.VISIBLE);
        }else {
            helper.getImageView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
