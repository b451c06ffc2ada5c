/*
 * Caches the child views of one row by id, so repeated binds of a recycled row skip findViewById.
 * The typed getters and setText/setTextColor all build on getView.
 */
package com.prilania.commonlibrary.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that looks each view up by id once and caches it.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept for the life of the holder, which RecyclerView reuses across
     * positions.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, so it is looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // Throws ClassCastException when the id does not belong to a TextView.
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }
}
