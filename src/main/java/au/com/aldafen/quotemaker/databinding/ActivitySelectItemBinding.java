/*
 * Gives typed access to the item-selection screen. inflate loads the layout and passes its root to
 * bind, which finds five required children by id and builds the binding, throwing if any is
 * missing. The children include a RecyclerView, a search EditText and a Material
 * FloatingActionButton; filling and wiring them is left to callers.
 */
package au.com.aldafen.quotemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton selectAddNewItem;

  @NonNull
  public final ImageButton selectItemBackBtn;

  @NonNull
  public final Button selectItemDoneBtn;

  @NonNull
  public final RecyclerView selectItemsListRecycler;

  @NonNull
  public final EditText selectItemsListSearchEdit;

  private ActivitySelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton selectAddNewItem, @NonNull ImageButton selectItemBackBtn,
      @NonNull Button selectItemDoneBtn, @NonNull RecyclerView selectItemsListRecycler,
      @NonNull EditText selectItemsListSearchEdit) {
    this.rootView = rootView;
    this.selectAddNewItem = selectAddNewItem;
    this.selectItemBackBtn = selectItemBackBtn;
    this.selectItemDoneBtn = selectItemDoneBtn;
    this.selectItemsListRecycler = selectItemsListRecycler;
    this.selectItemsListSearchEdit = selectItemsListSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching happens on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, and the root must be a ConstraintLayout for the cast in
   * the return to succeed.
   */
  @NonNull
  public static ActivitySelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.select_add_new_item;
      FloatingActionButton selectAddNewItem = ViewBindings.findChildViewById(rootView, id);
      if (selectAddNewItem == null) {
        break missingId;
      }

      id = R.id.select_item_back_btn;
      ImageButton selectItemBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectItemBackBtn == null) {
        break missingId;
      }

      id = R.id.select_item_done_btn;
      Button selectItemDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectItemDoneBtn == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it by this
      // class.
      id = R.id.select_items_list_recycler;
      RecyclerView selectItemsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectItemsListRecycler == null) {
        break missingId;
      }

      id = R.id.select_items_list_search_edit;
      EditText selectItemsListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectItemsListSearchEdit == null) {
        break missingId;
      }

      return new ActivitySelectItemBinding((ConstraintLayout) rootView, selectAddNewItem,
          selectItemBackBtn, selectItemDoneBtn, selectItemsListRecycler, selectItemsListSearchEdit);
    }
    // Reached only through a break, so id is the first absent view. For example, if the add button
    // and back button were found but the done button was not, the message names
    // select_item_done_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
