/*
 * Immutable holder of four strings for one index row, returned exactly as passed in.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One index row: name, current value, change and change in percent.
 */
public class NseBseTable {
    private final String name, curVal, change, changePer;

    public NseBseTable(String name, String curVal, String change, String changePer) {
        this.name = name;
        this.curVal = curVal;
        this.change = change;
        this.changePer = changePer;
    }

    public String getName() {
        return name;
    }

    /**
     * getPrice returns curVal, the current value; there is no separate price field behind it.
     */
    public String getPrice() {
        return curVal;
    }

    public String getChange() {
        return change;
    }

    public String getChangePer() {
        return changePer;
    }
}
