/*
 * Declares a two-way test on a view, with separate accept and reject checks.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean accept(View view);

    boolean reject(View view);
}
