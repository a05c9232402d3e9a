/*
 * Shows share members in a RecyclerView, sorted by name once when the adapter is built, with a
 * check box per row in mode 1 and none in mode 2. Tapping a check box adds the member to or
 * removes it from the adapter's own selection list, then reports the new count to a weakly held
 * LocationShareView. A missing avatar is loaded through Glide with a circle crop, and the result
 * is cached on the member so later binds reuse it. Offline members are drawn at about half
 * opacity. setCallback must be called before any check box is tapped in mode 1, because
 * listenerRef is read without a null check.
 */
package com.baidu.navisdk.module.locationshare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.module.locationshare.model.ShareMember;
import com.baidu.navisdk.module.locationshare.utils.PinyinUtils;
import com.baidu.navisdk.module.locationshare.view.LocationShareView;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bralevex.library.log.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GroupMemberSelectAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    /**
     * The same list object the caller passed in, sorted in place by the constructor, so the caller
     * sees the new order and getGroups hands back this list.
     */
    private ArrayList<ShareMember> groups;
    /**
     * Members whose box is checked. contains and remove go through ShareMember.equals, so
     * duplicate-equal members share one checked state.
     */
    private ArrayList<ShareMember> selected;

    /**
     * Held weakly so the adapter does not keep the view alive; get() returns null once the view is
     * collected.
     */
    private WeakReference<LocationShareView> listenerRef;

    /**
     * 1 shows check boxes and 2 clears them. Any other value, including the default 0, leaves the
     * box image and listener from the holder's previous bind.
     */
    private int mode;

    public GroupMemberSelectAdapter(ArrayList<ShareMember> list) {
        groups = list;
        Collections.sort(groups, new NameComparator());
        selected = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * viewType is ignored; every row uses the same group list item layout.
     */
    public GroupViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nsdk_layout_location_share_group_list_item, parent, false);
        return new GroupViewHolder(view);
    }

    public void bindItem(final GroupViewHolder holder, final int position) {
        holder.nameView.setText(groups.get(position).getName());
        final ShareMember group = groups.get(position);
        // mode 1: items can be checked, mode 2: no check box
        if (mode == 1) {
            if (selected.contains(group)) {
                holder.checkBox.setImageResource(R.drawable.nsdk_drawable_location_share_setting_check);
            } else {
                holder.checkBox.setImageResource(R.drawable.nsdk_drawable_location_share_setting_uncheck);
            }
            // A new listener replaces the old one on each bind, so a recycled holder acts only on
            // the member bound to it now.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareMember group = groups.get(position);
                    if (selected.contains(group)) {
                        holder.checkBox.setImageResource(R.drawable.nsdk_drawable_location_share_setting_uncheck);
                        selected.remove(group);
                        // Both branches update the icon and the list first, then report the size,
                        // so the view always receives the count after the change.
                        if (listenerRef.get() != null) {
                            listenerRef.get().updateSelectCount(selected.size());
                        }
                    } else {
                        holder.checkBox.setImageResource(R.drawable.nsdk_drawable_location_share_setting_check);
                        selected.add(group);
                        if (listenerRef.get() != null) {
                            listenerRef.get().updateSelectCount(selected.size());
                        }
                    }
                }
            });
        } else if (mode == 2) {
            holder.checkBox.setImageDrawable(null);
        }
        // The first bind of a member starts a network load, and later binds take the cached
        // drawable from the else branch.
        if (group.getHeadDrawable() == null) {
            Context context = AppRuntime.getInstance().getContext();
            Glide.with(context).load(group.getAvatarUrl()).asBitmap()
                    .placeholder(R.drawable.nsdk_drawable_location_share_default_head_icon)
                    .transform(new CircleCropTransform(context, 50))
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Caching the bitmap on the member avoids reloading on rebind.
                            // Returning false lets Glide still put the image into headView itself.
                            BitmapDrawable iconDrawable = new BitmapDrawable(resource);
                            group.setHeadDrawable(iconDrawable);
                            return false;
                        }
                    }).into(holder.headView);
            // 128 out of 255 gives about half opacity to the ImageView while the load runs.
            if (group.isOffline()) {
                holder.headView.setAlpha(128);
            } else {
                holder.headView.setAlpha(255);
            }
        } else {
            if (group.isOffline()) {
                // The alpha is set on the cached drawable itself, so every view that shows this
                // drawable changes with it.
                group.getHeadDrawable().setAlpha(128);
            } else {
                group.getHeadDrawable().setAlpha(255);
            }
            holder.headView.setImageDrawable(group.getHeadDrawable());
        }
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkBox;
        private ImageView headView;
        private TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.location_share_setting_list_item_check);
            headView = itemView.findViewById(R.id.location_share_setting_list_item_head);
            nameView = itemView.findViewById(R.id.location_share_setting_list_item_name);
        }
    }

    public void setCallback(LocationShareView context) {
        listenerRef = new WeakReference<>(context);
    }

    public ArrayList<ShareMember> getGroups() {
        return groups;
    }

    /**
     * A change of mode only shows on rows bound after it, so existing rows need a rebind such as
     * notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private static class NameComparator implements Comparator<ShareMember> {

        /**
         * Names whose pinyin starts with A-Z come first in pinyin order. Names that start with
         * anything else come after and are ordered by sort key. An empty pinyin sorts before any
         * non-empty one, and two empty pinyins compare equal.
         */
        @Override
        public int compare(ShareMember o1, ShareMember o2) {
            String o1Pinyin = PinyinUtils.getPinyin(o1.getName());
            String o2Pinyin = PinyinUtils.getPinyin(o2.getName());
            if (TextUtils.isEmpty(o1Pinyin)) {
                return TextUtils.isEmpty(o2Pinyin) ? 0 : -1;
            }
            if (TextUtils.isEmpty(o2Pinyin)) {
                return 1;
            }
            // When neither pinyin starts with A-Z, for example two that begin with a digit, the
            // sort keys decide instead of the pinyin.
            if (!(o1Pinyin.charAt(0) >= 'A' && o1Pinyin.charAt(0) <= 'Z')
                    && !(o2Pinyin.charAt(0) >= 'A' && o2Pinyin.charAt(0) <= 'Z')) {
                return o1.getSortKey().compareTo(o2.getSortKey());
            }
            // For pinyins "LI" and "#X", L is in A-Z and # is not, so the result is -1 and the A-Z
            // name comes first.
            if (o1Pinyin.charAt(0) >= 'A' && o1Pinyin.charAt(0) <= 'Z') {
                if (o2Pinyin.charAt(0) >= 'A' && o2Pinyin.charAt(0) <= 'Z') {
                    return o1Pinyin.compareTo(o2Pinyin);
                } else {
                    return -1;
                }
            }
            // Reached only when o1 is outside A-Z and o2 is inside, so o1 sorts after o2.
            return 1;
        }
    }
}
