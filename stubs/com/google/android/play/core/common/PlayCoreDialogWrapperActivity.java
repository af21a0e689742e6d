// Stand-in for Play Core's PlayCoreDialogWrapperActivity (shows the review flow); never started here: no Play Store.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
