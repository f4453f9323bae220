/*
 * Binds a two-view layout, an EditText and an AppCompatButton, found by id under the root of
 * R.layout.activity_forgot_password or a given root. bind constructs the binding only when both
 * are present and throws a NullPointerException naming the missing id otherwise.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailResetText;

  @NonNull
  public final AppCompatButton resetSendBtn;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailResetText, @NonNull AppCompatButton resetSendBtn) {
    this.rootView = rootView;
    this.emailResetText = emailResetText;
    this.resetSendBtn = resetSendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.email_reset_text;
      EditText emailResetText = ViewBindings.findChildViewById(rootView, id);
      if (emailResetText == null) {
        break missingId;
      }

      // The button is typed as AppCompatButton, so the layout must supply that class or a subclass
      // under this id.
      id = R.id.reset_send_btn;
      AppCompatButton resetSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetSendBtn == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, emailResetText,
          resetSendBtn);
    }
    // If the text field were missing, the button lookup would never run, and the message would
    // name email_reset_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
