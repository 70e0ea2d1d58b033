/*
 * Lists entries in single_qresult rows, each with a heading, a date and a button that opens the
 * entry's link in a Custom Tab. The adapter keeps whichever list it was last given.
 * changeFilteredList swaps in a new list, such as a filtered subset, and redraws every row. A link
 * equal to "NONE" gives a "No Link Provided" toast instead, and a failed launch gives a "Can't
 * open" toast.
 */
package in.nvs.sharemarket_news.DataAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataTable.QResultTable;
import in.nvs.sharemarket_news.R;

import java.util.ArrayList;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class QResultAdapter extends RecyclerView.Adapter<QResultAdapter.QResultViewHolder> {
    public Context context;
    public ArrayList<QResultTable> items;


    public QResultAdapter(Context context, ArrayList<QResultTable> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference rather than editing the old list, so the old list is left
     * unchanged. notifyDataSetChanged then makes the RecyclerView rebind all rows, since no finer
     * change information is given.
     */
    public void changeFilteredList(ArrayList<QResultTable> items){
        this.items=items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reads whichever list is current, so after changeFilteredList the count follows the new
        // list.
        return items.size();
    }

    @Override
    public QResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_qresult, parent, false);
        return new QResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QResultViewHolder holder, int position) {
        final QResultTable currentItem = items.get(position);
        holder.headingView.setText(currentItem.getHeading());
        holder.dateView.setText(currentItem.getDate());
        // The link is stored on the tag on every bind, so a recycled button opens the link of the
        // entry now shown rather than an earlier one.
        holder.linkButton.setTag(currentItem.getLink());
        holder.linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag().toString().equals("NONE")) {
                    Toast.makeText(context, "No Link Provided", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String url = v.getTag().toString();
                        // Sets up the tab with a share item, a primary-color toolbar and the page
                        // title shown, the same as in the other adapters.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                                .addDefaultShareMenuItem()
                                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                                .setShowTitle(true);
                        CustomTabsIntent customTabsIntent = builder.build();
                        // NEW_TASK lets the context launch the tab even when it is not an
                        // Activity.
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
                        CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebViewFallback());
                    } catch (Exception e) {
                        // Any exception from parsing or launching is logged and turned into a
                        // "Can't open" toast, so a bad link does not crash the list.
                        e.printStackTrace();
                        Toast.makeText(context, "Can't open", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });
    }

    public class QResultViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView, dateView;
        public Button linkButton;

        public QResultViewHolder(View itemView) {
            super(itemView);

            headingView = itemView.findViewById(R.id.txt);
            dateView = itemView.findViewById(R.id.date);
            linkButton = itemView.findViewById(R.id.btn);
        }
    }
}
