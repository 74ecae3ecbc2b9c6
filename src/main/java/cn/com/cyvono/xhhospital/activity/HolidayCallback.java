/*
 * Fills one of HolidayActivity's two lists from a HolidayBean reply; the annualLeave flag picks
 * which list and which load flag this instance handles. The activity's holidayLoaded and
 * workdayLoaded flags are shared by the two requests. Each reply, success or failure, sets its own
 * flag before checking both.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.bean.HolidayBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class HolidayCallback implements ResultCallback<HolidayBean> {

    final HolidayActivity activity;
    boolean annualLeave;


    public HolidayCallback(HolidayActivity activity, boolean annualLeave) {
        this.activity = activity;
        this.annualLeave = annualLeave;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HolidayBean response) {
        // Example: if the annual-leave reply arrives first, holidayLoaded becomes true but
        // workdayLoaded is still false, so the indicator stays up until the workday reply sets the
        // second flag.
        if (annualLeave) {
            activity.holidayLoaded = true;
        } else {
            activity.workdayLoaded = true;
        }

        // 两个列表都加载完成后才关闭加载框
        if (activity.holidayLoaded && activity.workdayLoaded) {
            activity.dismissLoading();
        }

        // A null or empty reply clears the existing list's data so no stale rows remain. A list
        // that has no adapter yet is left alone.
        if (response.getParams() == null || response.getParams().isEmpty()) {
            BaseRecyclerAdapter adapter;
            if (annualLeave) {
                adapter = (BaseRecyclerAdapter) activity.holidayList.getAdapter();
            } else {
                adapter = (BaseRecyclerAdapter) activity.workdayList.getAdapter();
            }
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        RecyclerView list;
        if (annualLeave) {
            list = activity.holidayList;
        } else {
            list = activity.workdayList;
        }

        List<HolidayBean.Holiday> holidays = response.getParams();
        // Each item is tagged with its list's label before a fresh adapter replaces the previous
        // one.
        for (HolidayBean.Holiday holiday : holidays) {
            holiday.setType(annualLeave ? "（年休假）" : "（放射假）");
        }
        HolidayAdapter adapter = new HolidayAdapter(this, holidays, R.layout.item_holiday);
        list.setAdapter(adapter);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (annualLeave) {
            activity.holidayLoaded = true;
        } else {
            activity.workdayLoaded = true;
        }

        if (activity.holidayLoaded && activity.workdayLoaded) {
            activity.dismissLoading();
        }
        ToastUtils.showToast(R.string.network_error);
    }
}
