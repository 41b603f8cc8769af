/*
 * Binds the home layout: a FrameLayout root containing four FrameLayout children and a Button,
 * each kept in a public final field. inflate builds the tree from the layout resource and hands it
 * to bind. bind fetches the five children by id in declaration order and only then constructs the
 * binding. A single absent child makes bind throw with that child's resource name, so holders of a
 * binding can use every field without null checks.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivik.bios.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHomeBioscard;

  @NonNull
  public final FrameLayout fragmentHomeCheckin;

  @NonNull
  public final FrameLayout fragmentHomeNotifications;

  @NonNull
  public final Button homeVisit;

  @NonNull
  public final FrameLayout lick;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHomeBioscard, @NonNull FrameLayout fragmentHomeCheckin,
      @NonNull FrameLayout fragmentHomeNotifications, @NonNull Button homeVisit,
      @NonNull FrameLayout lick) {
    this.rootView = rootView;
    this.fragmentHomeBioscard = fragmentHomeBioscard;
    this.fragmentHomeCheckin = fragmentHomeCheckin;
    this.fragmentHomeNotifications = fragmentHomeNotifications;
    this.homeVisit = homeVisit;
    this.lick = lick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is created detached and the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With attach set to true, the
    // inflater would return parent itself, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable. When one returns null, the break exits with id
    // naming that child, for example R.id.homeVisit if only the button is missing.
    missingId: {
      id = R.id.fragment_home_bioscard;
      FrameLayout fragmentHomeBioscard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBioscard == null) {
        break missingId;
      }

      id = R.id.fragment_home_checkin;
      FrameLayout fragmentHomeCheckin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCheckin == null) {
        break missingId;
      }

      id = R.id.fragment_home_notifications;
      FrameLayout fragmentHomeNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNotifications == null) {
        break missingId;
      }

      id = R.id.homeVisit;
      Button homeVisit = ViewBindings.findChildViewById(rootView, id);
      if (homeVisit == null) {
        break missingId;
      }

      id = R.id.lick;
      FrameLayout lick = ViewBindings.findChildViewById(rootView, id);
      if (lick == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, fragmentHomeBioscard,
          fragmentHomeCheckin, fragmentHomeNotifications, homeVisit, lick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
