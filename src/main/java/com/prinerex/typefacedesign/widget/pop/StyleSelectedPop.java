/*
 * Shows the downloaded fonts in a two-column popup below an anchor. The popup and its adapter are
 * built once, on the first showPop, around the list field. Every call then empties that list and
 * refills it from DataProvider.getDownloadedTypeFace. A tap closes the popup and passes the
 * position and TypeFaceEntity to the BaseAdapterOnClick given at construction.
 */
package com.prinerex.typefacedesign.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.ui.adapter.BaseAdapterOnClick;
import com.prinerex.typefacedesign.ui.adapter.SignTypeFaceAdapter;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Font picker popup listing the downloaded fonts. A pick calls back with the picked
 * TypeFaceEntity and closes the popup.
 */
public class StyleSelectedPop {
    private Activity activity;
    private BaseAdapterOnClick onClick;
    private PopupWindow popupWindow;
    private SignTypeFaceAdapter adapter;
    /**
     * The click handler reads picks from this field by position, and showPop refills it in place
     * rather than replacing it.
     */
    private List<TypeFaceEntity> list = new ArrayList<>();

    public StyleSelectedPop(Activity activity, BaseAdapterOnClick onClick) {
        this.activity = activity;
        this.onClick = onClick;
    }

    /**
     * Shows the fonts whose files exist, with the current one marked. The list is rebuilt on every
     * call so fonts downloaded meanwhile appear.
     */
    public void showPop(View anchor, TypeFaceEntity current) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_style, null);
            RecyclerView rv = contentView.findViewById(R.id.recycler);
            adapter = new SignTypeFaceAdapter(activity, list, R.layout.item_typeface_sign, true);
            rv.setLayoutManager(new GridLayoutManager(activity, 2));
            // Puts 10 dp on every side of each item, so neighbouring items end up 20 dp apart.
            rv.addItemDecoration(new ItemDecorationPading(10));
            rv.setAdapter(adapter);
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    popupWindow.dismiss();
                    // list.get(position) reads the list as it was refilled by the most recent
                    // show.
                    onClick.baseOnClick(view, position, list.get(position));
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
        }
        list.clear();
        // clear followed by addAll keeps the same list object that the adapter was built with and
        // that the click handler reads.
        list.addAll(DataProvider.getDownloadedTypeFace(activity));
        // Marks the current font; notifyDataSetChanged then redraws every row with the refilled
        // list and the new mark.
        adapter.setTypeFaceEntity(current);
        adapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(anchor);
    }
}
