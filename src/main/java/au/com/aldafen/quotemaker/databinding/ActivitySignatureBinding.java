/*
 * Holds references to eleven child views of one inflated activity_signature tree, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind, or a caller with an existing tree calls bind directly. bind resolves each id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name, so any
 * binding it returns has every field set. The layout's root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;
import au.com.aldafen.sharedliberaray.DrawView;

/**
 * {@link ViewBinding} class for {@link R.layout#activity_signature}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class ActivitySignatureBinding implements ViewBinding {
    // Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
    // than as a plain View.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final AppCompatButton signAddImage;
    @NonNull
    public final AppCompatButton signClearImage;
    @NonNull
    public final EditText signDatePick;
    @NonNull
    public final ImageButton signatureBackBtn;
    @NonNull
    public final AppCompatImageView signatureBitmap;
    @NonNull
    public final SwitchCompat signatureDateMatch;
    @NonNull
    public final DrawView signatureDetails;
    @NonNull
    public final Button signatureDoneBtn;
    @NonNull
    public final SwitchCompat signatureSwitch;
    @NonNull
    public final EditText signatureTitle;

    // Private, so instances come only from bind, which has already checked each argument for null
    // before calling this.
    private ActivitySignatureBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dateLayout,
                                     @NonNull AppCompatButton signAddImage, @NonNull AppCompatButton signClearImage,
                                     @NonNull EditText signDatePick, @NonNull ImageButton signatureBackBtn,
                                     @NonNull AppCompatImageView signatureBitmap,
                                     @NonNull SwitchCompat signatureDateMatch, @NonNull DrawView signatureDetails,
                                     @NonNull Button signatureDoneBtn, @NonNull SwitchCompat signatureSwitch,
                                     @NonNull EditText signatureTitle) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.signAddImage = signAddImage;
        this.signClearImage = signClearImage;
        this.signDatePick = signDatePick;
        this.signatureBackBtn = signatureBackBtn;
        this.signatureBitmap = signatureBitmap;
        this.signatureDateMatch = signatureDateMatch;
        this.signatureDetails = signatureDetails;
        this.signatureDoneBtn = signatureDoneBtn;
        this.signatureSwitch = signatureSwitch;
        this.signatureTitle = signatureTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root is not
        // attached anywhere and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only to build matching layout params
        // and does not add the view. Attaching is left to the flag below. A null parent leaves the
        // root without parent-derived layout params.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        // parent is dereferenced on this branch, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child id throws after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        // Holds the id being resolved; after a break it still names the view that was not found,
        // and the code after the block reports it.
        int id;
        // The first null lookup breaks out of this labeled block and skips the constructor; the
        // block returns only when all eleven views are found. Example: if date_layout resolves but
        // sign_add_image does not, the break leaves id at R.id.sign_add_image, the other nine
        // lookups are skipped, and the exception names sign_add_image.
        missingId: {
            id = R.id.date_layout;
            // The generic lookup is cast at this assignment, so a view with this id but of another
            // class fails with ClassCastException rather than the missing-view exception.
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.sign_add_image;
            AppCompatButton signAddImage = ViewBindings.findChildViewById(rootView, id);
            if (signAddImage == null) {
                break missingId;
            }

            id = R.id.sign_clear_image;
            AppCompatButton signClearImage = ViewBindings.findChildViewById(rootView, id);
            if (signClearImage == null) {
                break missingId;
            }

            id = R.id.sign_date_pick;
            EditText signDatePick = ViewBindings.findChildViewById(rootView, id);
            if (signDatePick == null) {
                break missingId;
            }

            id = R.id.signature_back_btn;
            ImageButton signatureBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (signatureBackBtn == null) {
                break missingId;
            }

            id = R.id.signature_bitmap;
            AppCompatImageView signatureBitmap = ViewBindings.findChildViewById(rootView, id);
            if (signatureBitmap == null) {
                break missingId;
            }

            id = R.id.signature_date_match;
            SwitchCompat signatureDateMatch = ViewBindings.findChildViewById(rootView, id);
            if (signatureDateMatch == null) {
                break missingId;
            }

            id = R.id.signature_details;
            DrawView signatureDetails = ViewBindings.findChildViewById(rootView, id);
            if (signatureDetails == null) {
                break missingId;
            }

            id = R.id.signature_done_btn;
            Button signatureDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (signatureDoneBtn == null) {
                break missingId;
            }

            id = R.id.signature_switch;
            SwitchCompat signatureSwitch = ViewBindings.findChildViewById(rootView, id);
            if (signatureSwitch == null) {
                break missingId;
            }

            id = R.id.signature_title;
            EditText signatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (signatureTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is anything other than a
            // ConstraintLayout.
            return new ActivitySignatureBinding((ConstraintLayout) rootView, dateLayout, signAddImage,
                    signClearImage, signDatePick, signatureBackBtn, signatureBitmap, signatureDateMatch,
                    signatureDetails, signatureDoneBtn, signatureSwitch, signatureTitle);
        }
        // getResourceName gives the full package:type/entry form, for example ending in
        // id/sign_add_image, so the message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException from bind or from either inflate,
        // never as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
