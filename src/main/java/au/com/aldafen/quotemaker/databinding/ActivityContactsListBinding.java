/*
 * Wraps a layout made of a floating action button, a back image button, a RecyclerView and a
 * search EditText. Calls to inflate build the view tree from R.layout.activity_contacts_list and
 * pass its root to bind. bind resolves the four ids beneath that root and returns a binding
 * holding them, or throws a NullPointerException for the first id it cannot find. The root is kept
 * as a ConstraintLayout for getRoot.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.aldafen.quotemaker.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityContactsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is looked up as R.id.add_Contact, exactly as spelled in the resource table; renaming
   * either side breaks the lookup.
   */
  @NonNull
  public final FloatingActionButton addContact;

  @NonNull
  public final ImageButton contactBackBtn;

  /**
   * Only found here; nothing in this binding configures the list or the search field.
   */
  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final EditText contactsSearchEdit;

  private ActivityContactsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addContact, @NonNull ImageButton contactBackBtn,
      @NonNull RecyclerView contactsList, @NonNull EditText contactsSearchEdit) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.contactBackBtn = contactBackBtn;
    this.contactsList = contactsList;
    this.contactsSearchEdit = contactsSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the binding's root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts_list, parent, false);
    // Attaching happens here rather than in inflate, so root stays the layout's own top view;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.add_Contact;
      FloatingActionButton addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.contact_back_btn;
      ImageButton contactBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBackBtn == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contacts_search_edit;
      EditText contactsSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearchEdit == null) {
        break missingId;
      }

      return new ActivityContactsListBinding((ConstraintLayout) rootView, addContact,
          contactBackBtn, contactsList, contactsSearchEdit);
    }
    // Since the floating button is checked first, a layout lacking several of these views reports
    // add_Contact ahead of the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
