/*
 * Backs a suggestion list by running a Filter over a fixed city list and showing the result.
 * performFiltering builds a fresh match list from cities. publishResults swaps that list into
 * matches and tells the view to refresh. getCount, getItem and getView read only matches, which
 * starts empty, so no rows show until a filter has run.
 */
package com.citypicker.lib.city.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.citypicker.lib.city.core.db.CityDbHelper;
import com.citypicker.lib.city.core.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The search box's suggestions: the cities whose name holds the text or whose pinyin starts with it. */
public class SearchAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<City> cities;
    private List<City> matches = new ArrayList<>();

    public SearchAdapter(Context context, List<City> cities, CityDbHelper dbHelper) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public City getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast holds because the root of simple_list_item_1
        // is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).cityName);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<City> found = new ArrayList<>();
                // A null constraint counts as empty text. Trimming and lowercasing make " Bei "
                // test the same as "bei". Empty text gives no matches rather than the whole list.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                if (!text.isEmpty()) {
                    for (City city : cities) {
                        if (city.cityName.contains(text) || city.pinyin.startsWith(text)) {
                            found.add(city);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list instead of editing it, so the list the view is reading is
                // never changed under it.
                matches = (List<City>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((City) resultValue).cityName;
            }
        };
    }
}
