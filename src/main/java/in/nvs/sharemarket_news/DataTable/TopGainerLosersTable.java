package in.nvs.sharemarket_news.DataTable;

/**
 * One top gainer or loser: name, last traded price and change.
 */
public class TopGainerLosersTable {
    private final String name, ltp, chng;

    /**
     * ltp is the last traded price. All three values stay as the given strings.
     */
    public TopGainerLosersTable(String name, String ltp, String chng) {
        this.name = name;
        this.ltp = ltp;
        this.chng = chng;
    }

    public String getName() {
        return name;
    }

    public String getLtp() {
        return ltp;
    }

    public String getChng() {
        return chng;
    }
}
