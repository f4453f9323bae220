/*
 * Holds the three views of a layout with a back image button, a done button and one EditText.
 * inflate builds R.layout.activity_footer_text and delegates to bind, which finds each id below
 * the root and creates the binding only if all three exist. Otherwise it throws with the first
 * missing view's name. The root is stored as a ConstraintLayout for getRoot.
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

public final class ActivityFooterTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton footerBackBtn;

  @NonNull
  public final Button footerDoneBtn;

  @NonNull
  public final EditText footerText;

  /**
   * Private; every instance passes through bind's null checks first.
   */
  private ActivityFooterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton footerBackBtn, @NonNull Button footerDoneBtn,
      @NonNull EditText footerText) {
    this.rootView = rootView;
    this.footerBackBtn = footerBackBtn;
    this.footerDoneBtn = footerDoneBtn;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFooterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFooterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_footer_text, parent, false);
    // Inflation above never attaches, so this is the only place the root joins the parent; a null
    // parent here would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFooterTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.footer_back_btn;
      ImageButton footerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerBackBtn == null) {
        break missingId;
      }

      id = R.id.footer_done_btn;
      Button footerDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerDoneBtn == null) {
        break missingId;
      }

      // Last lookup, so the text field is reported only when both buttons were found.
      id = R.id.footer_text;
      EditText footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ActivityFooterTextBinding((ConstraintLayout) rootView, footerBackBtn,
          footerDoneBtn, footerText);
    }
    // id holds the value from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
