/*
 * Shows a feed of news posts in single_card rows. Each post names one of six card kinds, and only
 * that card's section of the row is made visible and filled. Text passes through Html.fromHtml,
 * and images arrive as Base64 text, optionally with a data-URI header, which is decoded into
 * bitmaps on the main thread during binding. The two link-bearing cards put their URL on the
 * button's tag and share one click listener that opens it in a Custom Tab. Each position is its
 * own view type, so a row is reused only for the post it was built for.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.GuruTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Needed for inflation, resources and toasts, and it is also the context from which the shared
     * listener launches Custom Tabs.
     */
    public Context context;
    /**
     * Held by reference as passed in; the caller's later changes appear only after the
     * RecyclerView is notified.
     */
    public ArrayList<GuruTable> items;

    public NewsAdapter(Context context, ArrayList<GuruTable> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Opens the link on the clicked button's tag; shared by both link card kinds.
     */
    public final View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is read at click time, which lets one listener serve every button; "NONE"
            // marks a post without a link.
            if (v.getTag().toString().equals("NONE")) {
                Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
            } else {
                try {
                    String url = v.getTag().toString();
                    // Uses the same tab setup as the other adapters: a share item, a primary-color
                    // toolbar and the page title shown.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                            .addDefaultShareMenuItem()
                            .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // NEW_TASK allows the launch when the context is not an Activity.
                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                    // WebViewFallback handles the URL when no browser that supports Custom Tabs is
                    // available.
                    CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                } catch (Exception e) {
                    // Any failure in parsing or launching is logged and answered with a "Can't
                    // open" toast instead of a crash.
                    e.printStackTrace();
                    Toast.makeText(context, "Can't open", Toast.LENGTH_LONG).show();
                }

            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the full layout that holds all six card sections; binding decides
        // which of them shows.
        View view = LayoutInflater.from(context).inflate(R.layout.single_card, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        final GuruTable currentItem = items.get(position);

        // The card kind is matched exactly and case-sensitively, and equals is called on it, so
        // getCard must not return null. A kind that matches none of the six branches binds nothing
        // and leaves the row as inflated.
        if (currentItem.getCard().equals("TXT_CARD")) {

            // Only this section is set visible here; the other sections are not touched by this
            // branch.
            holder.textCard.setVisibility(View.VISIBLE);

            holder.textCardText.setText(Html.fromHtml(currentItem.getText()));
            holder.textCardDate.setText(currentItem.getDate());
        } else if (currentItem.getCard().equals("TXT_LINK_CARD")) {
            holder.textLinkCard.setVisibility(View.VISIBLE);

            holder.textLinkCardText.setText(Html.fromHtml(currentItem.getText()));
            holder.textLinkCardDate.setText(currentItem.getDate());
            // The URL goes on the button's tag so that the shared listener can read it when the
            // button is clicked.
            holder.textLinkButton.setTag(currentItem.getLink());
            holder.textLinkButton.setOnClickListener(linkClickListener);
        } else if (currentItem.getCard().equals("IMG_CARD")) {
            holder.imageCard.setVisibility(View.VISIBLE);

            String img = currentItem.getImg();
            // Everything after the first comma is taken as the Base64 payload, so
            // "data:image/png;base64,XYZ" becomes "XYZ". With no comma, indexOf gives -1, and
            // substring(0) keeps the whole string.
            String base64String = img.substring(img.indexOf(",") + 1);
            byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a recognised image, and
            // setImageBitmap(null) then leaves the image view empty.
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            holder.imageCardImage.setImageBitmap(decodedImage);
            holder.imageCardDate.setText(currentItem.getDate());
        } else if (currentItem.getCard().equals("IMG_TXT_CARD")) {
            holder.imageTextCard.setVisibility(View.VISIBLE);

            holder.imageTextCardText.setText(Html.fromHtml(currentItem.getText()));

            String img = currentItem.getImg();
            // Uses the same payload extraction and decoding as the image card.
            String base64String = img.substring(img.indexOf(",") + 1);
            byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            holder.imageTextCardImage.setImageBitmap(decodedImage);
            holder.imageTextCardDate.setText(currentItem.getDate());
        } else if (currentItem.getCard().equals("SMALL_IMG_TXT_CARD")) {
            holder.smallImageTextCard.setVisibility(View.VISIBLE);

            holder.smallImageTextCardText.setText(Html.fromHtml(currentItem.getText()));

            String img = currentItem.getImg();
            String base64String = img.substring(img.indexOf(",") + 1);
            byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            holder.smallImageTextCardImage.setImageBitmap(decodedImage);
            holder.smallImageTextCardDate.setText(currentItem.getDate());
        } else if (currentItem.getCard().equals("IMG_TXT_LINK_CARD")) {
            holder.imageTextLinkCard.setVisibility(View.VISIBLE);

            holder.imageTextLinkCardText.setText(Html.fromHtml(currentItem.getText()));

            // Only this card allows a post without an image: an empty image string hides the image
            // view instead of being decoded.
            if (currentItem.getImg().isEmpty()) {
                holder.imageTextLinkCardImage.setVisibility(View.GONE);
            } else {
                String img = currentItem.getImg();
                String base64String = img.substring(img.indexOf(",") + 1);
                byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                holder.imageTextLinkCardImage.setImageBitmap(decodedImage);
            }
            // As in the text link card, the link goes on the button's tag for the shared listener.
            holder.imageTextLinkButton.setTag(currentItem.getLink());
            holder.imageTextLinkCardDate.setText(currentItem.getDate());
            holder.imageTextLinkButton.setOnClickListener(linkClickListener);

        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds every view of all six card sections, looked up once per row; the view IDs follow the
     * card kind names used in onBindViewHolder.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView textCardText, imageCardDate, imageTextCardText, imageTextCardDate, smallImageTextCardText, smallImageTextCardDate, imageTextLinkCardText, imageTextLinkCardDate, textCardDate, textLinkCardText, textLinkCardDate;
        public ImageView imageCardImage, imageTextCardImage, smallImageTextCardImage, imageTextLinkCardImage;
        public LinearLayout textCard, imageCard, imageTextCard, smallImageTextCard, imageTextLinkCard, textLinkCard;
        public Button imageTextLinkButton, textLinkButton;

        public NewsViewHolder(View itemView) {
            super(itemView);

            textCard = itemView.findViewById(R.id.TXT_CARD);
            imageCard = itemView.findViewById(R.id.IMG_CARD);
            imageTextCard = itemView.findViewById(R.id.IMG_TXT_CARD);
            smallImageTextCard = itemView.findViewById(R.id.SMALL_IMG_TXT_CARD);
            imageTextLinkCard = itemView.findViewById(R.id.IMG_TXT_LINK_CARD);
            textLinkCard = itemView.findViewById(R.id.TXT_LINK_CARD);

            imageCardImage = itemView.findViewById(R.id.IMG_CARD_IMG);
            imageTextCardImage = itemView.findViewById(R.id.IMG_TXT_CARD_IMG);
            smallImageTextCardImage = itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_IMG);
            imageTextLinkCardImage = itemView.findViewById(R.id.IMG_TXT_LINK_CARD_IMG);

            textCardText = itemView.findViewById(R.id.TXT_CARD_TXT);
            imageTextCardText = itemView.findViewById(R.id.IMG_TXT_CARD_TXT);
            smallImageTextCardText = itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_TXT);
            imageTextLinkCardText = itemView.findViewById(R.id.IMG_TXT_LINK_CARD_TXT);
            textLinkCardText = itemView.findViewById(R.id.TXT_LINK_CARD_TXT);

            textCardDate = itemView.findViewById(R.id.TXT_CARD_DATE);
            imageCardDate = itemView.findViewById(R.id.IMG_CARD_DATE);
            imageTextCardDate = itemView.findViewById(R.id.IMG_TXT_CARD_DATE);
            smallImageTextCardDate = itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_DATE);
            imageTextLinkCardDate = itemView.findViewById(R.id.IMG_TXT_LINK_CARD_DATE);
            textLinkCardDate = itemView.findViewById(R.id.TXT_LINK_CARD_DATE);

            imageTextLinkButton = itemView.findViewById(R.id.IMG_TXT_LINK_CARD_BTN);
            textLinkButton = itemView.findViewById(R.id.TXT_LINK_CARD_BTN);
        }
    }
}
