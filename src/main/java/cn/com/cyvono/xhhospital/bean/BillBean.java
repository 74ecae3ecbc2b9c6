/*
 * Bill list reply that inherits flag and message and holds Bill entries. Each entry has billdate,
 * billno, custname and money strings, with setters so code can fill them as well as read them.
 */
package cn.com.cyvono.xhhospital.bean;

import java.util.List;

public class BillBean extends BaseBean {
    private List<Bill> bills;
    public List<Bill> getBills() { return bills; }
    public void setBills(List<Bill> bills) { this.bills = bills; }

    public static class Bill {
        /**
         * money and billdate are kept as text, so any sum, sort by date or formatting needs
         * parsing by the caller.
         */
        private String billdate, billno, custname, money;
        public String getBilldate() { return billdate; }
        public void setBilldate(String billdate) { this.billdate = billdate; }
        public String getBillno() { return billno; }
        public void setBillno(String billno) { this.billno = billno; }
        public String getCustname() { return custname; }
        public void setCustname(String custname) { this.custname = custname; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
    }
}
