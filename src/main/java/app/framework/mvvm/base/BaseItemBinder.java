package app.framework.mvvm.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.weather.main.core.R;

/**
 * A row binder of a MultiType list: inflates layoutId(), lets bind() fill it, and hands a tap on the row to
 * onItemClick and a tap on its view R.id.item_child to onChildClick.
 */
public abstract class BaseItemBinder<T> extends ItemViewBinder<T, BaseItemBinder.Holder> {
    public ItemClick onItemClick;
    public ItemClick onChildClick;

    public interface ItemClick {
        void onClick(View view, Object item);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public abstract int layoutId();

    public abstract void bind(View row, T item);

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, T item) {
        bind(holder.itemView, item);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onClick(v, item);
        });
        View child = holder.itemView.findViewById(R.id.item_child);
        if (child != null) {
            child.setOnClickListener(v -> {
                if (onChildClick != null) onChildClick.onClick(v, item);
            });
        }
    }
}
