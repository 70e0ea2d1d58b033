/*
 * Shows top gainer or loser rows in a RecyclerView: each TopGainerLosersTable item fills a row
 * inflated from single_top_gainers with its name, last price and change. The row count and the
 * bound data come straight from the items list, which the constructor stores by reference, so
 * edits to that list appear once the caller notifies the adapter.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.TopGainerLosersTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class TopGainerAdapter extends RecyclerView.Adapter<TopGainerAdapter.GainerViewHolder> {
    public ArrayList<TopGainerLosersTable> items;
    public Context context;

    public TopGainerAdapter(Context context,ArrayList<TopGainerLosersTable> items) {
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public GainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_top_gainers, parent, false);
        return new GainerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GainerViewHolder holder, int position) {
        TopGainerLosersTable data = items.get(position);
        holder.nameView.setText(data.getName());
        holder.priceView.setText(data.getLtp());
        // A change string containing a minus sign, such as "-1.25", turns both the price and the
        // change red; otherwise the layout's own colours stay.
        if (data.getChng().contains("-")) {
            holder.priceView.setTextColor(Color.parseColor("#f55c47"));
            holder.changeView.setTextColor(Color.parseColor("#f55c47"));
        }
        holder.changeView.setText(data.getChng());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GainerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView priceView;
        public TextView changeView;

        public GainerViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            priceView = view.findViewById(R.id.curval);
            changeView = view.findViewById(R.id.change);
        }


    }
}
