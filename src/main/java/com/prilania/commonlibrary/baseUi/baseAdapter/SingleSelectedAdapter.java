/*
 * Binds each SingleSelectedEntity's name into a list row, coloring the one row whose key matches
 * the stored selection orange and every other row black. setSelected only stores the entity and
 * does not refresh anything itself, so colors change only as convert runs again for each row.
 */
package com.prilania.commonlibrary.baseUi.baseAdapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {

    /**
     * Null means nothing is selected, so convert colors every row black.
     */
    private SingleSelectedEntity selectedEntity;
    private Context context;

    public SingleSelectedAdapter(Context context, List<SingleSelectedEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // Compares keys rather than object identity, so a different instance with an equal key
        // still highlights this row.
        if (selectedEntity != null && selectedEntity.getKey().equals(mDatas.get(position).getKey())) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorOrangeF97));
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Passing null clears the highlight once the rows are rebound.
     */
    public void setSelected(SingleSelectedEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
    }
}
