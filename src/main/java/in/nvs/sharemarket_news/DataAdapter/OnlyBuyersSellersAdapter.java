/*
 * Fills single_buyer_seller rows with a stock's name, its quantity, and its last price followed by
 * its percentage change, coloring price and quantity red when the change is negative.
 * onCreateViewHolder inflates the row, the holder caches three text views, and onBindViewHolder
 * copies in the fields of the entry at that position.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.OnlyBuyersSellersTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class OnlyBuyersSellersAdapter extends RecyclerView.Adapter<OnlyBuyersSellersAdapter.OnlyBuyersSellersViewHolder> {
    public Context context;
    public ArrayList<OnlyBuyersSellersTable> items;

    public OnlyBuyersSellersAdapter(Context context, ArrayList<OnlyBuyersSellersTable> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OnlyBuyersSellersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_buyer_seller, parent, false);
        return new OnlyBuyersSellersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlyBuyersSellersViewHolder holder, int position) {
        final OnlyBuyersSellersTable currentItem = items.get(position);
        holder.nameView.setText(currentItem.getCname());
        holder.quantityView.setText(currentItem.getQty());
        // The quantity's color follows the sign of the price change, not the quantity itself;
        // there is no else branch, so rows without a minus keep the color they already have.
        if (currentItem.getChngper().contains("-")) {
            holder.priceView.setTextColor(Color.parseColor("#f55c47"));
            holder.quantityView.setTextColor(Color.parseColor("#f55c47"));
        }
        // A last price of "245.10" with a change of "3.4%" becomes "245.10(3.4%)".
        holder.priceView.setText(currentItem.getLtp() + "(" + currentItem.getChngper() + ")");

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class OnlyBuyersSellersViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, quantityView, priceView;

        public OnlyBuyersSellersViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            quantityView = itemView.findViewById(R.id.qty);
            priceView = itemView.findViewById(R.id.price);
        }
    }
}
