package in.nvs.sharemarket_news.DataTable;

/**
 * One market holiday: its name and date.
 */
public class HolidayTable {
    private final String name, date;

    /**
     * Both values stay as the given strings. The date is not parsed.
     */
    public HolidayTable(String name, String date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
