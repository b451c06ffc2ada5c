/*
 * Lists words with one highlighted entry: the row at the selected index gets the dark text color
 * and a visible marker, and all others get light grey text and a hidden marker. The selection is
 * plain state, set from outside through setSelected, and it starts at the first row.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.view.View;

import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class WrittenWordsAdapter extends BaseRecylerAdapter<String> {
    private int selected = 0;
    private Context context;
    public WrittenWordsAdapter(Context context, List<String> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        helper.setText(R.id.tv_name,mDatas.get(position));
        if (selected == position){
            helper.setTextColor( R.id.tv_name,context.getResources().getColor(R.color.colorBrown900));
            helper.getView(R.id.cicle).setVisibility(View.VISIBLE);
        }else {
            helper.setTextColor( R.id.tv_name,context.getResources().getColor(R.color.colorGreyCCC));
            // INVISIBLE rather than GONE keeps the marker's space, so rows do not shift when the
            // selection moves.
            helper.getView(R.id.cicle).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the index; rows change once the caller triggers a rebind, such as a notify call.
     */
    public void setSelected(int selected){
        this.selected = selected;
    }

    public int getSelected(){
        return  selected;
    }
}
