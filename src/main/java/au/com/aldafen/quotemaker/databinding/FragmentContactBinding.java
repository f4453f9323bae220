/*
 * Turns the fragment_contact layout into an object exposing its FrameLayout root, a floating
 * action button, a RecyclerView and a search EditText as final fields. Both inflate overloads
 * build the view hierarchy and end in bind. bind resolves the three children in a fixed order and
 * stops at the first one it cannot find, reporting that view's resource name. Because the
 * constructor is private and bind checks every view before calling it, a returned binding holds no
 * null view.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewContact;

  @NonNull
  public final RecyclerView contactsListRecycler;

  @NonNull
  public final EditText contactsListSearchEdit;

  private FragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addNewContact, @NonNull RecyclerView contactsListRecycler,
      @NonNull EditText contactsListSearchEdit) {
    this.rootView = rootView;
    this.addNewContact = addNewContact;
    this.contactsListRecycler = contactsListRecycler;
    this.contactsListSearchEdit = contactsListSearchEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned root the layout itself. With attach set
    // to true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order button, recycler, search edit. If the button and recycler resolve
    // but the search edit does not, id stays at R.id.contacts_list_search_edit, and that is the
    // name reported below.
    missingId: {
      id = R.id.add_new_contact;
      FloatingActionButton addNewContact = ViewBindings.findChildViewById(rootView, id);
      if (addNewContact == null) {
        break missingId;
      }

      id = R.id.contacts_list_recycler;
      RecyclerView contactsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsListRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_list_search_edit;
      EditText contactsListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactsListSearchEdit == null) {
        break missingId;
      }

      return new FragmentContactBinding((FrameLayout) rootView, addNewContact,
          contactsListRecycler, contactsListSearchEdit);
    }
    // getResourceName gives the package-qualified type/entry name of the id, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
