/*
 * A tab page that lists a given set of copy texts and passes the tapped one to its host. The list
 * arrives through newInstance and is also saved in the arguments. initView feeds it to a
 * CopyTextAdapter in a vertical list. bindEvent then sends the entry at the tapped position to
 * CalligraphyAllActivity.setFinish.
 */
package com.prinerex.typefacedesign.ui.mime.exhibition;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.ui.adapter.CopyTextAdapter;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalligraphyAllFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView rv;
    private CopyTextAdapter adapter;
    /**
     * Shared by the adapter and the click handler, so a position reported by the adapter indexes
     * this list directly.
     */
    private List<CopyTextEntity> listAda;

    public static CalligraphyAllFragment newInstance(List<CopyTextEntity> list) {
        return new CalligraphyAllFragment(list);
    }

    /**
     * Used when the system recreates the fragment; initView then takes the list from the
     * arguments.
     */
    public CalligraphyAllFragment() {
    }

    /**
     * Stores the list reference it is given. The adapter and the click handler both index this
     * same list. The arguments keep a copy of it for a recreated fragment.
     */
    public CalligraphyAllFragment(List<CopyTextEntity> listAda) {
        this.listAda = listAda;
        Bundle args = new Bundle();
        // The copy is an ArrayList, which is Serializable, whatever List type the caller passed
        // in.
        args.putSerializable("list", new ArrayList<>(listAda));
        setArguments(args);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_calligraphy;
    }

    @Override
    public void initView() {
        if (listAda == null) {
            // Runs only when the fragment was built through the no-argument constructor: the field
            // is then empty, but the arguments still hold the list.
            listAda = (List<CopyTextEntity>) getArguments().getSerializable("list");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(8));
        adapter = new CopyTextAdapter(mContext, listAda, R.layout.item_copytext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
    }

    @Override
    public void bindEvent() {
        // The adapter is created in initView, so this needs initView to have run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ((CalligraphyAllActivity) mContext).setFinish(listAda.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
