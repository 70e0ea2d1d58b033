/*
 * Immutable holder of ten strings for one listed IPO, stored by the constructor and returned as
 * given with no number parsing, so a gain or return keeps whatever text and sign the source used.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One listed IPO: prices, listing gain and date, current price and return, and the RHP and DRHP
 * links.
 */
public class IpoTrackerTable {
    private final String img, cname, ipoPrice, listingPrice, listingGain, listingDate, cmp,
            currentReturn, rhp, drhp;

    /**
     * Arguments are positional strings in the same order as the fields; a swapped pair compiles
     * and mislabels the data.
     */
    public IpoTrackerTable(String img, String cname, String ipoPrice, String listingPrice,
                           String listingGain, String listingDate, String cmp,
                           String currentReturn, String rhp, String drhp) {
        this.img = img;
        this.cname = cname;
        this.ipoPrice = ipoPrice;
        this.listingPrice = listingPrice;
        this.listingGain = listingGain;
        this.listingDate = listingDate;
        this.cmp = cmp;
        this.currentReturn = currentReturn;
        this.rhp = rhp;
        this.drhp = drhp;
    }

    public String getImg() {
        return img;
    }

    public String getCname() {
        return cname;
    }

    /**
     * The getters use underscore names while the fields are camelCase, so callers must use names
     * like getIpo_price and getCurrent_return, not the field names.
     */
    public String getIpo_price() {
        return ipoPrice;
    }

    public String getListing_price() {
        return listingPrice;
    }

    public String getListing_gain() {
        return listingGain;
    }

    public String getListing_date() {
        return listingDate;
    }

    public String getCmp() {
        return cmp;
    }

    public String getCurrent_return() {
        return currentReturn;
    }

    public String getRhp() {
        return rhp;
    }

    public String getDrhp() {
        return drhp;
    }
}
