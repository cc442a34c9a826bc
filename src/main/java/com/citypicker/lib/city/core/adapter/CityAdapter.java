/*
 * Feeds the pull-to-refresh base adapter with the row count, the holders and the binding, all from
 * the public dataList.
 */
package com.citypicker.lib.city.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.citypicker.lib.city.core.R;
import com.citypicker.lib.city.core.model.City;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** The picker's city list: one row per city, with its first letter above the first city of each letter. */
public class CityAdapter extends SimpleBaseAdapter {
    private final Context context;
    private final int indexTextColor;
    /**
     * Rows follow this list, and cities with the same pinyinFirst must sit next to each other, or
     * their letter header repeats.
     */
    public List<City> dataList = new ArrayList<>();

    public CityAdapter(Context context, int indexTextColor) {
        this.context = context;
        this.indexTextColor = indexTextColor;
    }

    @Override
    public int getDataCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        // An empty anonymous subclass because ViewHolder is abstract; inflating against parent
        // without attaching gives the row proper layout params.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.city_picker_item, parent, false)) {
        };
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int index) {
        City city = dataList.get(index);
        TextView letter = holder.itemView.findViewById(R.id.c_p_item_letter_tv);
        // A header shows on row 0 and wherever the letter differs from the row above: for letters
        // [B, B, C], rows 0 and 2 get headers. pinyinFirst must not be null.
        boolean first = index == 0 || !city.pinyinFirst.equals(dataList.get(index - 1).pinyinFirst);
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // Text and color are set even when the header is hidden, so a recycled row shows the right
        // values once it becomes visible.
        letter.setText(city.pinyinFirst);
        letter.setTextColor(indexTextColor);
        ((TextView) holder.itemView.findViewById(R.id.c_p_item_name_tv)).setText(city.cityName);
    }
}
