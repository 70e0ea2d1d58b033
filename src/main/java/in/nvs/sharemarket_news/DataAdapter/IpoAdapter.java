/*
 * Binds IpoTable entries into single_ipo rows: a logo loaded by Glide, text fields, an offer-price
 * line and a ten-star rating. Both the rating text and the star images come from the same getRat()
 * string. Two button areas keep their URLs in view tags and open them in a Custom Tab on click, or
 * show a toast for the "NONE" marker. getItemViewType is not overridden, so holders are shared
 * across rows and every bind rewrites each view it uses.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nvs.sharemarket_news.DataTable.IpoTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class IpoAdapter extends RecyclerView.Adapter<IpoAdapter.IpoViewHolder> {

    /**
     * Backing list, held by reference; getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<IpoTable> ipos;
    /**
     * Used for Glide, inflation, toasts, resources and launching the custom tab.
     */
    public Context context;

    public IpoAdapter(Context context, ArrayList<IpoTable> ipos){
        this.context=context;
        this.ipos=ipos;
    }
    @Override
    public IpoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_ipo,parent,false);
        return new IpoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IpoViewHolder holder, int i) {
        IpoTable ipoTable=ipos.get(i);
        // Glide loads the image asynchronously, and a new load into the same ImageView replaces
        // the pending one when a recycled holder is rebound.
        Glide.with(context).load(ipoTable.getImg()).into(holder.ipoImage);
        holder.ipoName.setText(ipoTable.getCname());
        holder.ipoIssueDate.setText(ipoTable.getIdate());
        holder.ipoClosedDate.setText(ipoTable.getCdate());
        // An exact "N/A" min-application value is shown on its own. Otherwise the price and lot
        // are joined, so "100" and "150" give "100[150x1 Lot]".
        if(ipoTable.getMinapp().equals("N/A")) {
            holder.ipoOfferPrice.setText(ipoTable.getMinapp());
        }
        else {
            holder.ipoOfferPrice.setText(ipoTable.getOprice() + "[" + ipoTable.getMinapp() + "x1 Lot" + "]");
        }
        holder.ipoRating.setText("Company Rating [" + ipoTable.getRat() + "/10]");
        holder.ipoDesc.setText(ipoTable.getDetails());
        holder.gmp.setText(ipoTable.getGmp());
        holder.suggestion.setText(ipoTable.getSuggestion());

        // All ten stars are reset to star_primary first because holders are recycled between rows;
        // without this, a row could keep white stars left over from a higher rating bound earlier.
        holder.star1.setImageResource(R.drawable.star_primary);
        holder.star2.setImageResource(R.drawable.star_primary);
        holder.star3.setImageResource(R.drawable.star_primary);
        holder.star4.setImageResource(R.drawable.star_primary);
        holder.star5.setImageResource(R.drawable.star_primary);
        holder.star6.setImageResource(R.drawable.star_primary);
        holder.star7.setImageResource(R.drawable.star_primary);
        holder.star8.setImageResource(R.drawable.star_primary);
        holder.star9.setImageResource(R.drawable.star_primary);
        holder.star10.setImageResource(R.drawable.star_primary);

        // getRat() must hold an integer, or parseInt throws NumberFormatException and the bind
        // fails. Star k turns white when the rating is at least k. For example, "7" whitens stars
        // 1 to 7 and leaves 8 to 10 primary. A rating of 0 or less whitens none, and anything
        // above 10 whitens all ten.
        int ratings = Integer.parseInt(ipoTable.getRat());
        if(ratings>=1){
            holder.star1.setImageResource(R.drawable.star_white);
        }
        if(ratings>=2){
            holder.star2.setImageResource(R.drawable.star_white);
        }
        if(ratings>=3){
            holder.star3.setImageResource(R.drawable.star_white);
        }
        if(ratings>=4){
            holder.star4.setImageResource(R.drawable.star_white);
        }
        if(ratings>=5){
            holder.star5.setImageResource(R.drawable.star_white);
        }
        if(ratings>=6){
            holder.star6.setImageResource(R.drawable.star_white);
        }
        if(ratings>=7){
            holder.star7.setImageResource(R.drawable.star_white);
        }
        if(ratings>=8){
            holder.star8.setImageResource(R.drawable.star_white);
        }
        if(ratings>=9){
            holder.star9.setImageResource(R.drawable.star_white);
        }
        if(ratings>=10){
            holder.star10.setImageResource(R.drawable.star_white);
        }

        // Set on every bind to the fixed rupee icon.
        holder.ipoOfferImage.setImageResource(R.drawable.icon_rupee);

        // The tag is refreshed on each bind and read at click time, so a recycled holder's button
        // opens the current row's URL. A tag of "NONE" shows a toast instead.
        holder.ipoWebButton.setTag(ipoTable.getUrl());
        holder.ipoWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="";
                if(v.getTag().toString().equals("NONE")){
                    Toast.makeText(context,"No Link Provided", Toast.LENGTH_LONG).show();
                }
                else {
                    try {
                        url = v.getTag().toString();
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                .addDefaultShareMenuItem()
                                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                .setShowTitle(true)
                                .build();
                        // FLAG_ACTIVITY_NEW_TASK allows the launch from a non-Activity context.
                        // Failures while building or opening the tab are caught, printed and shown
                        // as a "Can't open" toast.
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                        CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context,"Can't open", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The allotment area follows the same tag-then-Custom-Tab flow, using the allotment link
        // instead of the main URL.
        holder.ipoAllotment.setTag(ipoTable.getAllotment());
        holder.ipoAllotment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="";
                if(v.getTag().toString().equals("NONE")){
                    Toast.makeText(context,"No Link Provided", Toast.LENGTH_LONG).show();
                }
                else {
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
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context,"Can't open", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry, read from the live list.
        return ipos.size();
    }

    /**
     * Looks up every view of single_ipo once, including the ten star ImageViews that the rating
     * checks recolor on each bind.
     */
    public class IpoViewHolder extends RecyclerView.ViewHolder{

        public TextView ipoName, ipoIssueDate, ipoClosedDate, ipoOfferPrice, ipoDesc,ipoRating,gmp,suggestion;
        public ImageView ipoImage, ipoOfferImage,star1,star2,star3,star4,star5,star6,star7,star8,star9,star10;
        public LinearLayout ipoWebButton, ipoAllotment;

        public IpoViewHolder(View itemView) {
            super(itemView);
            ipoImage=itemView.findViewById(R.id.ipo_img);
            ipoName=itemView.findViewById(R.id.ipo_name);
            ipoIssueDate=itemView.findViewById(R.id.ipo_issue_date);
            ipoClosedDate=itemView.findViewById(R.id.ipo_closed_date);
            ipoOfferPrice=itemView.findViewById(R.id.ipo_offer_price);
            ipoDesc=itemView.findViewById(R.id.ipo_desc);
            ipoWebButton=itemView.findViewById(R.id.ipo_web_btn);
            LinearLayout ipoSubscription=itemView.findViewById(R.id.ipo_subscription);
            ipoAllotment=itemView.findViewById(R.id.ipo_allotment);
            ipoRating=itemView.findViewById(R.id.ipo_ratting);
            ipoOfferImage=itemView.findViewById(R.id.ipo_offer_img);
            gmp=itemView.findViewById(R.id.gmp);
            suggestion=itemView.findViewById(R.id.sugg);
            star1=itemView.findViewById(R.id.ipo_star_1);
            star2=itemView.findViewById(R.id.ipo_star_2);
            star3=itemView.findViewById(R.id.ipo_star_3);
            star4=itemView.findViewById(R.id.ipo_star_4);
            star5=itemView.findViewById(R.id.ipo_star_5);
            star6=itemView.findViewById(R.id.ipo_star_6);
            star7=itemView.findViewById(R.id.ipo_star_7);
            star8=itemView.findViewById(R.id.ipo_star_8);
            star9=itemView.findViewById(R.id.ipo_star_9);
            star10=itemView.findViewById(R.id.ipo_star_10);

        }
    }
}
