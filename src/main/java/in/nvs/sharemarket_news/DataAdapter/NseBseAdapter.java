/*
 * Binds market index entries to single_nse_bse_index rows showing the name, the current value, and
 * the change with its percentage in parentheses. The value and change are turned red when the
 * percentage is negative. Each position has its own view type, so row holders are not shared
 * between entries.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.NseBseTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class NseBseAdapter extends RecyclerView.Adapter<NseBseAdapter.NseBseViewHolder>{
    public Context context;
    public ArrayList<NseBseTable> items;

    public  NseBseAdapter(Context context, ArrayList<NseBseTable> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NseBseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_nse_bse_index,parent,false);
        return new NseBseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NseBseViewHolder holder, int position) {
        final NseBseTable currentItem=items.get(position);
        holder.nameView.setText(currentItem.getName());
        holder.currentValueView.setText(currentItem.getPrice());
        // Only the percentage text decides the color: "-0.85%" turns both views red, and text
        // without a minus leaves the color as it is.
        if (currentItem.getChangePer().contains("-")){
            holder.currentValueView.setTextColor(Color.parseColor("#f55c47"));
            holder.changeView.setTextColor(Color.parseColor("#f55c47"));
        }
        // A change of "-152.3" with a percentage of "-0.85%" reads "-152.3(-0.85%)".
        holder.changeView.setText(currentItem.getChange()+"("+currentItem.getChangePer() +")");

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class NseBseViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView,currentValueView,changeView;

        public NseBseViewHolder(View itemView) {
            super(itemView);

            nameView=itemView.findViewById(R.id.name);
            currentValueView=itemView.findViewById(R.id.curval);
            changeView=itemView.findViewById(R.id.change);
        }
    }
}
