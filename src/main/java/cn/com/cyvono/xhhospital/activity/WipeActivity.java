/*
 * Menu screen with two panels: the left one opens ApproveWipeListActivity and the right one opens
 * MyWipeActivity, while the title back arrow returns. initListeners uses the binding and back
 * button that initView sets, so initView must run first.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.databinding.ActivityWipeBinding;

public class WipeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWipeBinding binding;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wipe);
        backButton = (ImageView) findViewById(R.id.custom_title_back);
        titleView = (TextView) findViewById(R.id.custom_title_label);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        binding.rightLayout.setOnClickListener(this);
        binding.leftLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.left_layout:
                startActivity(new Intent(this, ApproveWipeListActivity.class));
                break;
            case R.id.right_layout:
                startActivity(new Intent(this, MyWipeActivity.class));
                break;
            case R.id.custom_title_back:
                onBackPressed();
                break;
        }
    }
}
