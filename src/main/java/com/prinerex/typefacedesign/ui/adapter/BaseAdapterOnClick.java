/*
 * Callback a list row uses to report a click, its position and an item.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view,int position,Object object);
}
