/*
 * Shows a grid of colours from DataProvider.getListCorlor in a popup below an anchor view. The
 * popup, its adapter and its list are built on the first showPop and reused afterwards, so later
 * calls only update the marked colour and show the popup again. A tap dismisses the popup and
 * passes the tapped position and CorlorEntity to the BaseAdapterOnClick from the constructor.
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
import com.prinerex.typefacedesign.entitys.CorlorEntity;
import com.prinerex.typefacedesign.ui.adapter.BaseAdapterOnClick;
import com.prinerex.typefacedesign.ui.adapter.CorlorAdapter;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Colour picker popup. A pick calls back with the picked CorlorEntity and closes the popup.
 */
public class ColorSelectedPop {
    private Activity activity;
    private BaseAdapterOnClick onClick;
    private PopupWindow popupWindow;
    private CorlorAdapter adapter;
    /**
     * Filled once, on the first showPop; the click handler reads picks from it by position.
     */
    private List<CorlorEntity> list;

    public ColorSelectedPop(Activity activity, BaseAdapterOnClick onClick) {
        this.activity = activity;
        this.onClick = onClick;
    }

    /**
     * Shows the colour list below (or above) the anchor with the current colour marked.
     */
    public void showPop(View anchor, CorlorEntity current) {
        // The popup is built only once; later calls skip straight to the lines after this block.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_color, null);
            RecyclerView rv = contentView.findViewById(R.id.recycler);
            list = DataProvider.getListCorlor();
            adapter = new CorlorAdapter(activity, list, R.layout.item_corlor);
            // Six colours per row.
            rv.setLayoutManager(new GridLayoutManager(activity, 6));
            rv.setAdapter(adapter);
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The popup closes before the caller is told of the pick.
                    popupWindow.dismiss();
                    onClick.baseOnClick(view, position, list.get(position));
                }
            });
            // Being focusable, with a background set and outside touches enabled, lets a tap
            // outside the popup or the back key close it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
        }
        // The mark follows the current argument on every show, and notifyDataSetChanged redraws
        // every row so that a mark from an earlier show goes away.
        adapter.setColorEntity(current);
        adapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(anchor);
    }
}
