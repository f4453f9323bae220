/*
 * Binds the fragment_items layout, exposing its FrameLayout root, an add button, a RecyclerView
 * and a search EditText. inflate creates the views and passes the root to bind. bind looks up the
 * three children in order and throws a NullPointerException with the first missing id's name, so a
 * returned binding holds only non-null views.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewItem;

  @NonNull
  public final RecyclerView itemsListRecycler;

  @NonNull
  public final EditText itemsListSearchEdit;

  /**
   * Private; bind is the only caller, and it calls this only after all three lookups succeed.
   */
  private FragmentItemsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addNewItem, @NonNull RecyclerView itemsListRecycler,
      @NonNull EditText itemsListSearchEdit) {
    this.rootView = rootView;
    this.addNewItem = addNewItem;
    this.itemsListRecycler = itemsListRecycler;
    this.itemsListSearchEdit = itemsListSearchEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If add_new_item is missing, the first check breaks with id at R.id.add_new_item and neither
    // of the later lookups runs.
    missingId: {
      id = R.id.add_new_item;
      FloatingActionButton addNewItem = ViewBindings.findChildViewById(rootView, id);
      if (addNewItem == null) {
        break missingId;
      }

      id = R.id.items_list_recycler;
      RecyclerView itemsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsListRecycler == null) {
        break missingId;
      }

      id = R.id.items_list_search_edit;
      EditText itemsListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemsListSearchEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentItemsBinding((FrameLayout) rootView, addNewItem, itemsListRecycler,
          itemsListSearchEdit);
    }
    // Uses the failing id's resource name as the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
