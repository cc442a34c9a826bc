package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with header views before its rows: headerViews maps each header's view type to its view. A tap on
 * a row goes to the item click listener with the row's position in the list (headers included).
 */
public abstract class SimpleBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    AdapterView.OnItemClickListener itemClickListener;

    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int index);

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? headerViews.keyAt(position) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            return;
        }
        onBindItem(holder, position - getHeaderCount());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(null, v, at, at);
            }
        });
    }
}
