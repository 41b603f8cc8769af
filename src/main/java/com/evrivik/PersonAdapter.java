/*
 * A Realm-backed list adapter that shows each person's full name, in the collection's own order.
 * Rows are recycled, and the light font is applied only when a row is first inflated.
 */
package com.evrivik;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evrivik.bios.R;
import com.evrivik.objects.Person;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class PersonAdapter extends RealmBaseAdapter<Person> implements ListAdapter {


  public PersonAdapter(OrderedRealmCollection<Person> data) {
    super(data);
  }




  private static class NewsViewHolder {
    TextView name;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {

    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    Context context = viewGroup.getContext();

    if (view == null) {
      view = inflater.inflate(R.layout.person_list_cell, viewGroup, false);
      Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
      ((TextView)view.findViewById(R.id.person_name_text_view)).setTypeface(tf);
    }
    // Looked up again because a recycled row skips the inflate branch.
    TextView name = view.findViewById(R.id.person_name_text_view);

    Person person = adapterData.get(i);
    // Joins the name and surname with one space, so name Anna and surname Bianchi show as "Anna
    // Bianchi".
    name.setText(person.getName() + " " + person.getSurname());
    return view;
  }
}
