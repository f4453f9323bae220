/*
 * Binds currency_item, resolving an ImageView and a TextView beneath a ConstraintLayout root. Both
 * inflate overloads feed bind, which checks the two ids in order and throws with the missing one's
 * resource name, so a constructed binding always has both references.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

/**
 * {@link ViewBinding} class for {@link R.layout#currency_item}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class CurrencyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView currencyItemCheck;
    @NonNull
    public final TextView currencyItemTitle;

    // Private; bind supplies both children only after each lookup returned non-null.
    private CurrencyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView currencyItemCheck,
                                @NonNull TextView currencyItemTitle) {
        this.rootView = rootView;
        this.currencyItemCheck = currencyItemCheck;
        this.currencyItemTitle = currencyItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so parent only shapes layout params; it is added to parent
        // afterwards only when attachToParent is true, which needs parent non-null.
        View root = inflater.inflate(R.layout.currency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if currency_item_check is missing, the break happens with id at
        // R.id.currency_item_check, the title lookup never runs, and the exception names that id.
        missingId: {
            id = R.id.currency_item_check;
            ImageView currencyItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (currencyItemCheck == null) {
                break missingId;
            }

            id = R.id.currency_item_title;
            TextView currencyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (currencyItemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new CurrencyItemBinding((ConstraintLayout) rootView, currencyItemCheck, currencyItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
