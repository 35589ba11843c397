/*
 * Binds a RecyclerView of font samples, each rendered in its own typeface loaded from the app's
 * assets, with lock icons that depend on position, purchases and earlier reward videos. Unlike the
 * filter and color lists, it keeps no selection. Each tap only forwards the font name and position
 * through FontClickListener to onFontSelected. The flags premiumUnlocked and rewardedPositions are
 * read only during binding, so rows must be rebound after the owner changes them.
 */
package app.editor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry is a file name relative to the fonts_text/ assets folder.
     */
    public final ArrayList<String> fonts;
    public kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onFontSelected;
    public boolean premiumUnlocked;
    /**
     * Positions in the 6 to 15 range whose reward video has been watched. Duplicates and null
     * entries are harmless, since the loop skips nulls and can only hide the icon.
     */
    public ArrayList<Integer> rewardedPositions;

    public FontAdapter(ArrayList<String> fonts) {
        this.fonts = fonts;
        this.rewardedPositions = new ArrayList<>();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public FontViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(EditorUtils.inflateView(parent, R.layout.item_font_view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        Object item = this.fonts.get(position);
        String font = (String) item;
        // The typeface is loaded from assets on every bind rather than cached. A name with no
        // matching asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts_text/" + font);
        ((TextViewCustomFont) holder.itemView.findViewById(R.id.text_font)).setTypeface(typeface);
        // Fonts past 15 are premium; past 5 they need a reward video unless anything was purchased or already watched
        ImageView imageView;
        // With premiumUnlocked set, every row ends with both icons hidden, whatever its position.
        if (this.premiumUnlocked) {
            ImageView premiumIcon = (ImageView) holder.itemView.findViewById(R.id.ic_premium_font);
            EditorUtils.makeInvisible(premiumIcon);
            imageView = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
        } else if (position > 15) {
            ImageView premiumIcon = (ImageView) holder.itemView.findViewById(R.id.ic_premium_font);
            EditorUtils.showView(premiumIcon);
            imageView = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
        } else if (position > 5) {
            Context context = holder.itemView.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("custom_share_preferences", 0);
            if (sharedPreferences.getBoolean("unlock_all", false)
                    || sharedPreferences.getBoolean("remove_ads", false)
                    || sharedPreferences.getBoolean("unlock_fonts", false)
                    || sharedPreferences.getBoolean("unlock_filters", false)
                    || sharedPreferences.getBoolean("unlock_cut_out", false)
                    || sharedPreferences.getBoolean("unlock_stickers", false)
                    || sharedPreferences.getBoolean("unlock_collages", false)) {
                ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
                EditorUtils.makeInvisible(rewardIcon);
            } else {
                ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
                EditorUtils.showView(rewardIcon);
                // The reward icon is shown first, then hidden if this position appears in
                // rewardedPositions. For example, with rewardedPositions [8], row 8 ends with the
                // icon hidden and row 9 shows it.
                for (Integer integer : this.rewardedPositions) {
                    if (integer != null && integer.intValue() == position) {
                        ImageView rewardedIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
                        EditorUtils.makeInvisible(rewardedIcon);
                    }
                }
            }
            imageView = (ImageView) holder.itemView.findViewById(R.id.ic_premium_font);
        } else {
            ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_font);
            EditorUtils.makeInvisible(rewardIcon);
            imageView = (ImageView) holder.itemView.findViewById(R.id.ic_premium_font);
        }
        // Hides whichever icon the branch left untouched, so every path sets both icons on
        // recycled views.
        EditorUtils.makeInvisible(imageView);
        holder.itemView.setOnClickListener(new FontClickListener(this, font, position));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }
}
