/*
 * Gives the main screen typed access to its bottom bar, navigation view, floating button, pager
 * and toolbar inside a DrawerLayout root. bind checks seven ids in order and stops at the first
 * missing one with a NullPointerException naming it. The drawer itself is not looked up: it is the
 * root view, cast directly. On success the private constructor receives the root twice, once as
 * the private rootView behind getRoot and once as the public navigationDrawer.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrivik.bios.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton archiveButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; either can be used
   * for drawer calls.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only by bind, after every lookup has succeeded; it assigns its arguments without
   * checks.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageButton archiveButton,
      @NonNull BottomAppBar bottomAppBar, @NonNull FloatingActionButton fab,
      @NonNull ImageView logoImage, @NonNull BottomNavigationView navView,
      @NonNull DrawerLayout navigationDrawer, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.bottomAppBar = bottomAppBar;
    this.fab = fab;
    this.logoImage = logoImage;
    this.navView = navView;
    this.navigationDrawer = navigationDrawer;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.archiveButton;
      ImageButton archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Only the constant R.id.nav_view matters for the lookup; the field name navView plays no
      // part.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the root itself. If the root is not a
      // DrawerLayout, this cast throws ClassCastException after five lookups, so a later missing
      // toolbar or pager would not be reported.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This second DrawerLayout cast repeats the one above and cannot fail once that one has
      // passed.
      return new ActivityMainBinding((DrawerLayout) rootView, archiveButton, bottomAppBar, fab,
          logoImage, navView, navigationDrawer, toolbar, viewpager);
    }
    // Example: a layout without a ViewPager passes the first six checks, and the message names the
    // viewpager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
