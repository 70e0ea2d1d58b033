/*
 * Shows a list of IPO records in a RecyclerView, with one single_ipo_tracker row per record
 * holding the company image, prices, listing date and returns. onCreateViewHolder inflates a row,
 * and the holder looks up its views once. onBindViewHolder then fills those views from the record
 * at that position and paints the listing and current-return boxes red or green according to the
 * sign in the text. The RHP and DRHP boxes each keep their document link as a view tag and open it
 * in a Custom Tab. They show a toast instead when the link is the "NONE" marker or the launch
 * fails.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nvs.sharemarket_news.DataTable.IpoTrackerTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class IpoTrackerAdapter extends RecyclerView.Adapter<IpoTrackerAdapter.IpoTrackerViewHolder> {
    /**
     * Used to inflate rows, load images, fetch drawables and colors, show toasts and launch links.
     */
    public Context context;
    /**
     * Held by reference as passed in, so changes the caller makes to it appear only after the
     * RecyclerView is notified.
     */
    public ArrayList<IpoTrackerTable> items;

    public IpoTrackerAdapter(Context context, ArrayList<IpoTrackerTable> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Caches every view of one row so that binding does not search the layout again; the three *Bg
     * layouts are the boxes whose background shows the sign.
     */
    public class IpoTrackerViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName, ipoPrice, listingPrice, listingGain, listingDate, currentReturn, marketPrice;
        public ImageView coverImage;
        public LinearLayout rhpButton, drhpButton, listingPriceBg, listingGainBg, currentReturnBg;

        public IpoTrackerViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.c_img);
            companyName = view.findViewById(R.id.c_name);
            ipoPrice = view.findViewById(R.id.ipo_price);
            listingPrice = view.findViewById(R.id.listing_price);
            listingPriceBg = view.findViewById(R.id.listing_price_bg);
            listingGain = view.findViewById(R.id.listing_gain);
            listingGainBg = view.findViewById(R.id.listing_gain_bg);
            currentReturn = view.findViewById(R.id.creturn);
            currentReturnBg = view.findViewById(R.id.creturn_bg);
            listingDate = view.findViewById(R.id.listing_date);
            marketPrice = view.findViewById(R.id.cmp);
            rhpButton = view.findViewById(R.id.rhp_btn);
            drhpButton = view.findViewById(R.id.drhp_btn);
        }
    }

    @Override
    public void onBindViewHolder(IpoTrackerViewHolder holder, int position) {
        final IpoTrackerTable currentItem = items.get(position);
        // Glide loads the image given by getImg off the main thread and sets it into the cover
        // view when ready; on a reused row this request replaces the previous one for the same
        // view.
        Glide.with(context).load(currentItem.getImg()).into(holder.coverImage);
        holder.companyName.setText(currentItem.getCname());
        // Price strings may carry HTML markup, so they pass through Html.fromHtml and are shown as
        // styled text.
        holder.ipoPrice.setText(Html.fromHtml(currentItem.getIpo_price()));
        holder.listingPrice.setText(Html.fromHtml(currentItem.getListing_price()));
        holder.listingGain.setText(currentItem.getListing_gain());
        // A minus sign anywhere in the gain text counts as a loss: "-12.5%" paints both the
        // listing price box and the listing gain box red, while "8.3%" paints them green. Both
        // branches set a drawable, so a reused row never keeps the previous company's color.
        if (currentItem.getListing_gain().contains("-")) {
            holder.listingPriceBg.setBackground(ContextCompat.getDrawable(context, R.drawable.red_bg));
            holder.listingGainBg.setBackground(ContextCompat.getDrawable(context, R.drawable.red_bg));
        } else {
            holder.listingPriceBg.setBackground(ContextCompat.getDrawable(context, R.drawable.green_bg));
            holder.listingGainBg.setBackground(ContextCompat.getDrawable(context, R.drawable.green_bg));
        }
        // Concatenating the prefix with the converted date turns the result into plain text.
        holder.listingDate.setText("Listing Date: " + Html.fromHtml(currentItem.getListing_date()));
        holder.marketPrice.setText(Html.fromHtml(currentItem.getCmp()));
        holder.currentReturn.setText(Html.fromHtml(currentItem.getCurrent_return()));
        // The current-return box is colored by its own rule, the sign of the current return,
        // independently of the listing gain.
        if (currentItem.getCurrent_return().contains("-")) {
            holder.currentReturnBg.setBackground(ContextCompat.getDrawable(context, R.drawable.red_bg));
        } else {
            holder.currentReturnBg.setBackground(ContextCompat.getDrawable(context, R.drawable.green_bg));
        }
        // The link is stored on the view rather than captured from currentItem, and it is reset on
        // every bind, so a reused row opens the link of the record it now shows.
        holder.rhpButton.setTag(currentItem.getRhp());
        holder.rhpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "NONE" is the marker for a missing link; it produces a toast instead of an
                // attempt to open a URL.
                if (v.getTag().toString().equals("NONE")) {
                    Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String url = v.getTag().toString();
                        // Builds a Custom Tab with a share menu item, the app's primary color on
                        // the toolbar and the page title shown.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                                .addDefaultShareMenuItem()
                                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                .setShowTitle(true);
                        CustomTabsIntent customTabsIntent = builder.build();
                        // NEW_TASK lets the tab start even when the stored context is not an
                        // Activity.
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Adds the helper library's keep-alive extra to the same intent before it
                        // is launched.
                        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                        // WebViewFallback handles the URL when no browser that supports Custom
                        // Tabs can be used.
                        CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                    } catch (Exception e) {
                        // Any exception while parsing, building or launching is logged and
                        // reported with a "Can't open" toast, so a bad link does not crash the
                        // list.
                        e.printStackTrace();
                        Toast.makeText(context, "Can't open", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // The DRHP button carries the DRHP link the same way.
        holder.drhpButton.setTag(currentItem.getDrhp());
        // Follows the same flow as the RHP listener: "NONE" gives a toast, anything else is parsed
        // and opened in a Custom Tab, and failures end in the "Can't open" toast.
        holder.drhpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag().toString().equals("NONE")) {
                    Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String url = v.getTag().toString();
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                                .addDefaultShareMenuItem()
                                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                .setShowTitle(true);
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                        CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Can't open", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    @Override
    public IpoTrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached to it, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_ipo_tracker, parent, false);

        return new IpoTrackerViewHolder(view);
    }

}
