// Stand-in for the androidx view-binding library, which cannot be fetched here: only the one
// method the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
