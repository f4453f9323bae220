/*
 * Holds typed references to the views of the activity_new_invoice layout, so callers can reach
 * them without repeated id lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a view already inflated from that
 * layout. bind looks up each required child by id, casts the root to ConstraintLayout, and passes
 * everything to the private constructor. As a result, an instance exists only with all fifty
 * public view fields filled. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

/**
 * Implements ViewBinding, so getRoot is the common way for other code to reach the top-level view.
 * Instances never change after construction because every field is final.
 */
public final class ActivityNewInvoiceBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. It is private, so callers reach it only through that
   * method, which already types it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newInvoiceActivityTitle;

  @NonNull
  public final ImageView newInvoiceMarkPaidImage;

  @NonNull
  public final TextView newInvoiceMarkPaidText;

  @NonNull
  public final ImageView newInvoiceSendAsInvoiceImage;

  @NonNull
  public final TextView newInvoiceSendAsInvoiceText;

  /**
   * Buttons, ImageButtons and the LinearLayouts used as tappable rows are only referenced here.
   * This class attaches no click listeners to any of them.
   */
  @NonNull
  public final Button nsCancelBtn;

  @NonNull
  public final EditText nsCommentsTitleEdit;

  @NonNull
  public final EditText nsCompanyEdit;

  /**
   * The RecyclerView fields are plain references. This class sets no adapter or layout manager on
   * them, so they show nothing until some caller configures them.
   */
  @NonNull
  public final RecyclerView nsDetailsList;

  @NonNull
  public final LinearLayout nsDetailsListLayout;

  @NonNull
  public final LinearLayout nsEarningsListLayout;

  @NonNull
  public final Button nsEditBtn;

  @NonNull
  public final RecyclerView nsFiguresList;

  @NonNull
  public final LinearLayout nsFiguresListLayout;

  @NonNull
  public final EditText nsItemEmployeeName;

  @NonNull
  public final RecyclerView nsItemsList;

  @NonNull
  public final LinearLayout nsMarkPaid;

  @NonNull
  public final ImageButton nsNewDetails;

  @NonNull
  public final ImageButton nsNewItem;

  @NonNull
  public final ImageButton nsNewPhoto;

  /**
   * Each ns_next_* LinearLayout is looked up separately from its ImageButton companion. Both ids
   * must be present under the root for bind to succeed.
   */
  @NonNull
  public final LinearLayout nsNextCname;

  @NonNull
  public final ImageButton nsNextCname1;

  @NonNull
  public final LinearLayout nsNextComments;

  @NonNull
  public final ImageButton nsNextComments1;

  @NonNull
  public final LinearLayout nsNextContact;

  @NonNull
  public final ImageButton nsNextContact1;

  @NonNull
  public final LinearLayout nsNextFinal;

  @NonNull
  public final ImageButton nsNextFinalPage;

  @NonNull
  public final LinearLayout nsNextFooter;

  @NonNull
  public final ImageButton nsNextFooterTxt;

  @NonNull
  public final LinearLayout nsNextSaveAs;

  @NonNull
  public final ImageButton nsNextSaveAsInvoice;

  @NonNull
  public final LinearLayout nsNextSignature;

  @NonNull
  public final ImageButton nsNextSignature1;

  @NonNull
  public final ImageButton nsNextSignature1Right;

  @NonNull
  public final LinearLayout nsNextSignatureRight;

  @NonNull
  public final RecyclerView nsPhotosList;

  @NonNull
  public final LinearLayout nsPhotosListLayout;

  @NonNull
  public final LinearLayout nsPreviewBtn;

  @NonNull
  public final LinearLayout nsPrintBtn;

  @NonNull
  public final Button nsSaveBtn;

  @NonNull
  public final LinearLayout nsSendAsInvoiceLayout;

  @NonNull
  public final LinearLayout nsSendBtn;

  @NonNull
  public final ImageButton nsShareBtn;

  @NonNull
  public final EditText nsSignatureRightTitleEdit;

  @NonNull
  public final EditText nsSignatureTitleEdit;

  @NonNull
  public final LinearLayout nsTextBtn;

  @NonNull
  public final EditText nsTitleEdit;

  @NonNull
  public final LinearLayout saveAsInvoiceLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so toolbarView and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout toolbarView;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it after every
   * lookup has returned non-null. The parameter order must match the call in bind exactly. Many
   * neighbouring parameters share a type, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private ActivityNewInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newInvoiceActivityTitle, @NonNull ImageView newInvoiceMarkPaidImage,
      @NonNull TextView newInvoiceMarkPaidText, @NonNull ImageView newInvoiceSendAsInvoiceImage,
      @NonNull TextView newInvoiceSendAsInvoiceText, @NonNull Button nsCancelBtn,
      @NonNull EditText nsCommentsTitleEdit, @NonNull EditText nsCompanyEdit,
      @NonNull RecyclerView nsDetailsList, @NonNull LinearLayout nsDetailsListLayout,
      @NonNull LinearLayout nsEarningsListLayout, @NonNull Button nsEditBtn,
      @NonNull RecyclerView nsFiguresList, @NonNull LinearLayout nsFiguresListLayout,
      @NonNull EditText nsItemEmployeeName, @NonNull RecyclerView nsItemsList,
      @NonNull LinearLayout nsMarkPaid, @NonNull ImageButton nsNewDetails,
      @NonNull ImageButton nsNewItem, @NonNull ImageButton nsNewPhoto,
      @NonNull LinearLayout nsNextCname, @NonNull ImageButton nsNextCname1,
      @NonNull LinearLayout nsNextComments, @NonNull ImageButton nsNextComments1,
      @NonNull LinearLayout nsNextContact, @NonNull ImageButton nsNextContact1,
      @NonNull LinearLayout nsNextFinal, @NonNull ImageButton nsNextFinalPage,
      @NonNull LinearLayout nsNextFooter, @NonNull ImageButton nsNextFooterTxt,
      @NonNull LinearLayout nsNextSaveAs, @NonNull ImageButton nsNextSaveAsInvoice,
      @NonNull LinearLayout nsNextSignature, @NonNull ImageButton nsNextSignature1,
      @NonNull ImageButton nsNextSignature1Right, @NonNull LinearLayout nsNextSignatureRight,
      @NonNull RecyclerView nsPhotosList, @NonNull LinearLayout nsPhotosListLayout,
      @NonNull LinearLayout nsPreviewBtn, @NonNull LinearLayout nsPrintBtn, @NonNull Button nsSaveBtn,
      @NonNull LinearLayout nsSendAsInvoiceLayout, @NonNull LinearLayout nsSendBtn,
      @NonNull ImageButton nsShareBtn, @NonNull EditText nsSignatureRightTitleEdit,
      @NonNull EditText nsSignatureTitleEdit, @NonNull LinearLayout nsTextBtn,
      @NonNull EditText nsTitleEdit, @NonNull LinearLayout saveAsInvoiceLayout,
      @NonNull ConstraintLayout toolbarView) {
    // Plain assignment with no copying or checks. Nullness was already enforced in bind, before
    // this constructor could be reached.
    this.rootView = rootView;
    this.newInvoiceActivityTitle = newInvoiceActivityTitle;
    this.newInvoiceMarkPaidImage = newInvoiceMarkPaidImage;
    this.newInvoiceMarkPaidText = newInvoiceMarkPaidText;
    this.newInvoiceSendAsInvoiceImage = newInvoiceSendAsInvoiceImage;
    this.newInvoiceSendAsInvoiceText = newInvoiceSendAsInvoiceText;
    this.nsCancelBtn = nsCancelBtn;
    this.nsCommentsTitleEdit = nsCommentsTitleEdit;
    this.nsCompanyEdit = nsCompanyEdit;
    this.nsDetailsList = nsDetailsList;
    this.nsDetailsListLayout = nsDetailsListLayout;
    this.nsEarningsListLayout = nsEarningsListLayout;
    this.nsEditBtn = nsEditBtn;
    this.nsFiguresList = nsFiguresList;
    this.nsFiguresListLayout = nsFiguresListLayout;
    this.nsItemEmployeeName = nsItemEmployeeName;
    this.nsItemsList = nsItemsList;
    this.nsMarkPaid = nsMarkPaid;
    this.nsNewDetails = nsNewDetails;
    this.nsNewItem = nsNewItem;
    this.nsNewPhoto = nsNewPhoto;
    this.nsNextCname = nsNextCname;
    this.nsNextCname1 = nsNextCname1;
    this.nsNextComments = nsNextComments;
    this.nsNextComments1 = nsNextComments1;
    this.nsNextContact = nsNextContact;
    this.nsNextContact1 = nsNextContact1;
    this.nsNextFinal = nsNextFinal;
    this.nsNextFinalPage = nsNextFinalPage;
    this.nsNextFooter = nsNextFooter;
    this.nsNextFooterTxt = nsNextFooterTxt;
    this.nsNextSaveAs = nsNextSaveAs;
    this.nsNextSaveAsInvoice = nsNextSaveAsInvoice;
    this.nsNextSignature = nsNextSignature;
    this.nsNextSignature1 = nsNextSignature1;
    this.nsNextSignature1Right = nsNextSignature1Right;
    this.nsNextSignatureRight = nsNextSignatureRight;
    this.nsPhotosList = nsPhotosList;
    this.nsPhotosListLayout = nsPhotosListLayout;
    this.nsPreviewBtn = nsPreviewBtn;
    this.nsPrintBtn = nsPrintBtn;
    this.nsSaveBtn = nsSaveBtn;
    this.nsSendAsInvoiceLayout = nsSendAsInvoiceLayout;
    this.nsSendBtn = nsSendBtn;
    this.nsShareBtn = nsShareBtn;
    this.nsSignatureRightTitleEdit = nsSignatureRightTitleEdit;
    this.nsSignatureTitleEdit = nsSignatureTitleEdit;
    this.nsTextBtn = nsTextBtn;
    this.nsTitleEdit = nsTitleEdit;
    this.saveAsInvoiceLayout = saveAsInvoiceLayout;
    this.toolbarView = toolbarView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. The value is the same object that
   * was passed to bind, also held in toolbarView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because LayoutInflater receives a null root, layout
   * parameters declared on the layout's top element are not resolved against any parent.
   */
  @NonNull
  public static ActivityNewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Since attachToParent is false, the returned root is not attached anywhere; placing it in a
    // window or parent is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_new_invoice and binds it. When attachToParent is true, parent must
   * be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityNewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from the
    // parent while still returning the layout's own top view, not the parent. bind needs that top
    // view.
    View root = inflater.inflate(R.layout.activity_new_invoice, parent, false);
    // Attaching is done here by hand rather than through the inflater, so root keeps referring to
    // the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws and the exception leaves inflate. With
    // attachToParent true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the casts near the end throw
   * ClassCastException. Each lookup is generic and assigned to a typed local. A child found under
   * an id but of a different class therefore throws ClassCastException at that assignment instead
   * of being reported as missing.
   */
  @NonNull
  public static ActivityNewInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // Labelled block: each failed lookup breaks to the code after the block, skipping the return.
    // Reaching the end of the block means every required child was found.
    missingId: {
      // id is written before every lookup so that, after a break, it still holds the id that
      // failed. For example, if ns_edit_btn is absent, the eleven lookups before it succeed, the
      // twelfth returns null, and id is left at R.id.ns_edit_btn for the error message.
      id = R.id.new_invoice_activity_title;
      TextView newInvoiceActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceActivityTitle == null) {
        break missingId;
      }

      id = R.id.new_invoice_mark_paid_image;
      ImageView newInvoiceMarkPaidImage = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceMarkPaidImage == null) {
        break missingId;
      }

      id = R.id.new_invoice_mark_paid_text;
      TextView newInvoiceMarkPaidText = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceMarkPaidText == null) {
        break missingId;
      }

      id = R.id.new_invoice_send_as_invoice_image;
      ImageView newInvoiceSendAsInvoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceSendAsInvoiceImage == null) {
        break missingId;
      }

      id = R.id.new_invoice_send_as_invoice_text;
      TextView newInvoiceSendAsInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceSendAsInvoiceText == null) {
        break missingId;
      }

      id = R.id.ns_cancel_btn;
      Button nsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsCancelBtn == null) {
        break missingId;
      }

      id = R.id.ns_comments_title_edit;
      EditText nsCommentsTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsCommentsTitleEdit == null) {
        break missingId;
      }

      id = R.id.ns_company_edit;
      EditText nsCompanyEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsCompanyEdit == null) {
        break missingId;
      }

      id = R.id.ns_details_list;
      RecyclerView nsDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (nsDetailsList == null) {
        break missingId;
      }

      id = R.id.ns_details_list_layout;
      LinearLayout nsDetailsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsDetailsListLayout == null) {
        break missingId;
      }

      id = R.id.ns_earnings_list_layout;
      LinearLayout nsEarningsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsEarningsListLayout == null) {
        break missingId;
      }

      id = R.id.ns_edit_btn;
      Button nsEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsEditBtn == null) {
        break missingId;
      }

      id = R.id.ns_figures_list;
      RecyclerView nsFiguresList = ViewBindings.findChildViewById(rootView, id);
      if (nsFiguresList == null) {
        break missingId;
      }

      id = R.id.ns_figures_list_layout;
      LinearLayout nsFiguresListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsFiguresListLayout == null) {
        break missingId;
      }

      // The search runs among the views under rootView. Any view in that subtree carrying one of
      // these ids can satisfy the lookup, whichever view it sits inside.
      id = R.id.ns_item_employee_name;
      EditText nsItemEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (nsItemEmployeeName == null) {
        break missingId;
      }

      id = R.id.ns_items_list;
      RecyclerView nsItemsList = ViewBindings.findChildViewById(rootView, id);
      if (nsItemsList == null) {
        break missingId;
      }

      id = R.id.ns_mark_paid;
      LinearLayout nsMarkPaid = ViewBindings.findChildViewById(rootView, id);
      if (nsMarkPaid == null) {
        break missingId;
      }

      id = R.id.ns_new_details;
      ImageButton nsNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsNewDetails == null) {
        break missingId;
      }

      id = R.id.ns_new_item;
      ImageButton nsNewItem = ViewBindings.findChildViewById(rootView, id);
      if (nsNewItem == null) {
        break missingId;
      }

      id = R.id.ns_new_photo;
      ImageButton nsNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (nsNewPhoto == null) {
        break missingId;
      }

      id = R.id.ns_next_cname;
      LinearLayout nsNextCname = ViewBindings.findChildViewById(rootView, id);
      if (nsNextCname == null) {
        break missingId;
      }

      id = R.id.ns_next_cname1;
      ImageButton nsNextCname1 = ViewBindings.findChildViewById(rootView, id);
      if (nsNextCname1 == null) {
        break missingId;
      }

      id = R.id.ns_next_comments;
      LinearLayout nsNextComments = ViewBindings.findChildViewById(rootView, id);
      if (nsNextComments == null) {
        break missingId;
      }

      id = R.id.ns_next_comments1;
      ImageButton nsNextComments1 = ViewBindings.findChildViewById(rootView, id);
      if (nsNextComments1 == null) {
        break missingId;
      }

      id = R.id.ns_next_contact;
      LinearLayout nsNextContact = ViewBindings.findChildViewById(rootView, id);
      if (nsNextContact == null) {
        break missingId;
      }

      id = R.id.ns_next_contact1;
      ImageButton nsNextContact1 = ViewBindings.findChildViewById(rootView, id);
      if (nsNextContact1 == null) {
        break missingId;
      }

      id = R.id.ns_next_final;
      LinearLayout nsNextFinal = ViewBindings.findChildViewById(rootView, id);
      if (nsNextFinal == null) {
        break missingId;
      }

      id = R.id.ns_next_final_page;
      ImageButton nsNextFinalPage = ViewBindings.findChildViewById(rootView, id);
      if (nsNextFinalPage == null) {
        break missingId;
      }

      id = R.id.ns_next_footer;
      LinearLayout nsNextFooter = ViewBindings.findChildViewById(rootView, id);
      if (nsNextFooter == null) {
        break missingId;
      }

      id = R.id.ns_next_footer_txt;
      ImageButton nsNextFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (nsNextFooterTxt == null) {
        break missingId;
      }

      id = R.id.ns_next_save_as;
      LinearLayout nsNextSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSaveAs == null) {
        break missingId;
      }

      id = R.id.ns_next_save_as_invoice;
      ImageButton nsNextSaveAsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSaveAsInvoice == null) {
        break missingId;
      }

      id = R.id.ns_next_signature;
      LinearLayout nsNextSignature = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSignature == null) {
        break missingId;
      }

      id = R.id.ns_next_signature1;
      ImageButton nsNextSignature1 = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSignature1 == null) {
        break missingId;
      }

      // ns_next_signature1_right and ns_next_signature_right are distinct ids bound to different
      // types, ImageButton and LinearLayout. Swapping them would fail the type check described
      // above.
      id = R.id.ns_next_signature1_right;
      ImageButton nsNextSignature1Right = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSignature1Right == null) {
        break missingId;
      }

      id = R.id.ns_next_signature_right;
      LinearLayout nsNextSignatureRight = ViewBindings.findChildViewById(rootView, id);
      if (nsNextSignatureRight == null) {
        break missingId;
      }

      id = R.id.ns_photos_list;
      RecyclerView nsPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (nsPhotosList == null) {
        break missingId;
      }

      id = R.id.ns_photos_list_layout;
      LinearLayout nsPhotosListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsPhotosListLayout == null) {
        break missingId;
      }

      // These ids keep the capital B of their resource names, while the field names do not.
      // Searching the layout for the field name will not find the id.
      id = R.id.ns_preview_Btn;
      LinearLayout nsPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsPreviewBtn == null) {
        break missingId;
      }

      id = R.id.ns_print_Btn;
      LinearLayout nsPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsPrintBtn == null) {
        break missingId;
      }

      id = R.id.ns_save_Btn;
      Button nsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsSaveBtn == null) {
        break missingId;
      }

      id = R.id.ns_send_as_invoice_layout;
      LinearLayout nsSendAsInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsSendAsInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.ns_send_Btn;
      LinearLayout nsSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsSendBtn == null) {
        break missingId;
      }

      id = R.id.ns_share_btn;
      ImageButton nsShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsShareBtn == null) {
        break missingId;
      }

      id = R.id.ns_signature_right_title_edit;
      EditText nsSignatureRightTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsSignatureRightTitleEdit == null) {
        break missingId;
      }

      id = R.id.ns_signature_title_edit;
      EditText nsSignatureTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsSignatureTitleEdit == null) {
        break missingId;
      }

      id = R.id.ns_text_Btn;
      LinearLayout nsTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nsTextBtn == null) {
        break missingId;
      }

      id = R.id.ns_title_edit;
      EditText nsTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsTitleEdit == null) {
        break missingId;
      }

      id = R.id.save_as_invoice_layout;
      LinearLayout saveAsInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveAsInvoiceLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so toolbarView needs no null check and is the very
      // view passed in.
      ConstraintLayout toolbarView = (ConstraintLayout) rootView;

      // Reached only when no lookup broke out. The root is cast again for the rootView argument,
      // so the first and last arguments are the same object.
      return new ActivityNewInvoiceBinding((ConstraintLayout) rootView, newInvoiceActivityTitle,
          newInvoiceMarkPaidImage, newInvoiceMarkPaidText, newInvoiceSendAsInvoiceImage,
          newInvoiceSendAsInvoiceText, nsCancelBtn, nsCommentsTitleEdit, nsCompanyEdit,
          nsDetailsList, nsDetailsListLayout, nsEarningsListLayout, nsEditBtn, nsFiguresList,
          nsFiguresListLayout, nsItemEmployeeName, nsItemsList, nsMarkPaid, nsNewDetails, nsNewItem,
          nsNewPhoto, nsNextCname, nsNextCname1, nsNextComments, nsNextComments1, nsNextContact,
          nsNextContact1, nsNextFinal, nsNextFinalPage, nsNextFooter, nsNextFooterTxt, nsNextSaveAs,
          nsNextSaveAsInvoice, nsNextSignature, nsNextSignature1, nsNextSignature1Right,
          nsNextSignatureRight, nsPhotosList, nsPhotosListLayout, nsPreviewBtn, nsPrintBtn,
          nsSaveBtn, nsSendAsInvoiceLayout, nsSendBtn, nsShareBtn, nsSignatureRightTitleEdit,
          nsSignatureTitleEdit, nsTextBtn, nsTitleEdit, saveAsInvoiceLayout, toolbarView);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even when several are absent, because the lookups
    // stop at the first break. A caller fixing the layout may see a new message naming the next
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
