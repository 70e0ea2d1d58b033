/*
 * Immutable holder of six strings for one company with a result due, stored once and returned
 * unchanged; no value is parsed.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One company with a result due: name, result date, last price, change, high and low.
 */
public class UpcomingResultTable {
    private final String cname, date, ltp, chng, high, low;

    /**
     * All six arguments are positional strings in field order, so a swapped high and low compiles
     * and shows each under the other's label.
     */
    public UpcomingResultTable(String cname, String date, String ltp, String chng, String high,
                               String low) {
        this.cname = cname;
        this.date = date;
        this.ltp = ltp;
        this.chng = chng;
        this.high = high;
        this.low = low;
    }

    public String getCname() {
        return cname;
    }

    public String getDate() {
        return date;
    }

    public String getLtp() {
        return ltp;
    }

    public String getChng() {
        return chng;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }
}
