/*
 * Stand-in for androidx.databinding:viewbinding (served only by Google's repository, not here):
 * the interface that the checked-in generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
