/*
 * Gives typed access to the unpaid-invoices layout: a FrameLayout root holding a search EditText
 * and a RecyclerView. inflate builds the tree from R.layout.fragment_unpaid_invoices, optionally
 * adds it to a parent, and then hands it to bind. bind finds both children or throws, naming the
 * first one that is missing.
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

/**
 * A view binding is useful to write code that interacts with views
 * safely.
 *
 * <pre>
 *   FragmentUnpaidInvoicesBinding binding = FragmentUnpaidInvoicesBinding.inflate(inflater);
 *   View view = binding.getRoot();
 * </pre>
 */
public final class FragmentUnpaidInvoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound under R.id.paystubs_search_edit, so code that searches by ID must use that resource
   * name, not the field name.
   */
  @NonNull
  public final EditText paystubsSearchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentUnpaidInvoicesBinding(@NonNull FrameLayout rootView,
      @NonNull EditText paystubsSearchEdit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.paystubsSearchEdit = paystubsSearchEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given; the parent only supplies
    // layout parameters, and attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.fragment_unpaid_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidInvoicesBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its ID still in "id" for the error message.
    int id;
    // The search field is looked up before the list, so if both are missing, the exception names
    // paystubs_search_edit.
    missingId: {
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

      // The root is cast to FrameLayout only after both children are found, so a wrong root type
      // surfaces as a ClassCastException at this point.
      return new FragmentUnpaidInvoicesBinding((FrameLayout) rootView, paystubsSearchEdit,
          recyclerView);
    }
    // The message carries the full resource name of the missing ID, for example one ending in
    // "id/recyclerView" when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
