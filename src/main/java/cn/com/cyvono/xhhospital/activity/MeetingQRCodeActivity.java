/*
 * Displays a meeting's details and its QR code image, both passed in the launching Intent under
 * "meeting" and "QRCode". It can also save a screenshot of the screen to the DCIM folder of
 * external storage.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.databinding.ActivityMeetingQrCodeBinding;
import cn.com.cyvono.xhhospital.util.ImageUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import java.io.File;
import java.io.IOException;

public class MeetingQRCodeActivity extends BaseActivity implements View.OnClickListener {


    private ImageView qrCodeView;
    private Bitmap qrCodeBitmap;
    private Meeting meeting;
    private ActivityMeetingQrCodeBinding binding;

    @Override
    protected void initView() {
        meeting = getIntent().getParcelableExtra("meeting");
        // The bitmap arrives as a Parcelable extra; when either extra is absent, the binding or
        // the image view is simply left unset.
        qrCodeBitmap= getIntent().getParcelableExtra("QRCode");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_qr_code);
        if (meeting != null) {
            binding.setMeeting(meeting);
        }
        titleView = (TextView) findViewById(R.id.titleText);
        backButton = (ImageView) findViewById(R.id.backButton);
        qrCodeView = binding.qrCodeImage;
        titleView.setText(getTitle());
        if (qrCodeBitmap != null) {
            qrCodeView.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        binding.qrButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qr_button:
                saveQRCode();
                break;
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }


    /**
     * Saves only when external storage reports MEDIA_MOUNTED; otherwise it just shows the
     * no-sdcard toast.
     */
    private void saveQRCode() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            //sdcard挂载时可用
            File directory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
            // The back and save buttons are hidden before captureScreen so they do not appear in
            // the saved image. They are shown again afterwards whether saving succeeded or failed.
            backButton.setVisibility(View.GONE);
            binding.qrButton.setVisibility(View.GONE);
            try {
                // The file is named from the meeting key, e.g. meeting_12.jpg for key 12, or
                // meeting_.jpg when no meeting was passed; a later save with the same key uses the
                // same name.
                ImageUtils.saveImage(ImageUtils.captureScreen(this), directory, "meeting_" + (meeting == null ? "" : meeting.getMeetpk()) + ".jpg");
                ToastUtils.showToast(R.string.share_success);

            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.share_fail);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将剪贴内容添加到剪贴板组件
                ClipData clip = ClipData.newPlainText("text", e.toString());
                // 设置剪切内容到剪切板
                clipboard.setPrimaryClip(clip);
            }
            backButton.setVisibility(View.VISIBLE);
            binding.qrButton.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast(R.string.error_no_sdcard);
        }
    }
}
