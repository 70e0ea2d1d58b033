/*
 * Shows a screen with the activity_ipo_subscription layout and adds no behaviour of its own.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ipo_subscription extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipo_subscription);
    }
}
