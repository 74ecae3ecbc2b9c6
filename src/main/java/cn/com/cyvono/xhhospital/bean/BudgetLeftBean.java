/*
 * Contains only the nested Budget type: target and balance strings with getters and no setters.
 */
package cn.com.cyvono.xhhospital.bean;

public class BudgetLeftBean {
    public static class Budget {
        private String target, balance;
        public String getTarget() { return target; }
        public String getBalance() { return balance; }
    }
}
