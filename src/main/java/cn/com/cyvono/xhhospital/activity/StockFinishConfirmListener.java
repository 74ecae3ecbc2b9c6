/*
 * Handles both buttons of one confirm dialog for a stocktaking task. The positive button sends a
 * finish request with the saved user name and the task's stock number, and both buttons then close
 * the popup. The listener holds the activity, the task and the dialog for as long as the dialog
 * keeps it.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.bean.StockListBean;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;
import cn.com.cyvono.xhhospital.util.UserPrefs;

/**
 * Confirm handler for finishing a stocktaking task by its stock number.
 */
class StockFinishConfirmListener implements ConfirmListener{

    final StockTakingTaskListActivity activity;
    final StockListBean.Stock stock;
    final ConfirmDialog popup;
    StockFinishConfirmListener(StockTakingTaskListActivity activity, StockListBean.Stock stock,ConfirmDialog popup){
        this.activity = activity;
        this.stock = stock;
        this.popup = popup;
    }
    @Override
    public void onPositive() {
        // The request is sent before the dialog is closed; the activity is handed to the API call.
        StocktakingApi.finishStocktaking(UserPrefs.getUsername(),stock.getStockno(),activity);
        popup.dismiss();
    }

    @Override
    public void onNegative() {
        // Declining only closes the popup; no request is sent and the task stays unfinished.
        popup.dismiss();
    }
}
