/*
 * Parses a message reply into Stock rows from repeated stocks elements. Each Stock keeps its
 * number, begin date, end date and status as text. Stock is Parcelable, so one row can travel to
 * another screen. Stock has getters only, so apart from XStream, createFromParcel is the one place
 * its fields are set.
 */
package cn.com.cyvono.xhhospital.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class StockListBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "stocks")
    private List<Stock> stocks;
    public List<Stock> getStocks() { return stocks; }

    public static class Stock implements Parcelable {
        private String stockno, begdate, enddate, status;
        public String getStockno() { return stockno; }
        public String getBegdate() { return begdate; }
        public String getEnddate() { return enddate; }
        public String getStatus() { return status; }

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order stockno, begdate, enddate, status must match the reads in
            // createFromParcel.
            dest.writeString(stockno);
            dest.writeString(begdate);
            dest.writeString(enddate);
            dest.writeString(status);
        }
        public static final Creator<Stock> CREATOR = new Creator<Stock>() {
            @Override
            public Stock createFromParcel(Parcel in) {
                // Fields are set directly from the parcel in write order, and null strings come
                // back as null.
                Stock s = new Stock();
                s.stockno = in.readString();
                s.begdate = in.readString();
                s.enddate = in.readString();
                s.status = in.readString();
                return s;
            }
            @Override
            public Stock[] newArray(int size) { return new Stock[size]; }
        };
    }
}
