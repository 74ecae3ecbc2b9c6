/*
 * Scans barcodes continuously and saves each scanned asset with the stock-taking values passed in
 * by StockTakingPickActivity. Each result pauses the scanner, shows the code and sends it with
 * those values. On success a reused dialog asks whether to continue, which either resumes scanning
 * or closes the screen. On a failed or rejected save the scanner resumes at once.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class StockTakingScan extends BaseCaptureActivity implements ResponseCallback, ConfirmListener {

    private TextView resultText;

    private ConfirmDialog resultDialog;
    /**
     * Read once in initData from the extras. They all stay null when the intent has no extras.
     */
    private String deptCodeU, deptCodeM, personCode, date, stockNo;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deptCodeU = bundle.getString("cn.com.cyvono.xhhospitaldeptcodeu");
            deptCodeM = bundle.getString("cn.com.cyvono.xhhospitaldeptcodem");
            personCode = bundle.getString("cn.com.cyvono.xhhospitalpersoncode");
            date = bundle.getString("cn.com.cyvono.xhhospitaldate");
            stockNo = bundle.getString("cn.com.cyvono.xhhospitalstockno");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stock_taking_scan);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // Continuous decoding keeps reporting codes, which is why barcodeResult pauses before
        // sending.
        barcodeView.decodeContinuous(this);
        titleView = (TextView) findViewById(R.id.text_title);
        resultText = (TextView) findViewById(R.id.result_text);

        titleView.setText(getTitle());
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Pausing keeps one save in flight at a time. Every reply path later either resumes the
        // scanner or finishes the screen.
        barcodeView.pause();
        beepManager.playBeepSoundAndVibrate();
        resultText.setText(result.getText());

        showLoading(R.string.loading);
        StocktakingApi.saveAssets(UserPrefs.getUsername(), personCode, deptCodeM, deptCodeU, date, result.getText(), stockNo, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        dismissLoading();
        if (result.getBean().isRequestOK()) {
            // The dialog is created on the first success and reused afterwards, with this activity
            // as its listener.
            if (resultDialog == null) {
                resultDialog = new ConfirmDialog(this, R.style.Dialog_popup, R.layout.dialog_confirm_negative);
                resultDialog.setListener(this);
            }
            resultDialog.show();
            resultDialog.setPositiveText(R.string.button_continue).setNegativeText(R.string.button_finish).setMessage(R.string.is_continue);
        } else {
            ToastUtils.showToast(result.getBean().getMessage());
            barcodeView.resume();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
        barcodeView.resume();
    }

    @Override
    public void onPositive() {
        resultDialog.dismiss();
        barcodeView.resume();
    }

    @Override
    public void onNegative() {
        resultDialog.dismiss();
        finish();
    }
}
