/*
 * Shows upcoming company results as expandable RecyclerView rows: each UpcomingResultTable fills a
 * row from single_upcoming_result with its name, date, price with change, and high and low values.
 * Binding always starts a row collapsed, and a click on the main layout opens or closes the
 * expandlyt panel. The open or closed state lives only in the expand arrow's tag ("HIDE" or
 * "SHOW"), so it belongs to the view holder and is not stored in the data. changeFilteredList
 * swaps the whole list, after which every visible row is rebound and so collapsed.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.UpcomingResultTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class UpcomingResultAdapter extends RecyclerView.Adapter<UpcomingResultAdapter.UpcomingResultViewHolder> {
    public ArrayList<UpcomingResultTable> items;
    public Context context;

    /**
     * Both arguments are stored as given, and the context is used to inflate every row.
     */
    public UpcomingResultAdapter(Context context, ArrayList<UpcomingResultTable> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public UpcomingResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_upcoming_result, parent, false);
        return new UpcomingResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UpcomingResultViewHolder holder, int position) {
        UpcomingResultTable data = items.get(position);
        holder.nameView.setText(data.getCname());
        holder.dateView.setText(data.getDate());
        // Shows the last price followed by the change in brackets, so ltp "250" and chng "1.5"
        // give "250(1.5)".
        holder.priceView.setText(data.getLtp() + "(" + data.getChng() + ")");
        holder.highView.setText(data.getHigh());
        holder.lowView.setText(data.getLow());
        // Failures while setting the details icon or its white tint are ignored, so the text
        // fields bound above still show.
        try {
            holder.detailsImage.setImageResource(R.drawable.ic_baseline_details_24);
            holder.detailsImage.setColorFilter(Color.WHITE);
        } catch (Exception e) {
        }
        // The panel is collapsed on every bind.
        holder.expandLayout.setVisibility(View.GONE);
        // A holder never bound (null tag) or recycled while open ("SHOW") gets the collapsed
        // arrow and tag too, so its first click expands.
        if (!"HIDE".equals(holder.expandImage.getTag())) {
            try {
                holder.expandImage.setImageResource(R.drawable.ic_baseline_expand_more_24);
            } catch (Exception e) {
            }
            holder.expandLayout.setVisibility(View.GONE);
            holder.expandImage.setTag("HIDE");
        }

        // Each bind sets a fresh listener that replaces the old one; it works on the captured
        // holder rather than on the position, so it toggles whatever row that holder currently
        // shows.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every bind leaves the tag at "HIDE", so it is non-null here. Each click
                // toggles between "HIDE" and "SHOW" along with the arrow icon and the panel
                // visibility.
                if (holder.expandImage.getTag().equals("HIDE")) {
                    try {
                        holder.expandImage.setImageResource(R.drawable.ic_baseline_expand_less_24);
                    } catch (Exception e) {
                    }
                    holder.expandLayout.setVisibility(View.VISIBLE);
                    holder.expandImage.setTag("SHOW");
                } else {
                    try {
                        holder.expandImage.setImageResource(R.drawable.ic_baseline_expand_more_24);
                    } catch (Exception e) {
                    }
                    holder.expandLayout.setVisibility(View.GONE);
                    holder.expandImage.setTag("HIDE");
                }
            }
        });
    }

    /**
     * The new list is kept by reference, not copied, and replaces the old one for both
     * getItemCount and binding; notifyDataSetChanged then makes every row rebind.
     */
    public void changeFilteredList(ArrayList<UpcomingResultTable> newlist) {
        items = newlist;
        notifyDataSetChanged();
    }

    public class UpcomingResultViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView dateView;
        public TextView priceView;
        public TextView highView;
        public TextView lowView;
        public ImageView detailsImage;
        public LinearLayout expandLayout;
        public LinearLayout mainLayout;
        /**
         * Its tag carries the row's expanded state, which the click listener reads and flips.
         */
        public ImageView expandImage;

        public UpcomingResultViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            dateView = view.findViewById(R.id.rdate);
            priceView = view.findViewById(R.id.price);
            highView = view.findViewById(R.id.whigh);
            lowView = view.findViewById(R.id.wlow);
            detailsImage = view.findViewById(R.id.dimg);
            expandImage = view.findViewById(R.id.expand);
            expandLayout = view.findViewById(R.id.expandlyt);
            mainLayout = view.findViewById(R.id.mainlyt);
        }

    }
}
