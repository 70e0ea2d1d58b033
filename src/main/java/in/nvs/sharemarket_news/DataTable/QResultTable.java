/*
 * Immutable holder of three strings for one result announcement, returned as passed in.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One quarterly result announcement: heading, date and link.
 */
public class QResultTable {
    private final String heading, date, link;

    public QResultTable(String heading, String date, String link) {
        this.heading = heading;
        this.date = date;
        this.link = link;
    }

    /**
     * qresult_activity.filter lowercases this value, so a row must not hold a null heading.
     */
    public String getHeading() {
        return heading;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
