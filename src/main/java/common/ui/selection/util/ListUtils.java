package common.ui.selection.util;

import androidx.appcompat.view.ActionMode;

import java.util.List;

/**
 * Shows how many items a selection holds in its action mode's title.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static void updateSelection(List<?> selected, ActionMode actionMode) {
        // For example, two items give "2 Selected" and an empty list gives "0 Selected".
        actionMode.setTitle(selected.size() + " Selected");
    }
}
