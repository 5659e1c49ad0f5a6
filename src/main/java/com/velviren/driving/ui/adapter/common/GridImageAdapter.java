/*
 * Shows picked media as a RecyclerView grid of thumbnails, followed by one add cell while the list
 * holds fewer than maxCount items and the grid is not disabled. getItemCount decides whether that
 * extra cell exists, getItemViewType marks the position just past the media as the add cell (with
 * a large layout when maxCount is 1), and onCreateViewHolder and onBindViewHolder inflate and fill
 * the matching holder. mediaList drives counts, view types and bound content, so a change made
 * through getData or remove must be followed by a notify call. Delete taps remove the item, update
 * the grid and report the new list to the listener.
 */
package com.velviren.driving.ui.adapter.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.velviren.driving.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * TYPE_ADD_BIG is chosen only when maxCount is 1, so a single-slot picker shows one larger add
     * cell.
     */
    public static final int TYPE_ADD_BIG = 2;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 3;

    public final LayoutInflater inflater;

    /**
     * Shown only on the large add cell, and its label is hidden when this is null or empty.
     */
    public String hintText;
    /**
     * Once mediaList reaches this size the add cell disappears; setMaxCount only assigns, so the
     * grid shows a new value after the next notify or rebind.
     */
    public int maxCount = 9;

    /**
     * Must not be null, because it is unboxed in getItemCount, getItemViewType and
     * onBindViewHolder.
     */
    public Boolean disabled = false;
    public ArrayList<LocalMedia> mediaList = new ArrayList<>();

    public interface ImageActionListener {
        void onMediaRemoved(int size, ArrayList<LocalMedia> medias, int pos);

        void onAddClick();

        void onItemClick(View view, int position);
    }

    public ImageActionListener listener;

    /**
     * addAll copies the caller's items into this adapter's own list, so later edits to the passed
     * list do not reach the grid.
     */
    public GridImageAdapter(Context context, List<LocalMedia> data) {
        inflater = LayoutInflater.from(context);
        mediaList.addAll(data);
    }

    public GridImageAdapter(Context context, List<LocalMedia> data, Boolean disabled) {
        inflater = LayoutInflater.from(context);
        this.disabled = disabled;
        mediaList.addAll(data);
    }

    /**
     * Returns the live list; edits made to it appear only after the caller notifies the adapter.
     */
    public ArrayList<LocalMedia> getData() {
        return mediaList;
    }


    public int getMaxCount() {
        return maxCount;
    }

    public String getHintText() {
        return hintText;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9 and 3 items (not disabled) there are 4 cells, and the add cell sits at
        // index 3; with 9 items, or when disabled, the count is exactly the media count.
        return mediaList.size() < maxCount && !disabled ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position equals the list size only when getItemCount has included the extra cell, so an
        // empty list with maxCount 1 yields a single TYPE_ADD_BIG cell.
        return (isAddPosition(position) && !disabled) ? (maxCount == 1 ? TYPE_ADD_BIG : TYPE_ADD) : TYPE_ITEM;
    }

    public final boolean isAddPosition(int position) {
        return position == mediaList.size();
    }

    /**
     * Skips -1 and out-of-range indexes, and prints and swallows any exception. The range update
     * then rebinds every cell from pos onward so it takes its new position: removing index 2 of 5
     * items notifies the range (2, 4).
     */
    public void removeItemAt(int pos) {
        try {
            if (pos != -1 && mediaList.size() > pos) {
                mediaList.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, so the caller and adapter share it;
     * notifyDataSetChanged rebinds every cell.
     */
    public void setData(ArrayList<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setHintText(String text) {
        this.hintText = text;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the position, so the holder cast matches what
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == TYPE_ADD || getItemViewType(position) == TYPE_ADD_BIG) {
            ViewAddHolder addHolder = (ViewAddHolder) holder;
            addHolder.markView.setImageResource(R.mipmap.ic_camera);
            String addHint = getHintText();
            // Only the large add layout shows the hint; an empty hint hides the label instead of
            // showing blank space.
            if (getItemViewType(position) == TYPE_ADD_BIG) {
                if (!TextUtils.isEmpty(addHint)) {
                    addHolder.nameView.setVisibility(View.VISIBLE);
                } else {
                    addHolder.nameView.setVisibility(View.GONE);
                }
                addHolder.nameView.setText(addHint);
            }
            // The click handler is reattached on each bind and checks listener when tapped, so it
            // does nothing if no listener is set.
            addHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        } else {
            ViewHolder imageHolder = (ViewHolder) holder;
            imageHolder.deleteView.setVisibility(View.VISIBLE);
            // The handler reads the holder's position at tap time, not the bound position, so it
            // still removes the right item after earlier deletions shift this cell.
            imageHolder.deleteView.setOnClickListener(v -> onDeleteClick(imageHolder, v));
            LocalMedia media = mediaList.get(position);

            int mimeType = media.getChooseModel();
            String path = media.getCompressPath();
            media.getRealPath();
            String availablePath = media.getAvailablePath();
            // A content-scheme path is handed to Glide as a Uri only for media that is neither
            // cropped nor compressed; otherwise the path string is loaded as is.
            boolean isContent = PictureMimeType.isContent(availablePath) && !media.isCut() && !media.isCompressed();
            Object url = isContent ? Uri.parse(availablePath) : availablePath;
            long duration = media.getDuration();
            // The duration badge shows for video MIME types and is forced visible for audio just
            // below; its icon switches between the audio and video drawables.
            imageHolder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mimeType == SelectMimeType.ofAudio()) {
                imageHolder.durationView.setVisibility(View.VISIBLE);
                imageHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                imageHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
            }
            imageHolder.durationView.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == SelectMimeType.ofAudio()) {
                imageHolder.imageView.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // A non-empty compressed path takes priority over the available path.
                if (TextUtils.isEmpty(path)) {
                    Glide.with(imageHolder.itemView.getContext()).load(url).centerCrop().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHolder.imageView);
                } else {
                    Glide.with(imageHolder.itemView.getContext()).load(path).centerCrop().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHolder.imageView);
                }
            }
            // Set only when a listener exists at bind time, so a listener set later reaches this
            // cell after it is rebound.
            if (listener != null) {
                imageHolder.itemView.setOnClickListener(v -> onMediaClick(imageHolder, v));
            }
            // 用于禁用的状态判断
            if (disabled) {
                imageHolder.imageView.setEnabled(false);
                imageHolder.deleteView.setVisibility(View.GONE);
            } else {
                imageHolder.imageView.setEnabled(true);
                imageHolder.deleteView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the three view types has its own layout; both add types share ViewAddHolder.
        if (viewType == TYPE_ADD) {
            View itemView = inflater.inflate(R.layout.item_platform_camera, parent, false);
            return new ViewAddHolder(itemView);
        } else if (viewType == TYPE_ADD_BIG) {
            View itemView = inflater.inflate(R.layout.item_platform_camera_big, parent, false);
            return new ViewAddHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.gv_filter_image, parent, false);
            return new ViewHolder(itemView);
        }
    }

    // 删除
    public void remove(int position) {
        // Removes without notifying, so the caller must notify; an index at or beyond the size is
        // ignored, while a negative one reaches ArrayList.remove and throws.
        if (position < mediaList.size())
            mediaList.remove(position);
    }

    /**
     * The listener is called even when nothing was removed, for example with position NO_POSITION
     * (-1) and the list unchanged.
     */
    private void onDeleteClick(ViewHolder imageHolder, View view) {
        int position = imageHolder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
            mediaList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mediaList.size());
        }
        if (listener != null) {
            listener.onMediaRemoved(mediaList.size(), mediaList, position);
        }
    }

    /**
     * The position can be NO_POSITION if the cell is tapped while it is being removed, and it is
     * passed on unchanged.
     */
    private void onMediaClick(ViewHolder imageHolder, View view) {
        int position = imageHolder.getAbsoluteAdapterPosition();
        listener.onItemClick(view, position);
    }

    /**
     * Looks up the thumbnail, delete and duration views once per created holder for reuse on each
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * nameView is used only by the large add layout, which shows the hint.
     */
    public static class ViewAddHolder extends RecyclerView.ViewHolder {
        public View addView;
        public AppCompatImageView markView;
        public AppCompatTextView nameView;

        public ViewAddHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.fl_add);
            markView = itemView.findViewById(R.id.iv_mark);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
