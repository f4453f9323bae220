/*
 * Binds content_home, which exposes no child views, so the binding holds only the root
 * ConstraintLayout. bind looks up no ids; it checks the root for null and then casts it.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.com.aldafen.quotemaker.R;

/**
 * {@link ViewBinding} class for {@link R.layout#content_home}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class ContentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentHomeBinding bind(@NonNull View rootView) {
        // With no child ids to resolve there is no labeled block. This explicit check makes a null
        // root fail with NullPointerException, named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a ConstraintLayout.
        return new ContentHomeBinding((ConstraintLayout) rootView);
    }
}
