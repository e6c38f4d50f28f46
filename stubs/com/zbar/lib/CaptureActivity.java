/*
 * Stand-in for the zbar scanner library, written from this app's callers. The scanner screen
 * needs a camera, a device this stand-in does not rebuild: it closes at once with no result.
 */
package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
