/*
 * Row click handler that reads the clicked view's id and does nothing else.
 */
package app.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}
