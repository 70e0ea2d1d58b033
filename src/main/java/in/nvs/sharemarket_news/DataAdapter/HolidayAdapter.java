/*
 * Binds a list of HolidayTable entries into a RecyclerView, one single_holidays row each, showing
 * the trimmed name and date.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.HolidayTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {

    public ArrayList<HolidayTable> holidays;
    public Context context;

    public HolidayAdapter(Context context,ArrayList<HolidayTable> holidays){
        this.context=context;
        this.holidays=holidays;
    }

    @Override
    public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_holidays,parent,false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, int i) {
        HolidayTable holidayTable=holidays.get(i);
        // Both name and date are trimmed of leading and trailing whitespace before display.
        // setSelected(true) is what lets a marquee-ellipsized TextView scroll, if the layout uses
        // that.
        holder.name.setText(holidayTable.getName().trim());
        holder.name.setSelected(true);
        holder.currentValue.setText(holidayTable.getDate().trim());
    }

    @Override
    public int getItemCount() {
        return holidays.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    public class HolidayViewHolder extends RecyclerView.ViewHolder{

        /**
         * name shows the holiday name and currentValue shows its date.
         */
        public TextView name,currentValue;
        public HolidayViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            currentValue=itemView.findViewById(R.id.curval);
        }
    }
}
