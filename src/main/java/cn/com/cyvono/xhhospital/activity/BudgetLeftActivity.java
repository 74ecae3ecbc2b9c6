/*
 * Budget balance screen; it requests the inherited project code's data through queryBudgetLeft.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.api.ProjectApi;

/**
 * 预算余额
 */
public class BudgetLeftActivity extends BaseProjectDetailActivity {

    @Override
    protected void loadDetail(String code) {
        ProjectApi.queryBudgetLeft(code, this);
    }
}
