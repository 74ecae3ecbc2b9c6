/*
 * Base for barcode-scanning screens built on the ZXing embedded scanner. initView inflates the
 * scan layout and finds the DecoratedBarcodeView. onCreate then creates a BeepManager and a
 * CaptureManager on that view and sets them up from the launch intent. Resume, pause, destroy and
 * saved state are all forwarded to the CaptureManager, and key presses reach the barcode view
 * first. Subclasses supply barcodeResult, while possibleResultPoints is left empty.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public abstract class BaseCaptureActivity extends BaseActivity implements View.OnClickListener, BarcodeCallback {

    private CaptureManager captureManager;
    protected DecoratedBarcodeView barcodeView;
    protected BeepManager beepManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beepManager = new BeepManager(this);
        // This must follow super.onCreate, because barcodeView is assigned only in initView, which
        // that call runs.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.scan_layout);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getTitle());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Only the back view is registered, so onClick treats every click as back.
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the barcode view consumes stops here, and any other key falls through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
