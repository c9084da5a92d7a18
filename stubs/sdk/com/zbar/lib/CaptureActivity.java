// Stand-in for zbar's scanner screen: there is no camera here; the "scanned" code is read from a
// system property and handed to ScanResultActivity in the extra "param", as the scanner does,
// then the screen finishes. With nothing set, nothing is scanned and the screen stays until left; see README.
//   stub.scan = the scanned text, e.g. "http://example.com/house/12" or "ABC123" ("" is a code holding no
//   text); read when the screen opens.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.activity.ScanResultActivity;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = System.getProperty("stub.scan");
        if (scanned != null) {
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("param", scanned);
            startActivity(intent);
            finish();
        }
    }
}
