package au.com.aldafen.sharedliberaray

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Lets list rows be dragged up and down to reorder them and swiped to the left; the subclass
 * handles the move in onMove and the swipe in onSwiped.
 */
abstract class SwipeGestureDragDrop(context: Context) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT)
