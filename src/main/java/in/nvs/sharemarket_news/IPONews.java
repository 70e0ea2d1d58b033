package in.nvs.sharemarket_news;

/**
 * IPO news: the news screen fed from its own endpoint.
 */
public class IPONews extends NewsActivity {

    /**
     * Overrides NewsActivity's key so that this screen requests its own endpoint. Everything else
     * is inherited.
     */
    @Override
    public native String getAPIKey();
}
