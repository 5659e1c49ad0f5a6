/*
 * Shows chosen people as a RecyclerView grid of avatars with nicknames, always followed by one add
 * cell. getItemCount adds that cell after the people, getItemViewType marks it as the add type (a
 * large layout when the list is empty), and onCreateViewHolder and onBindViewHolder build and fill
 * the matching holder. personList is the only data for the grid and is copied from the constructor
 * argument. Delete taps remove the person, refresh the following cells and send the new size and
 * list to the listener.
 */
package com.velviren.driving.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.cactus.core.bean.UserInfoData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

import java.util.ArrayList;
import java.util.List;

public class GridPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "PersonSelector";

    public static final int TYPE_ADD_BIG = 2;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 3;
    /**
     * Held so Glide can load avatars in onBindViewHolder.
     */
    public final Context context;
    public final LayoutInflater inflater;

    public int mode = 0;
    /**
     * Filled by the constructors with a copy of the given items; getData returns this live list.
     */
    public final ArrayList<UserInfoData> personList = new ArrayList<>();

    /**
     * onPersonRemoved receives the new size and the live list, but not the removed position.
     */
    public interface PersonActionListener {
        void onPersonRemoved(int size, ArrayList<UserInfoData> people);

        void onAddClick();

        void onItemClick(View view, int position);
    }

    public PersonActionListener listener;

    public GridPersonAdapter(Context context, List<UserInfoData> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        personList.addAll(data);
    }

    public GridPersonAdapter(Context context, int mode, List<UserInfoData> data) {
        this.context = context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        personList.addAll(data);
    }

    public ArrayList<UserInfoData> getData() {
        return personList;
    }

    @Override
    public int getItemCount() {
        // There is no upper limit, so the add cell is always present: no people give 1 cell, 3
        // people give 4.
        return personList.size() + 1 ;
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty the only cell is the large add cell; once people exist, the add
        // cell uses the normal layout.
        return isAddPosition(position)?(personList.size() == 0 ? TYPE_ADD_BIG : TYPE_ADD):TYPE_ITEM;
    }

    public final boolean isAddPosition(int position) {
        return position == personList.size();
    }

    /**
     * Ignores -1 and out-of-range indexes and swallows exceptions. With 4 people, removing index 1
     * leaves 3 and notifies the range (1, 3), which rebinds the two remaining people after it and
     * the add cell.
     */
    public void removeItemAt(int pos) {
        try {
            if (pos != -1 && personList.size() > pos) {
                personList.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, personList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(PersonActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD || getItemViewType(position) == TYPE_ADD_BIG) {
            ViewAddHolder addHolder = (ViewAddHolder) holder;
            addHolder.markView.setImageResource(R.mipmap.ic_add_person);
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
            // The handler reads the holder's position at tap time, so it stays correct after
            // earlier cells are removed.
            imageHolder.deleteView.setOnClickListener(v -> onDeleteClick(imageHolder, v));
            String avatar = personList.get(position).getAvatar();

            // The avatar value is passed straight to Glide with the adapter's context.
            Glide.with(context).load(avatar).into(imageHolder.avatarView);

            if (listener != null) {
                imageHolder.itemView.setOnClickListener(v -> onPersonClick(imageHolder, v));
            }

            imageHolder.nicknameView.setText(personList.get(position).getNickName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout, and both add types share ViewAddHolder.
        if (viewType == TYPE_ADD) {
            View itemView = inflater.inflate(R.layout.item_platform_add, parent, false);
            return new ViewAddHolder(itemView);
        } else if (viewType == TYPE_ADD_BIG) {
            View itemView = inflater.inflate(R.layout.item_platform_add_big, parent, false);
            return new ViewAddHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_platform_person, parent, false);
            return new ViewHolder(itemView);
        }
    }

    // 删除
    public void remove(int position) {
        // Removes without notifying the grid, so the caller must notify; a negative index reaches
        // ArrayList.remove and throws.
        if (position < personList.size())
            personList.remove(position);
    }

    /**
     * With 4 people, deleting index 1 leaves 3, and getItemCount() - position = 4 - 1 = 3 rebinds
     * positions 1 to 3. The listener is called even when nothing was removed.
     */
    private void onDeleteClick(ViewHolder imageHolder, View view) {
        int position = imageHolder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION && personList.size() > position) {
            personList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
        if (listener != null) {
            listener.onPersonRemoved(personList.size(), personList);
        }
    }

    /**
     * The position may be NO_POSITION during a removal and is passed on as is.
     */
    private void onPersonClick(ViewHolder imageHolder, View view) {
        int position = imageHolder.getAbsoluteAdapterPosition();
        listener.onItemClick(view, position);
    }

    /**
     * Holds the avatar, delete button and nickname views, found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatarView;
        public ImageView deleteView;
        public TextView nicknameView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
        }
    }

    public static class ViewAddHolder extends RecyclerView.ViewHolder {
        public View addView;
        public AppCompatImageView markView;

        public ViewAddHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.fl_add);
            markView = itemView.findViewById(R.id.iv_mark);
        }
    }
}
