/*
 * Fills single_most_traded rows with each entry's name, its price followed by its change in
 * brackets, and its volume. The price and volume text turn red when the change is negative. Each
 * position gets its own view type, so a row holder is reused only for the same position.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.MostTradedTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class MostTradedAdapter extends RecyclerView.Adapter<MostTradedAdapter.MostTradedViewHolder>{
    public Context context;
    public ArrayList<MostTradedTable> items;

    public  MostTradedAdapter(Context context, ArrayList<MostTradedTable> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MostTradedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_most_traded,parent,false);
        return new MostTradedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MostTradedViewHolder holder, int position) {
        final MostTradedTable currentItem=items.get(position);
        holder.nameText.setText(currentItem.getName());
        // An entry with price "512.40" and change "-1.2%" is shown as "512.40 [-1.2%]".
        holder.priceText.setText(currentItem.getPrice()+" ["+currentItem.getChng()+"]");
        // A minus anywhere in the change text marks a fall; there is no else branch, so otherwise
        // the text color is left as it is.
        if (currentItem.getChng().contains("-")){
            holder.priceText.setTextColor(Color.parseColor("#f55c47"));
            holder.volumeText.setTextColor(Color.parseColor("#f55c47"));
        }
        holder.volumeText.setText(currentItem.getVolume());

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MostTradedViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText,priceText,volumeText;

        public MostTradedViewHolder(View itemView) {
            super(itemView);

            nameText=itemView.findViewById(R.id.name);
            priceText=itemView.findViewById(R.id.price);
            volumeText=itemView.findViewById(R.id.volume);
        }
    }
}
