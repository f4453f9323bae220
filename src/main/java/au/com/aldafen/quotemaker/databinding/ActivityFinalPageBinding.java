/*
 * Binds a layout with a back image button, a done button, a SwitchCompat and an EditText to public
 * final fields. Either inflate overload inflates R.layout.activity_final_page and calls bind on
 * the result. bind checks the four ids in order and only then wraps them, with the root cast to
 * ConstraintLayout, in a new binding. A missing view stops the process with a NullPointerException
 * that names it.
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

public final class ActivityFinalPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton finalBackBtn;

  @NonNull
  public final Button finalDoneBtn;

  /**
   * A SwitchCompat, so the layout must declare that widget type under this id, not a platform
   * Switch, for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final SwitchCompat finalPageAlwaysShow;

  @NonNull
  public final EditText finalPageText;

  private ActivityFinalPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton finalBackBtn, @NonNull Button finalDoneBtn,
      @NonNull SwitchCompat finalPageAlwaysShow, @NonNull EditText finalPageText) {
    this.rootView = rootView;
    this.finalBackBtn = finalBackBtn;
    this.finalDoneBtn = finalDoneBtn;
    this.finalPageAlwaysShow = finalPageAlwaysShow;
    this.finalPageText = finalPageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the inflated layout; the optional attach follows,
    // and it needs a parent.
    View root = inflater.inflate(R.layout.activity_final_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    // An id set here but never followed by a successful lookup is what the code after this block
    // reports.
    missingId: {
      id = R.id.final_back_btn;
      ImageButton finalBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (finalBackBtn == null) {
        break missingId;
      }

      id = R.id.final_done_btn;
      Button finalDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (finalDoneBtn == null) {
        break missingId;
      }

      id = R.id.final_page_always_show;
      SwitchCompat finalPageAlwaysShow = ViewBindings.findChildViewById(rootView, id);
      if (finalPageAlwaysShow == null) {
        break missingId;
      }

      id = R.id.final_page_text;
      EditText finalPageText = ViewBindings.findChildViewById(rootView, id);
      if (finalPageText == null) {
        break missingId;
      }

      // Both buttons, the switch and the text field are confirmed non-null at this point, so the
      // binding's fields are always set.
      return new ActivityFinalPageBinding((ConstraintLayout) rootView, finalBackBtn, finalDoneBtn,
          finalPageAlwaysShow, finalPageText);
    }
    // Turns the int id into its resource name so that the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
