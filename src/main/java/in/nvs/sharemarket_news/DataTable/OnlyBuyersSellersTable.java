/*
 * Immutable holder of seven strings for one only-buyers or only-sellers row, stored by position
 * and returned unchanged.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One only-buyers or only-sellers row; the adapter shows name, quantity, last price and percent
 * change.
 */
public class OnlyBuyersSellersTable {
    private final String name, qty, price, prePrice, change, changePer, volume;

    public OnlyBuyersSellersTable(String name, String qty, String price, String prePrice,
                                  String change, String changePer, String volume) {
        this.name = name;
        this.qty = qty;
        this.price = price;
        this.prePrice = prePrice;
        this.change = change;
        this.changePer = changePer;
        this.volume = volume;
    }

    /**
     * Getter names differ from the fields: getCname returns name, getLtp returns price and
     * getChngper returns changePer, so a rename on either side must keep this pairing.
     */
    public String getCname() {
        return name;
    }

    public String getQty() {
        return qty;
    }

    public String getLtp() {
        return price;
    }

    public String getChngper() {
        return changePer;
    }
}
