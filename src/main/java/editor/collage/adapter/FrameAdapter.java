package editor.collage.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class FrameAdapter extends RecyclerView.Adapter {
    public int selectedIndex;
    public ArrayList<String> frames;
    public Function2<? super String, ? super Integer, Unit> onItemClick;

    public FrameAdapter(ArrayList<String> frameList, Function2<? super String, ? super Integer, Unit> onItemClick) {
        this.frames = frameList;
        // selectedIndex is not set here, so it starts at 0 and the first frame is tinted as
        // selected before any tap.
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage_image_view, viewGroup, false);
        return new FrameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    public boolean isPremium = false;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String frame = this.frames.get(position);

        String framePath = "file:///android_asset/collages/" + frame;
        // override(150, 150) makes Glide decode each thumbnail at 150 by 150 pixels.
        Glide.with(holder.itemView.getContext()).load(framePath).override(150, 150).into((ImageView) holder.itemView.findViewById(R.id.item_collage_image_view));
        // Each branch sets a tint because recycled holders keep the filter from their previous
        // bind.
        if (position == this.selectedIndex) {
            ((ImageView) holder.itemView.findViewById(R.id.item_collage_image_view)).setColorFilter(Color.parseColor("#00e0f5"), PorterDuff.Mode.SRC_ATOP);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.item_collage_image_view)).setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        }
        // Frames after index 6 carry the premium badge unless premium is unlocked
        if(!this.isPremium && position > 6)
            app.util.EditorUtils.showView(holder.itemView.findViewById(R.id.ic_collage_premium));
        else
            app.util.EditorUtils.makeInvisible(holder.itemView.findViewById(R.id.ic_collage_premium));
        // The listener gets the full asset path, not the bare name from the list.
        holder.itemView.setOnClickListener(new FrameClickListener(this,position,framePath));
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameViewHolder(View view) {
            super(view);

        }

    }
}
