package in.nvs.sharemarket_news.DataTable;

/**
 * One card of the Gurus and NEWS lists; getCard() names the card kind that shows it.
 */
public class GuruTable {
    /**
     * Every field is final and set once in the constructor, so an item never changes after it is
     * built.
     */
    private final String id, text, img, date, link, card;

    /**
     * All six values are stored as given. Nothing here checks them for null or empty.
     */
    public GuruTable(String id, String text, String img, String date, String link, String card) {
        this.id = id;
        this.text = text;
        this.img = img;
        this.date = date;
        this.link = link;
        this.card = card;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    /**
     * The card kind decides which card layout shows this item.
     */
    public String getCard() {
        return card;
    }
}
