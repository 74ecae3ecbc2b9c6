/*
 * Shows the user's stock-taking tasks and routes actions on them. onResume sends the list query
 * each time the screen comes to the front, so returning from any child screen refreshes the list.
 * onSuccess handles three reply tags: 10 fills or replaces the list, while 4 and 5 start a fresh
 * query. A tap opens any task that is not finished in StockTakingPickActivity. A long tap opens a
 * confirm dialog whose listener acts on that task through this activity.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.adapter.OnItemClickListener;
import cn.com.cyvono.xhhospital.adapter.OnItemLongClickListener;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.StockListBean;
import cn.com.cyvono.xhhospital.databinding.ActivityTakeStockTaskListBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.DialogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class StockTakingTaskListActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener<StockListBean.Stock>, OnItemLongClickListener<StockListBean.Stock>, ResponseCallback {

    private ActivityTakeStockTaskListBinding binding;
    /**
     * Created from the first non-empty list and kept afterwards. Later replies replace its data in
     * place.
     */
    private BaseRecyclerAdapter<StockListBean.Stock> stockAdapter;

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_stock_task_list, null);
        binding.titleText.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.backImage.setOnClickListener(this);
        binding.addImage.setOnClickListener(this);
        binding.moreImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading(R.string.loading);
        // This runs on the first start as well as on every return, so there is no separate initial
        // load.
        StocktakingApi.queryStocktaking(UserPrefs.getUsername(), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.add_image:
                // onActivityResult checks request code 7 to show the success popup.
                startActivityForResult(new Intent(this, AddStockTakeTaskActivity.class), 7);
                break;
            case R.id.more_image:
                startActivity(new Intent(this, AssetSearchActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        if (result.getBean().isRequestOK()) {
            switch (result.requestCode) {
                // Replies tagged 4 or 5 are answered by querying the list again, with the loading
                // indicator shown again.
                case 5:
                case 4:
                    //刷新盘点单列表
                    showLoading(R.string.loading);
                    StocktakingApi.queryStocktaking(UserPrefs.getUsername(), this);
                    // The indicator stays until the reload's own reply dismisses it.
                    return;
                case 10:
                    StockListBean bean = result.getBean();
                    // A null or empty list shows a toast and empties the rows already shown.
                    if (bean.getStocks() == null || bean.getStocks().isEmpty()) {
                        ToastUtils.showToast("暂无数据");
                        if (stockAdapter != null) {
                            stockAdapter.getData().clear();
                            stockAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (stockAdapter == null) {
                            // The adapter wraps the reply's list directly. Later replies copy into
                            // it through getData instead of swapping in a new list.
                            stockAdapter = new BaseRecyclerAdapter<>(bean.getStocks(), R.layout.item_take_stock_task, binding.recyclerView);
                            stockAdapter.setOnItemClickListener(this);
                            stockAdapter.setOnItemLongClickListener(this);
                            binding.recyclerView.setAdapter(stockAdapter);
                        } else {
                            stockAdapter.getData().clear();
                            stockAdapter.getData().addAll(bean.getStocks());
                            stockAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(result.getBean().getMessage());
        }

        // Runs for every reply except the reload branch above.
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }

    /**
     * 未完成的盘点单进入盘点
     */
    @Override
    public void onItemClick(ItemViewHolder holder, StockListBean.Stock item) {

        // Any status other than 完成, including null, opens the pick screen with this task.
        if (!"完成".equals(item.getStatus())) {
            Intent intent = new Intent(this, StockTakingPickActivity.class);
            intent.putExtra("cn.com.cyvono.xhhospitalstock", item);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(ItemViewHolder holder, StockListBean.Stock item) {
        //只有新建和进行中的盘点单能删除
        //新建的盘点单点击删除表示删除，进行中的盘点单点击删除则表示结束
        if ("新建".equals(item.getStatus())) {
            showDeleteDialog(item);
        } else if ("进行中".equals(item.getStatus())) {
            showEndDialog(item);
        }
    }

    private void showDeleteDialog(StockListBean.Stock stock) {
        // A new dialog and listener are built on each long tap, so each listener holds only its
        // own task and dialog.
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.Dialog_popup, R.layout.dialog_confirm_negative);
        dialog.setListener(new StockDeleteConfirmListener(this, stock, dialog));
        dialog.show();
        dialog.setPositiveText("删除").setMessage("确定要删除吗？");
    }

    private void showEndDialog(StockListBean.Stock stock) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.Dialog_popup, R.layout.dialog_confirm_negative);
        dialog.setListener(new StockFinishConfirmListener(this, stock, dialog));
        dialog.show();
        dialog.setPositiveText("结束").setMessage("确定要结束吗？");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // onActivityResult runs before onResume, so this popup shows while onResume starts the
        // reload.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            DialogUtils.showPopup(this, "新建任务成功");
        }
    }
}
