/*
 * Immutable holder of twelve strings for one IPO, set once by the constructor and read back
 * unchanged through one getter each; nothing is parsed or checked, so values stay in the text form
 * the endpoint sent. MainActivity.loadIpos builds one from each entry of the "IPO" array, reading
 * keys named like the fields in upper case, except that suggestion comes from SUGG.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One open or upcoming IPO as the IPO endpoint gives it.
 */
public class IpoTable {
    private final String img, cname, idate, cdate, oprice, minapp, rat, details, gmp, suggestion,
            url, allotment;

    /**
     * All twelve arguments are plain strings taken by position, so swapping two of them compiles
     * and silently shows a value under the wrong label.
     */
    public IpoTable(String img, String cname, String idate, String cdate, String oprice,
                    String minapp, String rat, String details, String gmp, String suggestion,
                    String url, String allotment) {
        this.img = img;
        this.cname = cname;
        this.idate = idate;
        this.cdate = cdate;
        this.oprice = oprice;
        this.minapp = minapp;
        this.rat = rat;
        this.details = details;
        this.gmp = gmp;
        this.suggestion = suggestion;
        this.url = url;
        this.allotment = allotment;
    }

    public String getImg() {
        return img;
    }

    public String getCname() {
        return cname;
    }

    public String getIdate() {
        return idate;
    }

    public String getCdate() {
        return cdate;
    }

    public String getOprice() {
        return oprice;
    }

    public String getMinapp() {
        return minapp;
    }

    public String getRat() {
        return rat;
    }

    public String getDetails() {
        return details;
    }

    public String getGmp() {
        return gmp;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getUrl() {
        return url;
    }

    public String getAllotment() {
        return allotment;
    }
}
