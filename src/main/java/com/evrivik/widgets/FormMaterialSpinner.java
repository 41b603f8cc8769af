/*
 * When a prompt is set, setAdapter wraps the given adapter in HintAdapter, which puts a hint row
 * at position 0 and moves each real row down by one. setOnItemSelectedListener wraps the listener
 * so that positions are moved back by one. Both check getPrompt at the moment they are called, so
 * the prompt must be set before either call for the two offsets to match. Changes in the inner
 * adapter reach the spinner through a data set observer.
 */
package com.evrivik.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A form spinner. When the layout gives android:prompt, a hint row stands at position 0:
 * selection positions count it, while the item listener gets the adapter's own index, so the hint
 * reports -1.
 */
public class FormMaterialSpinner extends AppCompatSpinner {

    public FormMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaddingSafe(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(getPrompt() == null ? adapter : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Without a prompt there is no hint row and positions already match. A null listener is
        // passed straight through to clear the previous one.
        if (getPrompt() == null || listener == null) {
            super.setOnItemSelectedListener(listener);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: the first real item is wrapper row 1 and reaches the listener as 0, and
                // the hint row reaches it as -1. The id is not shifted; HintAdapter uses the
                // position as the id, so it is one more than the reported position.
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            // Passes the inner adapter's change and invalidation events on, so the spinner redraws
            // with the new count.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // One more than the inner count to hold the hint, so an empty inner adapter still
            // shows the hint row alone.
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? getPrompt() : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Position 0 inflates a new hint view on each call; any other position is asked of the
            // inner adapter one row earlier.
            return position == 0 ? hintView(parent) : adapter.getView(position - 1, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, convertView, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView hint = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
            // setHint rather than setText, so the prompt shows in the hint colour and the row's
            // text stays empty.
            hint.setHint(getPrompt());
            return hint;
        }
    }
}
