/*
 * Scans one barcode and returns its text to the caller as the codedContent extra with RESULT_OK.
 */
package cn.com.cyvono.xhhospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫描二维码
 */
public class CaptureActivity extends BaseCaptureActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.capture_activity);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // decodeSingle hands only the first decoded result to barcodeResult.
        barcodeView.decodeSingle(this);

        titleView = (TextView) findViewById(R.id.nodataText);
        titleView.setText(getTitle());
    }

    @Override
    public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
        // The scanner view is paused before the beep and finish, so no further frames are
        // processed while the result is returned.
        barcodeView.pause();
        beepManager.playBeepSoundAndVibrate();
        Intent intent = getIntent();
        intent.putExtra("codedContent", result.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
