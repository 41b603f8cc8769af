/*
 * A list adapter that shows one checkbox per report in a shared results list. Each tap is written
 * back into that entry's selectedValue, so the caller reads the selections straight from the
 * public list. Rows are recycled: the font is set only when a row is first inflated, while the
 * checked state, label and click listener are rebound on every call.
 */
package com.evrivik;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrivik.bios.R;
import com.evrivik.objects.RefertiSearch;

import java.util.ArrayList;

public class CheckboxAdapter extends BaseAdapter {

    Context context;

    public ArrayList<RefertiSearch.Referto> results;


    public CheckboxAdapter(Context context, ArrayList<RefertiSearch.Referto> results) {
        this.context = context;
        this.results = results;


    }


    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null for every position, so callers reach entries through the public results
        // field.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    private static class NewsViewHolder {
        TextView name;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(context);

        if (view == null) {
            view = inflater.inflate(R.layout.referto_list_cell, viewGroup, false);
            CheckBox tv = view.findViewById(R.id.cell_checkbox);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
            tv.setTypeface(tf);
        }
        // Looked up again because a recycled row skips the inflate branch above.
        CheckBox tv = view.findViewById(R.id.cell_checkbox);
        tv.setChecked(results.get(i).selectedValue);
        // The label is the report's "nm_tplg" value in lower case.
        tv.setText(results.get(i).referto.optString("nm_tplg").toLowerCase());

        // A new listener replaces the old one on every bind, so a recycled row updates the entry
        // at its current position i and not an earlier one.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Log.i("Click","Click");
                results.get(i).selectedValue = ((CheckBox)view).isChecked();
            }
        });

        return view;
    }

}
