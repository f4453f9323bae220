/*
 * Binds the fragment_invoices layout. Its FrameLayout root, an add button, three AppCompatButton
 * filters (open, overdue, paid), a search EditText and a RecyclerView become public final fields.
 * The inflate overloads produce the hierarchy and delegate to bind. bind resolves the six children
 * in a fixed order, builds the binding only when all of them are found, and otherwise throws a
 * NullPointerException with the first missing id's resource name. The private constructor means no
 * instance exists with an unresolved view.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewInvoice;

  /**
   * This filter and the overdue and paid filters below are AppCompatButton fields, resolved in
   * bind right after the add button.
   */
  @NonNull
  public final AppCompatButton invoiceOpenFilter;

  @NonNull
  public final AppCompatButton invoiceOverdueFilter;

  @NonNull
  public final AppCompatButton invoicePaidFilter;

  /**
   * Resolved from R.id.paystubs_search_edit within this layout.
   */
  @NonNull
  public final EditText paystubsSearchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views that bind has already verified; it performs no checks itself.
   */
  private FragmentInvoicesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addNewInvoice, @NonNull AppCompatButton invoiceOpenFilter,
      @NonNull AppCompatButton invoiceOverdueFilter, @NonNull AppCompatButton invoicePaidFilter,
      @NonNull EditText paystubsSearchEdit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addNewInvoice = addNewInvoice;
    this.invoiceOpenFilter = invoiceOpenFilter;
    this.invoiceOverdueFilter = invoiceOverdueFilter;
    this.invoicePaidFilter = invoicePaidFilter;
    this.paystubsSearchEdit = paystubsSearchEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the layout take its parameters while the inflater
    // returns the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are six lookups, and id tracks the current one. For example, if the open and overdue
    // filters resolve but invoice_paid_filter is missing, id equals R.id.invoice_paid_filter at
    // the break, and the search edit and recycler are never looked up.
    missingId: {
      id = R.id.add_new_invoice;
      FloatingActionButton addNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (addNewInvoice == null) {
        break missingId;
      }

      id = R.id.invoice_open_filter;
      AppCompatButton invoiceOpenFilter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceOpenFilter == null) {
        break missingId;
      }

      id = R.id.invoice_overdue_filter;
      AppCompatButton invoiceOverdueFilter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceOverdueFilter == null) {
        break missingId;
      }

      id = R.id.invoice_paid_filter;
      AppCompatButton invoicePaidFilter = ViewBindings.findChildViewById(rootView, id);
      if (invoicePaidFilter == null) {
        break missingId;
      }

      id = R.id.paystubs_search_edit;
      EditText paystubsSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (paystubsSearchEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise ClassCastException is thrown.
      return new FragmentInvoicesBinding((FrameLayout) rootView, addNewInvoice, invoiceOpenFilter,
          invoiceOverdueFilter, invoicePaidFilter, paystubsSearchEdit, recyclerView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
