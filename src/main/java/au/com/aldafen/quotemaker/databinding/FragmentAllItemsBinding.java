/*
 * Wraps the fragment_all_items layout in an object that holds its FrameLayout root, a TabLayout
 * and a ViewPager as typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id, then either builds the instance or throws an exception
 * naming the first view it could not find. The constructor is private, so every instance comes
 * from bind.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAllItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout itemsTabLayout;

  @NonNull
  public final ViewPager itemsViewPager;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private FragmentAllItemsBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout itemsTabLayout, @NonNull ViewPager itemsViewPager) {
    this.rootView = rootView;
    this.itemsTabLayout = itemsTabLayout;
    this.itemsViewPager = itemsViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // but still return the layout's own root. parent must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id requested. If items_view_pager is absent, id is left at
    // R.id.items_view_pager when the break runs, so the message names the pager and not the tab
    // layout.
    missingId: {
      id = R.id.items_tab_Layout;
      TabLayout itemsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsTabLayout == null) {
        break missingId;
      }

      id = R.id.items_view_pager;
      ViewPager itemsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemsViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAllItemsBinding((FrameLayout) rootView, itemsTabLayout, itemsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
