/*
 * Ties a layout holding a RecyclerView, two plain buttons and two image buttons to typed fields.
 * The layout is inflated from R.layout.activity_company_profile, or an existing root is given, and
 * then handed to bind. bind looks up all five ids under that root in a fixed order and constructs
 * the binding only when none is absent. The root view itself is cast to ConstraintLayout and
 * returned by getRoot.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivityCompanyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton companyProfileBackBtn;

  @NonNull
  public final Button companyProfileDoneBtn;

  @NonNull
  public final Button companyProfileEditBtn;

  /**
   * Only located here; this binding sets no adapter or layout manager on the list, so whoever uses
   * the binding must do that.
   */
  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ImageButton profileNew;

  private ActivityCompanyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton companyProfileBackBtn, @NonNull Button companyProfileDoneBtn,
      @NonNull Button companyProfileEditBtn, @NonNull RecyclerView profileList,
      @NonNull ImageButton profileNew) {
    this.rootView = rootView;
    this.companyProfileBackBtn = companyProfileBackBtn;
    this.companyProfileDoneBtn = companyProfileDoneBtn;
    this.companyProfileEditBtn = companyProfileEditBtn;
    this.profileList = profileList;
    this.profileNew = profileNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so root is the layout's top
    // view rather than the parent. It is added to the parent explicitly below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_company_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves the
    // failing id for the message below. The return inside the block is the only way out that does
    // not throw.
    missingId: {
      id = R.id.company_profile_back_btn;
      ImageButton companyProfileBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (companyProfileBackBtn == null) {
        break missingId;
      }

      id = R.id.company_profile_done_btn;
      Button companyProfileDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (companyProfileDoneBtn == null) {
        break missingId;
      }

      id = R.id.company_profile_edit_btn;
      Button companyProfileEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (companyProfileEditBtn == null) {
        break missingId;
      }

      id = R.id.profile_list;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_new;
      ImageButton profileNew = ViewBindings.findChildViewById(rootView, id);
      if (profileNew == null) {
        break missingId;
      }

      // The cast comes after all five views are found, and it is the same object getRoot later
      // returns.
      return new ActivityCompanyProfileBinding((ConstraintLayout) rootView, companyProfileBackBtn,
          companyProfileDoneBtn, companyProfileEditBtn, profileList, profileNew);
    }
    // For example, if profile_list were absent, the message would end with the resource name of
    // R.id.profile_list, because every earlier lookup had succeeded and the later one for
    // profile_new never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
