/*
 * Binds bottom_picker_layout, whose ConstraintLayout root holds four required children: a
 * RecyclerView, a LinearLayout, a CardView and an AppCompatButton. Either inflate overload creates
 * the tree and passes it to bind, which resolves the ids in that order and throws on the first
 * absent one. A returned binding therefore always has all four references, each found under the
 * root.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

/**
 * {@link ViewBinding} class for {@link R.layout#bottom_picker_layout}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class BottomPickerLayoutBinding implements ViewBinding {
    // Returned by getRoot; the four child fields are all looked up beneath this view.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bottomPickerList;
    @NonNull
    public final LinearLayout bottomPickerTintView;
    @NonNull
    public final CardView bottomPickerView;
    @NonNull
    public final AppCompatButton closeBottomPickerBtn;

    // Private; bind calls it only once every lookup has returned a view.
    private BottomPickerLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView bottomPickerList,
                                      @NonNull LinearLayout bottomPickerTintView,
                                      @NonNull CardView bottomPickerView,
                                      @NonNull AppCompatButton closeBottomPickerBtn) {
        this.rootView = rootView;
        this.bottomPickerList = bottomPickerList;
        this.bottomPickerTintView = bottomPickerTintView;
        this.bottomPickerView = bottomPickerView;
        this.closeBottomPickerBtn = closeBottomPickerBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attachToRoot false, then added to parent only when the flag asks. parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.bottom_picker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPickerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks here and skips the rest. Example: if bottom_picker_list
        // resolves and bottom_picker_tint_view does not, id is R.id.bottom_picker_tint_view at the
        // break, and that name is reported.
        missingId: {
            id = R.id.bottom_picker_list;
            RecyclerView bottomPickerList = ViewBindings.findChildViewById(rootView, id);
            if (bottomPickerList == null) {
                break missingId;
            }

            id = R.id.bottom_picker_tint_view;
            LinearLayout bottomPickerTintView = ViewBindings.findChildViewById(rootView, id);
            if (bottomPickerTintView == null) {
                break missingId;
            }

            id = R.id.bottom_picker_view;
            CardView bottomPickerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomPickerView == null) {
                break missingId;
            }

            id = R.id.close_bottom_picker_btn;
            AppCompatButton closeBottomPickerBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBottomPickerBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new BottomPickerLayoutBinding((ConstraintLayout) rootView, bottomPickerList,
                    bottomPickerTintView, bottomPickerView, closeBottomPickerBtn);
        }
        // Reports the missing view by its package:type/entry resource name rather than its numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
