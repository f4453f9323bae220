/*
 * Binds the activity_signup layout by resolving five child views, two EditText fields and three
 * buttons, into public final fields. Both inflate overloads end in bind. bind looks up the ids in
 * order and throws on the first one that is absent, so a constructed binding never holds a null
 * view. The root must be a ConstraintLayout, since bind casts it.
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

/**
 * {@link ViewBinding} class for {@link R.layout#activity_signup}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class ActivitySignupBinding implements ViewBinding {
    // Returned by getRoot as the view the caller places in its hierarchy; the child fields all lie
    // beneath it.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText emailSignupText;
    @NonNull
    public final EditText passwordSignupText;
    @NonNull
    public final AppCompatButton signInBtn;
    @NonNull
    public final AppCompatButton signUpBtn;
    @NonNull
    public final AppCompatImageButton signUpGoogle;

    // Reached only from bind, after each argument has been checked for null.
    private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailSignupText,
                                  @NonNull EditText passwordSignupText, @NonNull AppCompatButton signInBtn,
                                  @NonNull AppCompatButton signUpBtn, @NonNull AppCompatImageButton signUpGoogle) {
        this.rootView = rootView;
        this.emailSignupText = emailSignupText;
        this.passwordSignupText = passwordSignupText;
        this.signInBtn = signInBtn;
        this.signUpBtn = signUpBtn;
        this.signUpGoogle = signUpGoogle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and false, so the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is inflated unattached and attached by hand, which keeps parent's layout params
        // while leaving attachment to the flag. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignupBinding bind(@NonNull View rootView) {
        // Records the id being resolved so the exception after the block can name it.
        int id;
        // Example: if email_signup_text and password_signup_text resolve but sign_in_btn does not,
        // the break leaves id at R.id.sign_in_btn, skips the last two lookups and the constructor,
        // and the message names sign_in_btn.
        missingId: {
            id = R.id.email_signup_text;
            EditText emailSignupText = ViewBindings.findChildViewById(rootView, id);
            if (emailSignupText == null) {
                break missingId;
            }

            id = R.id.password_signup_text;
            EditText passwordSignupText = ViewBindings.findChildViewById(rootView, id);
            if (passwordSignupText == null) {
                break missingId;
            }

            id = R.id.sign_in_btn;
            AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInBtn == null) {
                break missingId;
            }

            id = R.id.sign_up_btn;
            AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
            if (signUpBtn == null) {
                break missingId;
            }

            id = R.id.sign_up_google;
            AppCompatImageButton signUpGoogle = ViewBindings.findChildViewById(rootView, id);
            if (signUpGoogle == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivitySignupBinding((ConstraintLayout) rootView, emailSignupText, passwordSignupText,
                    signInBtn, signUpBtn, signUpGoogle);
        }
        // The name is in package:type/entry form, readable in a crash log without looking up the
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
