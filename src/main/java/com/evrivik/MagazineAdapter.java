/*
 * A swipe list adapter for magazines, driven by a presenter. Each row shows a thumbnail, date and
 * title, and tapping the row asks the presenter to show that magazine. Swiping left reveals a
 * delete area. Rows whose document the presenter reports as existing get the exists colour and
 * have swiping on. Others are white with swiping off, and a delete resets a row to that state.
 * Both public fields must be set before the list is shown, because getCount and fillValues use
 * them directly.
 */
package com.evrivik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.evrivik.bios.Magazine.MagazineContracts;
import com.evrivik.bios.R;
import com.evrivik.objects.Magazine;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;

public class MagazineAdapter extends BaseSwipeAdapter {

  public OrderedRealmCollection<Magazine> realmResults;
  public MagazineContracts.Presenter presenter;

  @Override
  public int getCount() {
    return realmResults.size();
  }

  @Override
  public Object getItem(int arg0) {
    return null;
  }

  @Override
  public long getItemId(int arg0) {
    return arg0;
  }

  private static class NewsViewHolder {
    TextView name;
  }

  /**
   * The swipe library uses this id to find the SwipeLayout inside each row.
   */
  @Override public int getSwipeLayoutResourceId(int i) {
    return R.id.swipe_layout;
  }

  /**
   * Only inflates the row, and fillValues does all the data binding.
   */
  @Override public View generateView(int i, ViewGroup viewGroup) {

    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    View view = inflater.inflate(R.layout.magazine_list_cell, viewGroup, false);

    return view;
  }

  @Override public void fillValues(int i, View view) {
    //FIND THE SWIPELAYOUT IN SIDE THE LIST CELL
    SwipeLayout swipeLayout = view.findViewById(R.id.swipe_layout);
    //SPECIFY A DRAG TARGET
    swipeLayout.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.bottom_wrapper));  //Adding second view

    Magazine magazine = realmResults.get(i);


    // Both branches set the colour and swipe state, so a reused row never keeps the state of the
    // magazine it showed before.
    if(!presenter.documentExists(magazine)){
      view.findViewById(R.id.background).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
      ((SwipeLayout) view.findViewById(R.id.swipe_layout)).setSwipeEnabled(false);
    }else{
      view.findViewById(R.id.background).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.exists));
      ((SwipeLayout) view.findViewById(R.id.swipe_layout)).setSwipeEnabled(true);
    }

    Picasso.get().load(magazine.getThumb()).into((ImageView) view.findViewById(R.id.pdf_image));


    TextView date = view.findViewById(R.id.pdf_date);
    TextView title = view.findViewById(R.id.pdf_title);

    date.setText(magazine.dateString);
    title.setText(magazine.getTitle());


    // Each listener captures the current magazine and is replaced whenever the row is filled
    // again.
    view.findViewById(R.id.background).setOnClickListener(view1 -> presenter.showMagazine(magazine));

    view.findViewById(R.id.bottom_wrapper).setOnClickListener(view1 -> {
      // After the delete call, the row closes and takes the look of a missing document at once,
      // without waiting for the list to refresh.
      presenter.deleteMagazine(magazine);
      ((SwipeLayout) view.findViewById(R.id.swipe_layout)).close();
      ((SwipeLayout) view.findViewById(R.id.swipe_layout)).setSwipeEnabled(false);
      view.findViewById(R.id.background).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
    });

  }
}
