/*
 * Shows each typeface's display name on one of three background images, which repeat in turn down
 * the list.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class WriteAdapter extends BaseRecylerAdapter<TypeFaceEntity> {
    private Context context;
    public WriteAdapter(Context context, List<TypeFaceEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        helper.setText(R.id.tv_name,mDatas.get(position).getFontName());

        // Position 0 gives (0+1)%3 = 1 and the fourth image, position 1 gives 2 and the fifth,
        // position 2 gives 0 and the third; position 3 starts the cycle again.
        switch ((position+1)%3){
            case 1:
                helper.getView(R.id.con_bg).setBackground(context.getResources().getDrawable(R.mipmap.bg_calligraphy_four)) ;

                break;
            case 2:
                helper.getView(R.id.con_bg).setBackground(context.getResources().getDrawable(R.mipmap.bg_calligraphy_five)) ;

                break;
            default:
                helper.getView(R.id.con_bg).setBackground(context.getResources().getDrawable(R.mipmap.bg_calligraphy_three)) ;

                break;

        }
    }
}
