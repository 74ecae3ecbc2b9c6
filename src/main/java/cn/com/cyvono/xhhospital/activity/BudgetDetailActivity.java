/*
 * Budget income-and-expense detail screen; it loads through queryBudget with the inherited project
 * code.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.api.ProjectApi;

/**
 * 预算收支明细
 */
public class BudgetDetailActivity extends BaseProjectDetailActivity {

    @Override
    protected void loadDetail(String code) {
        ProjectApi.queryBudget(code, this);
    }
}
