/*
 * Gives typed access to the views of the new-invoice-item form layout. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up all nineteen required children by id
 * in a fixed order and passes them, with the root, to the private constructor. A missing child
 * ends in an exception instead of a partly filled object, so once built every field is final and
 * non-null, and getRoot returns the top ConstraintLayout.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivityNewInvoiceItemBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listInvoiceCurrencyAnnotation;

  @NonNull
  public final TextView listInvoiceCurrencyAnnotationRight;

  @NonNull
  public final TextView listInvoiceRateCurrencyAnnotation;

  @NonNull
  public final TextView listInvoiceRateCurrencyAnnotationRight;

  @NonNull
  public final SwitchCompat listInvoiceTaxableSwitch;

  @NonNull
  public final EditText newInvoiceDescriptionTitle;

  @NonNull
  public final ImageButton newInvoiceItemBackBtn;

  @NonNull
  public final EditText newInvoiceItemCode;

  @NonNull
  public final EditText newInvoiceItemCodeTitle;

  @NonNull
  public final EditText newInvoiceItemDescription;

  @NonNull
  public final Button newInvoiceItemDoneBtn;

  @NonNull
  public final EditText newInvoiceItemName;

  @NonNull
  public final EditText newInvoiceItemNameTitle;

  @NonNull
  public final EditText newInvoiceItemQty;

  @NonNull
  public final EditText newInvoiceItemRate;

  @NonNull
  public final EditText newInvoiceItemRateTitle;

  @NonNull
  public final EditText newInvoiceItemValue;

  @NonNull
  public final EditText newInvoiceItemValueTitle;

  @NonNull
  public final EditText newItemHoursTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument; it just
   * stores the references and checks nothing itself.
   */
  private ActivityNewInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listInvoiceCurrencyAnnotation,
      @NonNull TextView listInvoiceCurrencyAnnotationRight,
      @NonNull TextView listInvoiceRateCurrencyAnnotation,
      @NonNull TextView listInvoiceRateCurrencyAnnotationRight,
      @NonNull SwitchCompat listInvoiceTaxableSwitch,
      @NonNull EditText newInvoiceDescriptionTitle, @NonNull ImageButton newInvoiceItemBackBtn,
      @NonNull EditText newInvoiceItemCode, @NonNull EditText newInvoiceItemCodeTitle,
      @NonNull EditText newInvoiceItemDescription, @NonNull Button newInvoiceItemDoneBtn,
      @NonNull EditText newInvoiceItemName, @NonNull EditText newInvoiceItemNameTitle,
      @NonNull EditText newInvoiceItemQty, @NonNull EditText newInvoiceItemRate,
      @NonNull EditText newInvoiceItemRateTitle, @NonNull EditText newInvoiceItemValue,
      @NonNull EditText newInvoiceItemValueTitle, @NonNull EditText newItemHoursTitle) {
    this.rootView = rootView;
    this.listInvoiceCurrencyAnnotation = listInvoiceCurrencyAnnotation;
    this.listInvoiceCurrencyAnnotationRight = listInvoiceCurrencyAnnotationRight;
    this.listInvoiceRateCurrencyAnnotation = listInvoiceRateCurrencyAnnotation;
    this.listInvoiceRateCurrencyAnnotationRight = listInvoiceRateCurrencyAnnotationRight;
    this.listInvoiceTaxableSwitch = listInvoiceTaxableSwitch;
    this.newInvoiceDescriptionTitle = newInvoiceDescriptionTitle;
    this.newInvoiceItemBackBtn = newInvoiceItemBackBtn;
    this.newInvoiceItemCode = newInvoiceItemCode;
    this.newInvoiceItemCodeTitle = newInvoiceItemCodeTitle;
    this.newInvoiceItemDescription = newInvoiceItemDescription;
    this.newInvoiceItemDoneBtn = newInvoiceItemDoneBtn;
    this.newInvoiceItemName = newInvoiceItemName;
    this.newInvoiceItemNameTitle = newInvoiceItemNameTitle;
    this.newInvoiceItemQty = newInvoiceItemQty;
    this.newInvoiceItemRate = newInvoiceItemRate;
    this.newInvoiceItemRateTitle = newInvoiceItemRateTitle;
    this.newInvoiceItemValue = newInvoiceItemValue;
    this.newInvoiceItemValueTitle = newInvoiceItemValueTitle;
    this.newItemHoursTitle = newItemHoursTitle;
  }

  /**
   * Returns the very root view that was given to bind, so callers work on the live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root element's layout params are not applied, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityNewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent, if any, only supplies
    // layout params here, and attaching is done by hand below. That way root stays the inflated
    // layout rather than the parent, which LayoutInflater would return when asked to attach.
    View root = inflater.inflate(R.layout.activity_new_invoice_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The view is attached before bind checks its children, so it stays in the parent even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups run in the order below and stop at
   * the first miss, so the exception names only that one id even if several are absent. rootView
   * must also be a ConstraintLayout, or the cast at the end throws a ClassCastException, but only
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityNewInvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id in id before looking it up; that order is what lets the code after
      // the block report the id that failed.
      id = R.id.list_invoice_currency_annotation;
      TextView listInvoiceCurrencyAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (listInvoiceCurrencyAnnotation == null) {
        break missingId;
      }

      id = R.id.list_invoice_currency_annotation_right;
      TextView listInvoiceCurrencyAnnotationRight = ViewBindings.findChildViewById(rootView, id);
      if (listInvoiceCurrencyAnnotationRight == null) {
        break missingId;
      }

      id = R.id.list_invoice_rate_currency_annotation;
      TextView listInvoiceRateCurrencyAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (listInvoiceRateCurrencyAnnotation == null) {
        break missingId;
      }

      id = R.id.list_invoice_rate_currency_annotation_right;
      TextView listInvoiceRateCurrencyAnnotationRight = ViewBindings.findChildViewById(rootView, id);
      if (listInvoiceRateCurrencyAnnotationRight == null) {
        break missingId;
      }

      id = R.id.list_invoice_taxable_switch;
      SwitchCompat listInvoiceTaxableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listInvoiceTaxableSwitch == null) {
        break missingId;
      }

      id = R.id.new_invoice_description_title;
      EditText newInvoiceDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.new_Invoice_item_back_btn;
      ImageButton newInvoiceItemBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemBackBtn == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_code;
      EditText newInvoiceItemCode = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemCode == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_code_title;
      EditText newInvoiceItemCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemCodeTitle == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_description;
      EditText newInvoiceItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemDescription == null) {
        break missingId;
      }

      id = R.id.new_Invoice_item_done_btn;
      Button newInvoiceItemDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemDoneBtn == null) {
        break missingId;
      }

      id = R.id.new_Invoice_item_name;
      EditText newInvoiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemName == null) {
        break missingId;
      }

      id = R.id.new_Invoice_item_name_title;
      EditText newInvoiceItemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemNameTitle == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_qty;
      EditText newInvoiceItemQty = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemQty == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_rate;
      EditText newInvoiceItemRate = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemRate == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_rate_title;
      EditText newInvoiceItemRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemRateTitle == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_value;
      EditText newInvoiceItemValue = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemValue == null) {
        break missingId;
      }

      id = R.id.new_invoice_item_value_title;
      EditText newInvoiceItemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceItemValueTitle == null) {
        break missingId;
      }

      id = R.id.new_item_hours_title;
      EditText newItemHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (newItemHoursTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, which is what lets every field be
      // marked @NonNull.
      return new ActivityNewInvoiceItemBinding((ConstraintLayout) rootView,
          listInvoiceCurrencyAnnotation, listInvoiceCurrencyAnnotationRight,
          listInvoiceRateCurrencyAnnotation, listInvoiceRateCurrencyAnnotationRight,
          listInvoiceTaxableSwitch, newInvoiceDescriptionTitle, newInvoiceItemBackBtn,
          newInvoiceItemCode, newInvoiceItemCodeTitle, newInvoiceItemDescription,
          newInvoiceItemDoneBtn, newInvoiceItemName, newInvoiceItemNameTitle, newInvoiceItemQty,
          newInvoiceItemRate, newInvoiceItemRateTitle, newInvoiceItemValue, newInvoiceItemValueTitle,
          newItemHoursTitle);
    }
    // Reached only through a break, so id holds the first id whose view was absent.
    // getResourceName turns it into a package:id/name string, for example one ending in
    // id/new_invoice_item_qty if every view before the quantity field was found but that one was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the id in the message instead of returning null, so callers never receive a
    // binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
