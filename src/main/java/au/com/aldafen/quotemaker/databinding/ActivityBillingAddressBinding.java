/*
 * Binds a layout of two text lines, a back image button and a done button by looking each up by id
 * under the inflated or supplied root and storing it in a public final field. Inflation always
 * flows into bind, and bind returns a binding only when all four views were found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivityBillingAddressBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException, but only after all four lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton billingAddressBackBtn;

  @NonNull
  public final Button billingAddressDoneBtn;

  @NonNull
  public final EditText billingAddressLine1;

  @NonNull
  public final EditText billingAddressLine2;

  private ActivityBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton billingAddressBackBtn, @NonNull Button billingAddressDoneBtn,
      @NonNull EditText billingAddressLine1, @NonNull EditText billingAddressLine2) {
    this.rootView = rootView;
    this.billingAddressBackBtn = billingAddressBackBtn;
    this.billingAddressDoneBtn = billingAddressDoneBtn;
    this.billingAddressLine1 = billingAddressLine1;
    this.billingAddressLine2 = billingAddressLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params and nothing is attached; the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing_address, parent, false);
    // addView runs only on request, because the inflation above never attaches. A null parent with
    // attachToParent set to true would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.billing_address_back_btn;
      ImageButton billingAddressBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressBackBtn == null) {
        break missingId;
      }

      id = R.id.billing_address_done_btn;
      Button billingAddressDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressDoneBtn == null) {
        break missingId;
      }

      id = R.id.billing_address_line_1;
      EditText billingAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLine1 == null) {
        break missingId;
      }

      id = R.id.billing_address_line_2;
      EditText billingAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLine2 == null) {
        break missingId;
      }

      return new ActivityBillingAddressBinding((ConstraintLayout) rootView, billingAddressBackBtn,
          billingAddressDoneBtn, billingAddressLine1, billingAddressLine2);
    }
    // id names the billing view that was not found; getResourceName gives its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
