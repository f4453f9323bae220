/*
 * Binds the fragment_invoice_item layout: a FrameLayout root, an add button, a RecyclerView and a
 * search EditText. It uses the same three child ids as FragmentItemsBinding but inflates a
 * different layout. Each inflate overload ends in bind. bind resolves the children in order and
 * returns a binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first missing one.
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

public final class FragmentInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewItem;

  @NonNull
  public final RecyclerView itemsListRecycler;

  @NonNull
  public final EditText itemsListSearchEdit;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentInvoiceItemBinding(@NonNull FrameLayout rootView,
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
  public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root. It is attached by hand
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.fragment_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is add_new_item, items_list_recycler, then items_list_search_edit. A missing recycler
    // stops the lookups there and reports the recycler's id, even if the search edit is also
    // absent.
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

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentInvoiceItemBinding((FrameLayout) rootView, addNewItem, itemsListRecycler,
          itemsListSearchEdit);
    }
    // Looks up the name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
