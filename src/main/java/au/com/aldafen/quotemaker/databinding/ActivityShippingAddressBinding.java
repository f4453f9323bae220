/*
 * Gives typed access to the shipping-address screen. inflate loads the layout and hands its root
 * to bind, which finds a SwitchCompat, a back and a done button, and two address-line EditTexts by
 * id, then builds the binding. If any of the five is missing, bind throws and nothing is built.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivityShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here; nothing in this class links the switch's state to the two address lines.
   */
  @NonNull
  public final SwitchCompat sameAsBilling;

  @NonNull
  public final ImageButton shippingAddressBackBtn;

  @NonNull
  public final Button shippingAddressDoneBtn;

  @NonNull
  public final EditText shippingAddressLine1;

  @NonNull
  public final EditText shippingAddressLine2;

  private ActivityShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat sameAsBilling, @NonNull ImageButton shippingAddressBackBtn,
      @NonNull Button shippingAddressDoneBtn, @NonNull EditText shippingAddressLine1,
      @NonNull EditText shippingAddressLine2) {
    this.rootView = rootView;
    this.sameAsBilling = sameAsBilling;
    this.shippingAddressBackBtn = shippingAddressBackBtn;
    this.shippingAddressDoneBtn = shippingAddressDoneBtn;
    this.shippingAddressLine1 = shippingAddressLine1;
    this.shippingAddressLine2 = shippingAddressLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout itself; a true attachToParent then
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, and the root must be a ConstraintLayout
   * for the cast in the return.
   */
  @NonNull
  public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.same_as_billing;
      SwitchCompat sameAsBilling = ViewBindings.findChildViewById(rootView, id);
      if (sameAsBilling == null) {
        break missingId;
      }

      id = R.id.shipping_address_back_btn;
      ImageButton shippingAddressBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressBackBtn == null) {
        break missingId;
      }

      id = R.id.shipping_address_done_btn;
      Button shippingAddressDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressDoneBtn == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscores before digits, so shipping_address_line_1 here
      // maps to the field shippingAddressLine1.
      id = R.id.shipping_address_line_1;
      EditText shippingAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLine1 == null) {
        break missingId;
      }

      id = R.id.shipping_address_line_2;
      EditText shippingAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLine2 == null) {
        break missingId;
      }

      return new ActivityShippingAddressBinding((ConstraintLayout) rootView, sameAsBilling,
          shippingAddressBackBtn, shippingAddressDoneBtn, shippingAddressLine1,
          shippingAddressLine2);
    }
    // Reached only through a break. For example, with the switch and both buttons found but the
    // first address line absent, id holds shipping_address_line_1 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
