/*
 * Connects a layout of two text fields, a switch, an image button and a button to code by
 * searching the root view for five ids and storing each view found in a public final field. The
 * root comes from inflating R.layout.activity_add_comments or is passed straight to bind. Both
 * inflate overloads end in bind, which either builds the binding through the private constructor
 * or throws, so no binding exists with a view missing. The root must be a ConstraintLayout,
 * because bind casts it before constructing.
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

public final class ActivityAddCommentsBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. It is the same view
   * bind searched, not a parent it was later added to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton newCommentBackBtn;

  @NonNull
  public final EditText newCommentDetails;

  @NonNull
  public final Button newCommentDoneBtn;

  @NonNull
  public final SwitchCompat newCommentSwitch;

  @NonNull
  public final EditText newCommentTitle;

  /**
   * Private so that only bind creates instances, after it has found every view; that is what lets
   * each public field be relied on as non-null.
   */
  private ActivityAddCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton newCommentBackBtn, @NonNull EditText newCommentDetails,
      @NonNull Button newCommentDoneBtn, @NonNull SwitchCompat newCommentSwitch,
      @NonNull EditText newCommentTitle) {
    this.rootView = rootView;
    this.newCommentBackBtn = newCommentBackBtn;
    this.newCommentDetails = newCommentDetails;
    this.newCommentDoneBtn = newCommentDoneBtn;
    this.newCommentSwitch = newCommentSwitch;
    this.newCommentTitle = newCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs. A given parent still supplies layout params, and attaching is done afterwards by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.new_comment_back_btn;
      ImageButton newCommentBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCommentBackBtn == null) {
        break missingId;
      }

      id = R.id.new_comment_details;
      EditText newCommentDetails = ViewBindings.findChildViewById(rootView, id);
      if (newCommentDetails == null) {
        break missingId;
      }

      id = R.id.new_comment_done_btn;
      Button newCommentDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCommentDoneBtn == null) {
        break missingId;
      }

      id = R.id.new_comment_switch;
      SwitchCompat newCommentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newCommentSwitch == null) {
        break missingId;
      }

      id = R.id.new_comment_title;
      EditText newCommentTitle = ViewBindings.findChildViewById(rootView, id);
      // Lookup order decides the message: if both the details field and the title were missing,
      // the details id is reported, because it is checked first.
      if (newCommentTitle == null) {
        break missingId;
      }

      return new ActivityAddCommentsBinding((ConstraintLayout) rootView, newCommentBackBtn,
          newCommentDetails, newCommentDoneBtn, newCommentSwitch, newCommentTitle);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup;
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
