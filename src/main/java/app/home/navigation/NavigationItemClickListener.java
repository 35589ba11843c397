/*
 * Maps a drawer row's position to what it launches. Position 0 opens this app's store page through
 * the market scheme, positions 1 and 2 open fixed web documents with a VIEW intent, and position 3
 * starts PolicyWebViewActivity. Any other position only writes the log line. This means the order
 * of the drawer's items decides what each row does.
 */
package app.home.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.Home.PolicyWebViewActivity;

public final class NavigationItemClickListener implements ItemClickListener {
    public final MainActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        // Logs every position, including -1 when the tapped row has no adapter position.
        Log.e("POSITION", String.valueOf(position));
        if (position != 0) {
            if (position == 1) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_1")));
                return;
            }
            if (position == 2) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_2")));
                return;
            }
            if (position == 3) {
                Bundle bundle = new Bundle();
                // Passes the enum constant's name, "About", as a string extra under screen_type.
                bundle.putString("screen_type", PolicyScreen.About.name());
                Intent intent = new Intent(this.activity, PolicyWebViewActivity.class);
                intent.putExtras(bundle);
                // Unlike positions 1 and 2, this branch has no early return, but nothing follows
                // it, so the effect is the same.
                this.activity.startActivity(intent);
            }
        } else {
            // Uses the market scheme with this app's package id. If no app handles it, a long
            // toast is shown.
            Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
            }
        }
    }

    public NavigationItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
