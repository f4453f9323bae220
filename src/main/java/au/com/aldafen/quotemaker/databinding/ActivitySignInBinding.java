/*
 * Gives typed access to the sign-in screen. inflate loads the layout and hands its root to bind,
 * which finds two EditTexts, three AppCompatButtons and one AppCompatImageButton by id and builds
 * the binding. If any of the six is missing, bind throws. Listeners and input handling are left to
 * callers.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailSignInText;

  @NonNull
  public final AppCompatButton forgotPassBtn;

  @NonNull
  public final EditText passwordSignInText;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final AppCompatImageButton signInGoogle1;

  @NonNull
  public final AppCompatButton signUpBtn;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailSignInText, @NonNull AppCompatButton forgotPassBtn,
      @NonNull EditText passwordSignInText, @NonNull AppCompatButton signInBtn,
      @NonNull AppCompatImageButton signInGoogle1, @NonNull AppCompatButton signUpBtn) {
    this.rootView = rootView;
    this.emailSignInText = emailSignInText;
    this.forgotPassBtn = forgotPassBtn;
    this.passwordSignInText = passwordSignInText;
    this.signInBtn = signInBtn;
    this.signInGoogle1 = signInGoogle1;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout itself; attaching is done by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss; the root must be a ConstraintLayout
   * or the cast in the return throws.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_sign_in_text;
      EditText emailSignInText = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInText == null) {
        break missingId;
      }

      id = R.id.forgot_pass_btn;
      AppCompatButton forgotPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtn == null) {
        break missingId;
      }

      id = R.id.password_sign_in_text;
      EditText passwordSignInText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSignInText == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The id sign_in_google_1 maps to the field signInGoogle1, because underscores before digits
      // are dropped when the field name is formed.
      id = R.id.sign_in_google_1;
      AppCompatImageButton signInGoogle1 = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogle1 == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every field is non-null.
      return new ActivitySignInBinding((ConstraintLayout) rootView, emailSignInText, forgotPassBtn,
          passwordSignInText, signInBtn, signInGoogle1, signUpBtn);
    }
    // Reached only through a break. For example, if both text fields and the first two buttons
    // were found but sign_in_google_1 was not, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
