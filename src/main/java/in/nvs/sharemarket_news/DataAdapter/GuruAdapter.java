/*
 * Shows a list of GuruTable rows in a RecyclerView, each inflated from one single_card layout that
 * holds six card sections. onBindViewHolder reads the row's card string, reveals the matching
 * section and fills its text, date, Base64-decoded image or link button. GuruViewHolder looks up
 * the views of every section once, when the holder is built, so binding only sets values. Link
 * buttons carry their URL in the view tag and open it in a Custom Tab when clicked.
 * getItemViewType gives each position its own view type, which keeps a holder from moving between
 * positions.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

public class GuruAdapter extends RecyclerView.Adapter<GuruAdapter.GuruViewHolder> {

    /**
     * Backing list, held by reference and not copied; getItemCount and onBindViewHolder read it
     * directly, so the caller's list and this one are the same object.
     */
    public ArrayList<GuruTable> guruTables;
    /**
     * Used for inflation, toasts, resource lookups and launching the custom tab, so it has to stay
     * usable for as long as the adapter is attached.
     */
    public Context context;

    public GuruAdapter(Context context,ArrayList<GuruTable> guruTables){
        this.context=context;
        this.guruTables=guruTables;
    }
    @Override
    public GuruViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params declared in single_card are applied.
        View view= LayoutInflater.from(context).inflate(R.layout.single_card,parent,false);
        return new GuruViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuruViewHolder holder, int i) {
        GuruTable guruTable=guruTables.get(i);
        if (guruTable.getCard().equals("TXT_CARD")){

            holder.txtCard.setVisibility(View.VISIBLE);
            holder.txtCardText.setText(guruTable.getText());
            holder.txtCardDate.setText(guruTable.getDate());

        }
        else if (guruTable.getCard().equals("TXT_LINK_CARD")){

            holder.txtLinkCard.setVisibility(View.VISIBLE);
            holder.txtLinkCardText.setText(guruTable.getText());
            holder.txtLinkCardDate.setText(guruTable.getDate());
            // The listener reads the URL from the button's tag at click time instead of capturing
            // guruTable. It therefore always uses the link from the latest bind, which is why
            // setting the tag after the listener still works.
            holder.txtLinkCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "";
                    // A tag of "NONE" marks a row with no link and only shows a toast; any other
                    // text is parsed as a URI.
                    if (v.getTag().toString().equals("NONE")) {
                        Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            url = v.getTag().toString();
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                    .addDefaultShareMenuItem()
                                    .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                    .setShowTitle(true)
                                    .build();
                            // The adapter's context need not be an Activity, and starting an
                            // activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                            // WebViewFallback is supplied for when no Custom Tabs browser is
                            // available. Any exception while building or launching is caught,
                            // printed and reported with a "Can't open" toast.
                            CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Can't open", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            holder.txtLinkCardButton.setTag(guruTable.getLink());

        }
        else if (guruTable.getCard().equals("IMG_CARD")){

            holder.imgCard.setVisibility(View.VISIBLE);
            // Everything up to and including the first comma is dropped before decoding, so
            // "prefix,payload" decodes "payload". With no comma, indexOf returns -1, the +1 gives
            // 0 and the whole string is decoded.
            String img=guruTable.getImg();
            byte[] imageAsBytes = Base64.decode(img.substring(img.indexOf(",")+1), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // the ImageView empty; malformed Base64 instead makes Base64.decode throw.
            Bitmap image= BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            holder.imgCardImg.setImageBitmap(image);
            holder.imgCardDate.setText(guruTable.getDate());

        }
        else if (guruTable.getCard().equals("IMG_TXT_CARD")){

            holder.imgTxtCard.setVisibility(View.VISIBLE);
            holder.imgTxtCardText.setText(guruTable.getText());
            String img=guruTable.getImg();
            // Same comma-stripping decode as the IMG_CARD branch.
            byte[] imageAsBytes = Base64.decode(img.substring(img.indexOf(",")+1), Base64.DEFAULT);
            Bitmap image= BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            holder.imgCardImg.setImageBitmap(image);
            holder.imgTxtCardImg.setImageBitmap(image);
            holder.imgTxtCardDate.setText(guruTable.getDate());

        }
        else if (guruTable.getCard().equals("SMALL_IMG_TXT_CARD")){

            holder.smallImgTxtCard.setVisibility(View.VISIBLE);
            holder.smallImgTxtCardText.setText(guruTable.getText());
            String img=guruTable.getImg();
            // Same comma-stripping decode as the IMG_CARD branch, shown in the small image of this
            // section.
            byte[] imageAsBytes = Base64.decode(img.substring(img.indexOf(",")+1), Base64.DEFAULT);
            Bitmap image= BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            holder.smallImgTxtCardImg.setImageBitmap(image);
            holder.smallImgTxtCardDate.setText(guruTable.getDate());

        }
        else if (guruTable.getCard().equals("IMG_TXT_LINK_CARD")){

            holder.imgTxtLinkCard.setVisibility(View.VISIBLE);
            holder.imgTxtLinkCardText.setText(guruTable.getText());
            String img=guruTable.getImg();
            byte[] imageAsBytes = Base64.decode(img.substring(img.indexOf(",")+1), Base64.DEFAULT);
            Bitmap image= BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            holder.imgTxtLinkCardImg.setImageBitmap(image);
            holder.imgTxtLinkCardButton.setTag(guruTable.getLink());
            holder.imgTxtLinkCardDate.setText(guruTable.getDate());
            // Same tag-driven click handling as the TXT_LINK_CARD button, reading the URL set on
            // this button's tag.
            holder.imgTxtLinkCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "";
                    if (v.getTag().toString().equals("NONE")) {
                        Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            url = v.getTag().toString();
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                    .addDefaultShareMenuItem()
                                    .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                    .setShowTitle(true)
                                    .build();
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
            holder.imgTxtLinkCardButton.setTag(guruTable.getLink());
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the list, with no extra header or footer rows.
        return guruTables.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView then only
        // recycles a holder back into the same position, and onCreateViewHolder runs once for each
        // position shown. As a result, sections made visible for one card type cannot carry over
        // to a row of another type.
        return position;
    }

    /**
     * Holds direct references to the views of all six card sections, so a bind can fill whichever
     * section its row needs without further lookups.
     */
    public class GuruViewHolder extends RecyclerView.ViewHolder{

        public TextView txtCardText,imgTxtCardText,smallImgTxtCardText,imgTxtLinkCardText,txtLinkCardText,txtCardDate,imgCardDate,imgTxtCardDate,smallImgTxtCardDate,imgTxtLinkCardDate,txtLinkCardDate;
        public ImageView imgCardImg,imgTxtCardImg,smallImgTxtCardImg,imgTxtLinkCardImg;
        public LinearLayout txtCard,imgCard,imgTxtCard,smallImgTxtCard,imgTxtLinkCard,txtLinkCard;
        public Button txtLinkCardButton,imgTxtLinkCardButton;

        /**
         * Every id is looked up in the one inflated card, whichever card type the row will
         * actually use.
         */
        public GuruViewHolder(View itemView) {
            super(itemView);
            txtCard=itemView.findViewById(R.id.TXT_CARD);
            imgCard=itemView.findViewById(R.id.IMG_CARD);
            imgTxtCard=itemView.findViewById(R.id.IMG_TXT_CARD);
            smallImgTxtCard=itemView.findViewById(R.id.SMALL_IMG_TXT_CARD);
            imgTxtLinkCard=itemView.findViewById(R.id.IMG_TXT_LINK_CARD);
            txtLinkCard=itemView.findViewById(R.id.TXT_LINK_CARD);
            imgTxtLinkCard=itemView.findViewById(R.id.IMG_TXT_LINK_CARD);
            imgCardImg=itemView.findViewById(R.id.IMG_CARD_IMG);
            imgTxtCardImg=itemView.findViewById(R.id.IMG_TXT_CARD_IMG);
            smallImgTxtCardImg=itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_IMG);
            imgTxtLinkCardImg=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_IMG);
            txtCardText=itemView.findViewById(R.id.TXT_CARD_TXT);
            imgTxtCardText=itemView.findViewById(R.id.IMG_TXT_CARD_TXT);
            smallImgTxtCardText=itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_TXT);
            imgTxtLinkCardText=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_TXT);
            txtLinkCardText=itemView.findViewById(R.id.TXT_LINK_CARD_TXT);
            imgTxtLinkCardText=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_TXT);
            txtCardDate=itemView.findViewById(R.id.TXT_CARD_DATE);
            imgCardDate=itemView.findViewById(R.id.IMG_CARD_DATE);
            imgTxtCardDate=itemView.findViewById(R.id.IMG_TXT_CARD_DATE);
            smallImgTxtCardDate=itemView.findViewById(R.id.SMALL_IMG_TXT_CARD_DATE);
            imgTxtLinkCardDate=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_DATE);
            txtLinkCardDate=itemView.findViewById(R.id.TXT_LINK_CARD_DATE);
            imgTxtLinkCardDate=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_DATE);
            imgTxtLinkCardButton=itemView.findViewById(R.id.IMG_TXT_LINK_CARD_BTN);
            txtLinkCardButton=itemView.findViewById(R.id.TXT_LINK_CARD_BTN);

        }
    }
}
