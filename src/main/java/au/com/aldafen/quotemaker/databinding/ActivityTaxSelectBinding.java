/*
 * Binds the activity_tax_select layout and resolves nine children into public final fields. Two
 * parallel groups, tax1 and tax2, each hold an abbreviation EditText, a rate EditText and a
 * LinearLayout, alongside three buttons. Inflation goes through inflate and then bind. bind checks
 * the ids in the order tax1, tax2, then the buttons, and throws on the first missing one, so a
 * returned binding has all nine set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

/**
 * {@link ViewBinding} class for {@link R.layout#activity_tax_select}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class ActivityTaxSelectBinding implements ViewBinding {
    // Exposed through getRoot as a ConstraintLayout; bind casts the given view to this type.
    @NonNull
    private final ConstraintLayout rootView;

    // The tax1 and tax2 fields are resolved independently, so either group's views may sit
    // anywhere under the root as long as each id is present.
    @NonNull
    public final EditText tax1Abbreviation;
    @NonNull
    public final LinearLayout tax1Contents;
    @NonNull
    public final EditText tax1Rate;
    @NonNull
    public final EditText tax2Abbreviation;
    @NonNull
    public final LinearLayout tax2Contents;
    @NonNull
    public final EditText tax2Rate;
    @NonNull
    public final ImageButton taxBackBtn;
    @NonNull
    public final Button taxDoneBtn;
    @NonNull
    public final Button taxTypeBtn;

    // Private; only bind calls it, once all nine lookups have succeeded.
    private ActivityTaxSelectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText tax1Abbreviation,
                                     @NonNull LinearLayout tax1Contents, @NonNull EditText tax1Rate,
                                     @NonNull EditText tax2Abbreviation, @NonNull LinearLayout tax2Contents,
                                     @NonNull EditText tax2Rate, @NonNull ImageButton taxBackBtn,
                                     @NonNull Button taxDoneBtn, @NonNull Button taxTypeBtn) {
        this.rootView = rootView;
        this.tax1Abbreviation = tax1Abbreviation;
        this.tax1Contents = tax1Contents;
        this.tax1Rate = tax1Rate;
        this.tax2Abbreviation = tax2Abbreviation;
        this.tax2Contents = tax2Contents;
        this.tax2Rate = tax2Rate;
        this.taxBackBtn = taxBackBtn;
        this.taxDoneBtn = taxDoneBtn;
        this.taxTypeBtn = taxTypeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaxSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaxSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached so that the flag alone decides attachment, while parent still
        // supplies layout params when given.
        View root = inflater.inflate(R.layout.activity_tax_select, parent, false);
        // parent is used here without a null check, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaxSelectBinding bind(@NonNull View rootView) {
        // After a break, this still holds the id whose lookup returned null.
        int id;
        // Lookups run in declaration order, and a break skips every later one. Example: if both
        // tax1 views and tax1_rate resolve but tax2_abbreviation is missing, the block exits with
        // id at R.id.tax2_abbreviation and the five later ids are never searched.
        missingId: {
            id = R.id.tax1_abbreviation;
            EditText tax1Abbreviation = ViewBindings.findChildViewById(rootView, id);
            if (tax1Abbreviation == null) {
                break missingId;
            }

            id = R.id.tax1_contents;
            LinearLayout tax1Contents = ViewBindings.findChildViewById(rootView, id);
            if (tax1Contents == null) {
                break missingId;
            }

            id = R.id.tax1_rate;
            EditText tax1Rate = ViewBindings.findChildViewById(rootView, id);
            if (tax1Rate == null) {
                break missingId;
            }

            id = R.id.tax2_abbreviation;
            EditText tax2Abbreviation = ViewBindings.findChildViewById(rootView, id);
            if (tax2Abbreviation == null) {
                break missingId;
            }

            id = R.id.tax2_contents;
            LinearLayout tax2Contents = ViewBindings.findChildViewById(rootView, id);
            if (tax2Contents == null) {
                break missingId;
            }

            id = R.id.tax2_rate;
            EditText tax2Rate = ViewBindings.findChildViewById(rootView, id);
            if (tax2Rate == null) {
                break missingId;
            }

            id = R.id.tax_back_btn;
            ImageButton taxBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (taxBackBtn == null) {
                break missingId;
            }

            id = R.id.tax_done_btn;
            Button taxDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (taxDoneBtn == null) {
                break missingId;
            }

            id = R.id.tax_type_btn;
            Button taxTypeBtn = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeBtn == null) {
                break missingId;
            }

            // ClassCastException here means the layout's root is not a ConstraintLayout.
            return new ActivityTaxSelectBinding((ConstraintLayout) rootView, tax1Abbreviation, tax1Contents,
                    tax1Rate, tax2Abbreviation, tax2Contents, tax2Rate, taxBackBtn, taxDoneBtn, taxTypeBtn);
        }
        // Converts the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
