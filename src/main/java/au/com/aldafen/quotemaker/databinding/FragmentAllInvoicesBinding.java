/*
 * Binds fragment_all_invoices, whose FrameLayout root holds three required children: a
 * FloatingActionButton, a TabLayout and a ViewPager. inflate creates the tree, optionally attaches
 * it, then calls bind. bind resolves the ids in that order and throws on the first one absent, so
 * a returned binding has all three references set.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * {@link ViewBinding} class for {@link R.layout#fragment_all_invoices}
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class FragmentAllInvoicesBinding implements ViewBinding {
    // Typed as FrameLayout; bind's cast requires the layout's root to be one.
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton addPaystub;
    @NonNull
    public final TabLayout invoicesTabLayout;
    @NonNull
    public final ViewPager invoicesViewPager;

    private FragmentAllInvoicesBinding(@NonNull FrameLayout rootView,
                                       @NonNull FloatingActionButton addPaystub,
                                       @NonNull TabLayout invoicesTabLayout,
                                       @NonNull ViewPager invoicesViewPager) {
        this.rootView = rootView;
        this.addPaystub = addPaystub;
        this.invoicesTabLayout = invoicesTabLayout;
        this.invoicesViewPager = invoicesViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent only supplies layout params here, and is dereferenced below when attachToParent
        // is true, so it must be non-null then.
        View root = inflater.inflate(R.layout.fragment_all_invoices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllInvoicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_paystub;
            FloatingActionButton addPaystub = ViewBindings.findChildViewById(rootView, id);
            if (addPaystub == null) {
                break missingId;
            }

            // The resource id is spelled with a capital L, so the layout must declare exactly
            // invoices_tab_Layout for this lookup to find it.
            id = R.id.invoices_tab_Layout;
            TabLayout invoicesTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoicesTabLayout == null) {
                break missingId;
            }

            id = R.id.invoices_view_pager;
            ViewPager invoicesViewPager = ViewBindings.findChildViewById(rootView, id);
            if (invoicesViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentAllInvoicesBinding((FrameLayout) rootView, addPaystub, invoicesTabLayout,
                    invoicesViewPager);
        }
        // The package:type/entry name says which of the three views was absent, for example the
        // pager when only the first two resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
