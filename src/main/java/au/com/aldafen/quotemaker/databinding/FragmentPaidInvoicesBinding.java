/*
 * Binds the fragment_paid_invoices layout. Its FrameLayout root, a search EditText and a
 * RecyclerView are exposed as final fields. The inflate overloads inflate the layout and hand it
 * to bind. bind checks the two ids in order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentPaidInvoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText paystubsSearchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after both lookups in bind succeed.
   */
  private FragmentPaidInvoicesBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPaidInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment is done separately, so the layout root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_paid_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidInvoicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search edit is checked before the recycler. If both are absent, the reported id is
    // R.id.paystubs_search_edit.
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

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentPaidInvoicesBinding((FrameLayout) rootView, paystubsSearchEdit,
          recyclerView);
    }
    // Looks up the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
