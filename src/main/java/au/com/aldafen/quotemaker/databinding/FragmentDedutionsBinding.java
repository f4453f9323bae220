/*
 * Binds the fragment_dedutions layout. Its FrameLayout root, an add button, a RecyclerView, a
 * search EditText and two Buttons for fixed and percentage selection become public final fields.
 * Callers get an instance either from an inflate overload, which inflates the layout and delegates
 * to bind, or from bind called on a view that already exists. bind checks the five ids in order
 * and throws a NullPointerException at the first one that does not resolve, so a partly bound
 * object is never built.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDedutionsBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewDeduction;

  @NonNull
  public final RecyclerView deductionsListRecycler;

  @NonNull
  public final EditText deductionsListSearchEdit;

  /**
   * This button and the percentage button below are resolved last in bind, after the search field.
   */
  @NonNull
  public final Button selectDeductionTypeFixed;

  @NonNull
  public final Button selectDeductionTypePercentage;

  /**
   * Only stores views that bind has already checked; it performs no checks of its own.
   */
  private FragmentDedutionsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addNewDeduction, @NonNull RecyclerView deductionsListRecycler,
      @NonNull EditText deductionsListSearchEdit, @NonNull Button selectDeductionTypeFixed,
      @NonNull Button selectDeductionTypePercentage) {
    this.rootView = rootView;
    this.addNewDeduction = addNewDeduction;
    this.deductionsListRecycler = deductionsListRecycler;
    this.deductionsListSearchEdit = deductionsListSearchEdit;
    this.selectDeductionTypeFixed = selectDeductionTypeFixed;
    this.selectDeductionTypePercentage = selectDeductionTypePercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDedutionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDedutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the layout itself. It is
    // added to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dedutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDedutionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With five lookups, the reported id is the first missing one in this order. For example, if
    // only select_deduction_type_percentage is absent, the first four succeed and id ends at that
    // percentage id when the break runs.
    missingId: {
      id = R.id.add_new_deduction;
      FloatingActionButton addNewDeduction = ViewBindings.findChildViewById(rootView, id);
      if (addNewDeduction == null) {
        break missingId;
      }

      id = R.id.deductions_list_recycler;
      RecyclerView deductionsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deductionsListRecycler == null) {
        break missingId;
      }

      id = R.id.deductions_list_search_edit;
      EditText deductionsListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (deductionsListSearchEdit == null) {
        break missingId;
      }

      id = R.id.select_deduction_type_fixed;
      Button selectDeductionTypeFixed = ViewBindings.findChildViewById(rootView, id);
      if (selectDeductionTypeFixed == null) {
        break missingId;
      }

      id = R.id.select_deduction_type_percentage;
      Button selectDeductionTypePercentage = ViewBindings.findChildViewById(rootView, id);
      if (selectDeductionTypePercentage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentDedutionsBinding((FrameLayout) rootView, addNewDeduction,
          deductionsListRecycler, deductionsListSearchEdit, selectDeductionTypeFixed,
          selectDeductionTypePercentage);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
