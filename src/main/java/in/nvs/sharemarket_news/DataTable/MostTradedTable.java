/*
 * Immutable holder of four strings for one most-traded row, returned exactly as passed in.
 */
package in.nvs.sharemarket_news.DataTable;

/**
 * One most-traded row: name, price, change and volume.
 */
public class MostTradedTable {
    private final String name, price, change, volume;

    public MostTradedTable(String name, String price, String change, String volume) {
        this.name = name;
        this.price = price;
        this.change = change;
        this.volume = volume;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * getChng returns the change field; the getter's name differs from the field's, so a rename on
     * one side must keep the other in step.
     */
    public String getChng() {
        return change;
    }

    public String getVolume() {
        return volume;
    }
}
