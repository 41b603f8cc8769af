package com.evrivik;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivik.bios.R;

import java.util.ArrayList;

/**
 * Provide views to RecyclerView with data from imagesDataSet.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * When true, position 0 is an extra add cell and every image sits one position later.
     */
    boolean isAddIncluded;
    public ArrayList<Bitmap> imagesDataSet;
    private Context mContext;
    public interface OnCardClickListener {
        void OnCardClicked(View view, int index);
    }
    OnCardClickListener onCardClickListener;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageButton mImageButton;



        public ViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.card_view);
            mImageButton = v.findViewById(R.id.cardImageButton);

        }

    }

    /**
     * Initialize the dataset of the Adapter.
     * @param images containing the data to populate views to be used
     * by RecyclerView.
     */
    public ImageAdapter(ArrayList<Bitmap> images, Context context, boolean isDelete) {
        mContext = context;
        // The same flag selects the card layout and turns on the leading add cell.
        isAddIncluded = isDelete;
        imagesDataSet = images;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(isAddIncluded ? R.layout.images_card : R.layout.images_card_generic, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        // The listener receives the image index, not the adapter position. With the add cell,
        // position 3 reports 2 and the add cell itself reports -1. A listener must be set before
        // any card can be clicked.
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onCardClickListener.OnCardClicked(view, position + (isAddIncluded ? -1 : 0));
            }
        });

        // Only in add mode does position 0 show the add button. Every other position uses the same
        // shift, so position 1 shows image 0 when the add cell is present.
        if(position == 0 && isAddIncluded){
            viewHolder.mImageButton.setImageResource(R.drawable.checkin_add_btn);
        }else
            viewHolder.mImageButton.setImageBitmap((imagesDataSet.get(position+(isAddIncluded ? -1 : 0))));
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        Log.i("ItemsCount",Integer.toString(imagesDataSet.size()+ (isAddIncluded ? 1 : 0)));
        // One extra item is counted for the add cell, so three images give four items in add mode
        // and three otherwise.
        return imagesDataSet.size()+ (isAddIncluded ? 1 : 0);
    }
}
