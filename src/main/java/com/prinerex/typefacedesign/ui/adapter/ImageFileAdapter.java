/*
 * Lists image files as thumbnails that Glide loads from each file's path, each row with a delete
 * button. Confirming the dialog deletes the file on disk, removes it from the backing list and
 * rebinds the whole list.
 */
package com.prinerex.typefacedesign.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prinerex.typefacedesign.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;

import java.io.File;
import java.util.List;

public class ImageFileAdapter extends BaseRecylerAdapter<File> {
    private Context context;
    public ImageFileAdapter(Context context, List<File> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Glide.with(context).load(mDatas.get(position).getPath()).into(holder.getImageView(R.id.iv_sign));
        // A new listener is attached on every bind, replacing the one a recycled row held.
        holder.getImageView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showConfirmRreceiptDialog(
                        context, "点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // The path is read from the list before the entry at that index is
                                // removed, so this order must be kept.
                                new File(mDatas.get(position).getPath()).delete();
                                mDatas.remove(position);
                                // A full refresh rebinds every row, so each later row gets a
                                // listener built with its new index.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
    }
}
