/*
 * Binds the fragment_estimate layout, exposing its FrameLayout root together with an add button, a
 * search EditText and a RecyclerView. The inflate overloads inflate the layout unattached, add it
 * to parent only when asked, and then call bind. bind resolves the three children in order and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentEstimateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addPaystub;

  @NonNull
  public final EditText paystubsSearchEdit;

  /**
   * Looked up by the id R.id.recyclerView, the last of the three lookups in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind after all three views are non-null.
   */
  private FragmentEstimateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addPaystub, @NonNull EditText paystubsSearchEdit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addPaystub = addPaystub;
    this.paystubsSearchEdit = paystubsSearchEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. Attaching happens separately, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If add_paystub resolves but paystubs_search_edit does not, id stays at
    // R.id.paystubs_search_edit and the recycler lookup never runs.
    missingId: {
      id = R.id.add_paystub;
      FloatingActionButton addPaystub = ViewBindings.findChildViewById(rootView, id);
      if (addPaystub == null) {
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

      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new FragmentEstimateBinding((FrameLayout) rootView, addPaystub, paystubsSearchEdit,
          recyclerView);
    }
    // The resource name of the failing id makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
