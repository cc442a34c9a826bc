/*
 * Builds a RecyclerView inside a SwipeRefreshLayout in code, both filling this frame. A single
 * item click listener is forwarded to whatever SimpleBaseAdapter is set. The listener is kept here
 * as well as in the adapter, so setAdapter and setOnItemClickListener work in either order and the
 * adapter ends up with the latest listener.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A list inside a pull-to-refresh layout; row taps go to the item click listener. */
public class RefreshRecyclerView extends FrameLayout {
    public final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private SimpleBaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(SimpleBaseAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null, since its field is written before it reaches the
        // RecyclerView.
        adapter.itemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);
    }

    public SimpleBaseAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) {
            adapter.itemClickListener = listener;
        }
    }
}
