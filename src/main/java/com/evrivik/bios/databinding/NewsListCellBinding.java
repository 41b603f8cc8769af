/*
 * Gives typed access to a news list cell laid out in a LinearLayout with a date, a title, a
 * subtitle and a FrameLayout named newsStick. bind resolves the four children by id in the order
 * date, stick, subtitle, title. It returns a binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class NewsListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout newsStick;

  @NonNull
  public final TextView newsSubtitle;

  @NonNull
  public final TextView newsTitle;

  private NewsListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull FrameLayout newsStick, @NonNull TextView newsSubtitle, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.date = date;
    this.newsStick = newsStick;
    this.newsSubtitle = newsSubtitle;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is passed only for layout params. The add below
    // happens solely when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.news_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps the error accurate: a cell lacking news_subtitle
      // breaks out after two successful lookups, with id equal to R.id.news_subtitle.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.news_stick;
      FrameLayout newsStick = ViewBindings.findChildViewById(rootView, R.id.news_stick);
      if (newsStick == null) {
        break missingId;
      }

      id = R.id.news_subtitle;
      TextView newsSubtitle = ViewBindings.findChildViewById(rootView, R.id.news_subtitle);
      if (newsSubtitle == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, R.id.news_title);
      if (newsTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new NewsListCellBinding((LinearLayout) rootView, date, newsStick, newsSubtitle,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
