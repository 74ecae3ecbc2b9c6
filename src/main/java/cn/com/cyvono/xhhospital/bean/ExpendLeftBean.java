/*
 * Groups Expend, a pair of target and money strings with getters only, so money stays text until a
 * caller parses it.
 */
package cn.com.cyvono.xhhospital.bean;

public class ExpendLeftBean {
    public static class Expend {
        private String target, money;
        public String getTarget() { return target; }
        public String getMoney() { return money; }
    }
}
