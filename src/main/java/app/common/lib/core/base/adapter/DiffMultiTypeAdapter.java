/*
 * MultiType adapter backed by an AsyncListDiffer. Callers submit lists to differ, DiffUtil
 * computes the changes off the main thread, and AdapterListUpdateCallback sends them to this
 * adapter. getItems and getItemCount read the differ's current list, so both follow the last list
 * applied.
 */
package app.common.lib.core.base.adapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

/** A MultiType adapter whose items are the list last submitted to differ, with the changes worked out by DiffUtil. */
public class DiffMultiTypeAdapter extends MultiTypeAdapter {
    public final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
            new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<Object>() {
                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    // Any two items of one class count as the same item; equals in
                    // areContentsTheSame then decides whether that item changed.
                    return oldItem.getClass() == newItem.getClass();
                }

                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    return oldItem.equals(newItem);
                }
            }).build());

    @Override
    public List<Object> getItems() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
