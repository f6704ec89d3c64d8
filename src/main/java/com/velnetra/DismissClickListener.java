/*
 * Click handler that closes the activity's dialog first and then notifies the activity through
 * onDialogDismissed.
 */
package com.velnetra;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.onDialogDismissed();
    }
}
