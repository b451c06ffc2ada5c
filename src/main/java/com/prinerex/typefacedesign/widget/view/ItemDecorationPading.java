/*
 * A RecyclerView decoration that converts a dp spacing to pixels and uses it for each item's
 * offsets.
 */
package com.prinerex.typefacedesign.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given spacing, in dp, around every item.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on every call from the view's density; e.g. 10 dp at density 2.5 gives 25 px,
        // and the cast truncates any fraction.
        int px = (int) (space * view.getResources().getDisplayMetrics().density);
        outRect.set(px, px, px, px);
    }
}
