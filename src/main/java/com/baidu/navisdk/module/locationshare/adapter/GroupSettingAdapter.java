/*
 * Feeds a RecyclerView with the share group's members followed by operation entries: an invite
 * entry, plus a removal entry in share mode "1". The constructor builds the row list once through
 * updateAdapterModel, which caps the member count and appends the operation entries as ShareMember
 * objects with an empty user id. getItemViewType turns those entries' names into types 1 and 2,
 * and onCreateViewHolder and onBindViewHolder rely on that type to choose and cast the holder. The
 * enabled state of the operation entries is read from the LocationShareManager singleton at bind
 * time, and click handlers reach the controller through a weak reference.
 */
package com.baidu.navisdk.module.locationshare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.module.locationshare.impl.ShareListListener;
import com.baidu.navisdk.module.locationshare.model.LocationShareManager;
import com.baidu.navisdk.module.locationshare.model.ShareMember;
import com.baidu.navisdk.module.locationshare.utils.ShareActionUtils;
import com.baidu.navisdk.module.locationshare.view.LocationShareView;
import com.baidu.navisdk.module.locationshare.view.MemberAvatarAdapter;
import com.baidu.navisdk.ui.util.QuickClickUtil;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bralevex.library.log.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GroupSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, members first and operation entries last; only updateAdapterModel
     * changes it.
     */
    private ArrayList<ShareMember> items;
    /**
     * Held weakly so the adapter does not keep the listener alive, which is why every click
     * handler checks get() for null before using it.
     */
    private WeakReference<ShareListListener> controllerRef;

    /**
     * If memberInfoList is null or empty, items stays empty and the list shows no rows at all.
     */
    public GroupSettingAdapter(ArrayList<ShareMember> memberInfoList, WeakReference<ShareListListener> controllerRef) {
        this.controllerRef = controllerRef;
        items = new ArrayList<>();
        updateAdapterModel(memberInfoList);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the name alone: 1 for the name given to the invite entry, 2 for the
        // name given to the removal entry, and 0 for every other row.
        String name = items.get(position).getName();
        if ("邀请".equals(name)) {
            return 1;
        } else if ("移出".equals(name)) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShareMember memberInfo = items.get(position);
        // Type 1 is the invite entry, bound to an OperationViewHolder by onCreateViewHolder.
        if (viewHolder.getItemViewType() == 1) {
            OperationViewHolder invitationViewHolder = (OperationViewHolder) viewHolder;
            invitationViewHolder.headIcon.setImageResource(R.drawable.nsdk_drawable_location_share_invitation);
            invitationViewHolder.nameText.setText(memberInfo.getName());
            // When the member list is null, the alpha, color and enabled state keep whatever the
            // recycled holder last had.
            if (LocationShareManager.getInstance().getMembers() != null) {
                // Invite is dimmed and disabled once the group is full. For example, with a
                // maximum of 10 and 10 members, 10 >= 10 greys it out, while 9 members leave it
                // enabled.
                if (LocationShareManager.getInstance().getMembers().size() >= LocationShareManager.getInstance().getMaxMembers()) {
                    invitationViewHolder.headIcon.setAlpha(0.5f);
                    // #80333333 is the enabled grey #ff333333 with its leading alpha byte halved,
                    // matching the half alpha of the icon.
                    invitationViewHolder.nameText.setTextColor(Color.parseColor("#80333333"));
                    invitationViewHolder.itemView.setEnabled(false);
                } else {
                    invitationViewHolder.headIcon.setAlpha(1.0f);
                    invitationViewHolder.nameText.setTextColor(Color.parseColor("#ff333333"));
                    invitationViewHolder.itemView.setEnabled(true);
                }
            }
            // The listener is set on every bind because a recycled holder may have been bound to
            // another row before.
            invitationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that QuickClickUtil reports as too fast are ignored.
                    if (QuickClickUtil.isFastClick()) {
                        return;
                    }
                    // Sends an invite notification that carries the group name, then asks the
                    // controller to refresh if it is still alive.
                    ShareActionUtils.sendNotification(ShareActionUtils.buildInviteMessage(ResourceUtils.getString(""), LocationShareManager.getInstance().getGroupName()));
                    if (controllerRef.get() != null) {
                        controllerRef.get().refresh();
                    }
                }
            });
        } else if (viewHolder.getItemViewType() == 2) {
            final OperationViewHolder removalViewHolder = (OperationViewHolder) viewHolder;
            // The click handler below captures this same list as it was fetched at bind time.
            final ArrayList<ShareMember> members = LocationShareManager.getInstance().getMembers();
            if (members != null) {
                // Removal needs at least two members. With only one member (for example, just the
                // current user) it is dimmed and disabled.
                if (members.size() <= 1) {
                    removalViewHolder.headIcon.setAlpha(0.5f);
                    removalViewHolder.nameText.setTextColor(Color.parseColor("#80333333"));
                    removalViewHolder.itemView.setEnabled(false);
                } else {
                    removalViewHolder.headIcon.setAlpha(1.0f);
                    removalViewHolder.nameText.setTextColor(Color.parseColor("#ff333333"));
                    removalViewHolder.itemView.setEnabled(true);
                }
            }
            removalViewHolder.headIcon.setImageResource(R.drawable.nsdk_drawable_location_share_removal);
            removalViewHolder.nameText.setText(memberInfo.getName());
            removalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (QuickClickUtil.isFastClick()) {
                        return;
                    }
                    // Switches the share view to mode 1 and fills it with a picker over every
                    // member except the current user, with avatars, a vertical layout manager and
                    // the group adapter.
                    if (controllerRef.get() != null) {
                        LocationShareView view = controllerRef.get().getShareView();
                        view.setMode(1);
                        ArrayList<ShareMember> memberList = new ArrayList<>();
                        if (members != null && members.size() > 0) {
                            for (ShareMember member : members) {
                                if (!LocationShareManager.isSelf(member.getUserId())) {
                                    memberList.add(member);
                                }
                            }
                        }
                        // The avatar adapter and the view's group list both use the group list
                        // produced by groupAdapter.
                        GroupMemberSelectAdapter groupAdapter = new GroupMemberSelectAdapter(memberList);
                        view.setGroupList(groupAdapter.getGroups());
                        view.setMemberAdapter(new MemberAvatarAdapter(AppRuntime.getInstance().getContext(), groupAdapter.getGroups()));
                        view.setLayoutManager(new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false));
                        view.setGroupAdapter(groupAdapter);
                        controllerRef.get().onEvent("3", "4");
                    }
                }
            });
        } else {
            // Type 0 rows are members and use a MemberViewHolder.
            MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
            // Without a cached drawable, the avatar is loaded from the head URL with a default
            // placeholder and a circle crop. Once it arrives, the listener stores it on the
            // member, so later binds take the else branch and skip the request.
            if (memberInfo.getHeadDrawable() == null) {
                Context context = AppRuntime.getInstance().getActivityContext();
                Glide.with(context).load(memberInfo.getHeadUrl()).asBitmap()
                        .placeholder(R.drawable.nsdk_drawable_location_share_default_head_icon)
                        .transform(new CircleCropTransform(context, 50))
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap b, String s, Target<Bitmap> target,
                                                           boolean b2, boolean b3) {
                                // cache the loaded head icon on the member
                                BitmapDrawable drawable = new BitmapDrawable(b);
                                memberInfo.setHeadDrawable(drawable);
                                // Returning false lets Glide still set the bitmap on the ImageView
                                // after it has been cached.
                                return false;
                            }
                        }).into(memberViewHolder.headIcon);
                // Inactive members are drawn at 128 of 255 alpha, about half opacity. Here the
                // alpha is set on the view because the drawable does not exist yet.
                if (memberInfo.isInactive()) {
                    memberViewHolder.headIcon.setAlpha(128);
                } else {
                    memberViewHolder.headIcon.setAlpha(255);
                }
            } else {
                if (memberInfo.isInactive()) {
                    // Alpha is set on the cached drawable itself, so it applies wherever that
                    // drawable is shown.
                    memberInfo.getHeadDrawable().setAlpha(128);
                } else {
                    memberInfo.getHeadDrawable().setAlpha(255);
                }
                memberViewHolder.headIcon.setImageDrawable(memberInfo.getHeadDrawable());
            }
            // The captain badge is checked first, so a current user who is also the captain gets
            // the captain badge. Other members get no badge, which clears any badge left on a
            // recycled holder.
            if (memberInfo.getUserId().equals(LocationShareManager.getInstance().getCaptainId())) {
                memberViewHolder.badgeIcon.setImageResource(R.drawable.nsdk_drawable_location_share_head_badge_captain);
            } else if (LocationShareManager.isSelf(memberInfo.getUserId())) {
                memberViewHolder.badgeIcon.setImageResource(R.drawable.nsdk_drawable_location_share_head_badge_self);
            } else {
                memberViewHolder.badgeIcon.setImageDrawable(null);
            }
            memberViewHolder.nameText.setText(memberInfo.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both operation types share one layout and one holder class.
        if (viewType == 1 || viewType == 2) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nsdk_layout_location_share_setting_operation_item, parent, false);
            return new OperationViewHolder(root);
        }
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nsdk_layout_location_share_setting_list_item, parent, false);
        return new MemberViewHolder(root);
    }

    /**
     * Rebuilds items from memberInfoList according to the share mode read from
     * LocationShareManager.
     */
    private void updateAdapterModel(ArrayList<ShareMember> memberInfoList) {
        // Null or empty input only logs and returns before clear(), so any previous rows are kept.
        if (memberInfoList == null || memberInfoList.size() < 1) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("GroupSettingAdapter", "updateAdapterModel memberInfoList is null");
            }
            return;
        }
        items.clear();
        // Mode "1" keeps up to 8 members and adds invite and removal. For example, 12 members give
        // 8 + 2 = 10 rows.
        if ("1".equals(LocationShareManager.getInstance().getShareMode())) {
            int size = Math.min(8, memberInfoList.size());
            for (int i = 0; i < size; i++) {
                items.add(memberInfoList.get(i));
            }
            ShareMember invitationMember = new ShareMember();
            invitationMember.setUserId("");
            invitationMember.setName("邀请");
            items.add(invitationMember);
            ShareMember removalMember = new ShareMember();
            removalMember.setUserId("");
            removalMember.setName("移出");
            items.add(removalMember);
        } else if ("0".equals(LocationShareManager.getInstance().getShareMode())) {
            int size = Math.min(9, memberInfoList.size());
            for (int i = 0; i < size; i++) {
                items.add(memberInfoList.get(i));
            }
            ShareMember invitationMember = new ShareMember();
            invitationMember.setUserId("");
            invitationMember.setName("邀请");
            items.add(invitationMember);
        }
        // in mode "0" the current user is moved to the second position
        for (ShareMember temp : memberInfoList) {
            // items.remove(temp) only takes effect if the current user was among the members kept,
            // but add(1, temp) inserts them anyway. In mode "0", with 12 members and the current
            // user at index 10, this gives 9 + 1 + 1 = 11 rows.
            if (LocationShareManager.isSelf(temp.getUserId()) && "0".equals(LocationShareManager.getInstance().getShareMode())) {
                items.remove(temp);
                items.add(1, temp);
                break;
            }
        }
        // Trims the row pushed past 10 by that insertion. In the example above, dropping index 8
        // removes the eighth member of the original order, leaving 10 rows with invite still last.
        if (items.size() > 10) {
            if ("1".equals(LocationShareManager.getInstance().getShareMode())) {
                items.remove(7);
            } else if ("0".equals(LocationShareManager.getInstance().getShareMode())) {
                items.remove(8);
            }
        }
    }

    /**
     * Holds the avatar, badge and name views of a member row. Its private fields are read directly
     * by the enclosing adapter.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private ImageView badgeIcon;
        private TextView nameText;

        public MemberViewHolder(View root) {
            super(root);
            this.headIcon = root.findViewById(R.id.location_share_member_list_item_head);
            this.badgeIcon = root.findViewById(R.id.location_share_member_list_item_badge);
            this.nameText = root.findViewById(R.id.location_share_member_list_item_name);
        }
    }

    /**
     * Uses the same head and name view ids as the member row, found in the operation layout.
     */
    public static class OperationViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView nameText;

        public OperationViewHolder(View root) {
            super(root);
            this.headIcon = root.findViewById(R.id.location_share_member_list_item_head);
            this.nameText = root.findViewById(R.id.location_share_member_list_item_name);
        }
    }
}
