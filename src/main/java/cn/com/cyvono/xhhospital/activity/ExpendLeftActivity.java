/*
 * Fills the base project detail screen using ProjectApi.queryExpendLeft, with this activity as the
 * callback.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.api.ProjectApi;

public class ExpendLeftActivity extends BaseProjectDetailActivity {

    @Override
    protected void loadDetail(String code) {
        ProjectApi.queryExpendLeft(code, this);
    }
}
