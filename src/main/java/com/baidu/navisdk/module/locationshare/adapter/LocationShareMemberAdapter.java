/*
 * Backs the member strip of a location share. The invitation entry is always at index 0 and uses
 * view type 1, and every other entry is a member row of type 0. The invitation row is disabled
 * once the manager's selected members reach the maximum count, and tapping it shares text built
 * from the share key and then notifies the weakly held ShareListListener. Member rows load and
 * cache their avatars through Glide, show a captain or self badge, and highlight selected members.
 * They pass taps to itemClickListener, which must be set before any member row is tapped.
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

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.module.locationshare.impl.ShareListListener;
import com.baidu.navisdk.module.locationshare.model.LocationShareManager;
import com.baidu.navisdk.module.locationshare.model.ShareMember;
import com.baidu.navisdk.module.locationshare.utils.ShareActionUtils;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bralevex.library.log.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LocationShareMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the invitation entry at index 0 and then the members, so adapter positions count that
     * entry.
     */
    private ArrayList<ShareMember> members;
    /**
     * Called without a null check when a member row is tapped.
     */
    private OnItemClickListener itemClickListener;

    private WeakReference<ShareListListener> callbackRef;

    public LocationShareMemberAdapter(ArrayList<ShareMember> list, WeakReference<ShareListListener> callbackRef) {
        this.callbackRef = callbackRef;
        members = new ArrayList<>();
        setMembers(list);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * The type depends on the name alone, so any entry whose name equals the invitation label also
     * gets type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if ("邀请".equals(members.get(position).getName())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShareMember member = members.get(position);
        // onCreateViewHolder builds the holder class that matches its view type, so the casts in
        // both branches hold.
        if (holder.getItemViewType() == 1) {

            InvitationViewHolder invitationViewHolder = (InvitationViewHolder) holder;
            invitationViewHolder.headView.setImageResource(R.drawable.nsdk_drawable_location_share_invitation);
            invitationViewHolder.nameView.setText(member.getName());

            // If the selected list is null, the row keeps the enabled state and look from its
            // previous bind.
            if (LocationShareManager.getInstance().getSelectedMembers() != null) {
                // With a maximum of 10 and 10 selected, the row is faded to 0.5 alpha, given
                // half-transparent text and disabled. With 9 selected, it is fully opaque and
                // enabled.
                if (LocationShareManager.getInstance().getSelectedMembers().size() >= LocationShareManager.getInstance().getMaxSelectCount()) {
                    invitationViewHolder.headView.setAlpha(0.5f);
                    invitationViewHolder.nameView.setTextColor(Color.parseColor("#80333333"));
                    // A disabled view does not fire its click listener, so the listener set below
                    // does nothing until the row is enabled again.
                    invitationViewHolder.itemView.setEnabled(false);
                } else {
                    invitationViewHolder.headView.setAlpha(1.0f);
                    invitationViewHolder.nameView.setTextColor(Color.parseColor("#ff333333"));
                    invitationViewHolder.itemView.setEnabled(true);
                }
            }
            invitationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share text is built from a resource string and the manager's share key.
                    // The callback runs after the share call, if the listener is still alive.
                    String shareText = ShareActionUtils.buildShareText(ResourceUtils.getString(""), LocationShareManager.getInstance().getShareKey());
                    ShareActionUtils.share(shareText);
                    if (callbackRef.get() != null) {
                        callbackRef.get().onInviteClick();
                    }
                }
            });
        } else {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            // Avatars are cached on the member the same way as in GroupMemberSelectAdapter. Here
            // the alpha is set on the ImageView in both branches rather than on the shared
            // drawable.
            if (member.getHeadDrawable() == null) {
                Context context = AppRuntime.getInstance().getContext();
                Glide.with(context).load(member.getAvatarUrl()).asBitmap()
                        .placeholder(R.drawable.nsdk_drawable_location_share_default_head_icon)
                        .transform(new CircleCropTransform(context, 50))
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                BitmapDrawable iconDrawable = new BitmapDrawable(resource);
                                member.setHeadDrawable(iconDrawable);
                                return false;
                            }
                        }).into(memberViewHolder.headView);
                if (member.isOffline()) {
                    memberViewHolder.headView.setAlpha(128);
                } else {
                    memberViewHolder.headView.setAlpha(255);
                }
            } else {
                if (member.isOffline()) {
                    memberViewHolder.headView.setAlpha(128);
                } else {
                    memberViewHolder.headView.setAlpha(255);
                }
                memberViewHolder.headView.setImageDrawable(member.getHeadDrawable());
            }
            memberViewHolder.nameView.setText(member.getName());
            // The captain check runs first, so a user who is both captain and self gets the
            // captain badge. getId must be non-null.
            if (member.getId().equals(LocationShareManager.getInstance().getCaptainId())) {
                memberViewHolder.badgeView.setImageResource(R.drawable.nsdk_drawable_location_share_head_badge_captain);
            } else if (LocationShareManager.isSelf(member.getId())) {
                memberViewHolder.badgeView.setImageResource(R.drawable.nsdk_drawable_location_share_head_badge_self);
            } else {
                memberViewHolder.badgeView.setImageDrawable(null);
            }
            // Both states set the background and colour, because a recycled holder would otherwise
            // keep the last member's highlight.
            if (member.isSelected()) {
                memberViewHolder.headView.setBackgroundResource(R.drawable.nsdk_drawable_location_share_member_head_selected_bg);
                memberViewHolder.nameView.setTextColor(Color.parseColor("#3385ff"));
            } else {
                memberViewHolder.headView.setBackgroundResource(0);
                memberViewHolder.nameView.setTextColor(Color.parseColor("#333333"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to pick the member passed to the
                    // listener.
                    itemClickListener.onItemClick(v, members.get(position), position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, where 1 marks the invitation entry.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nsdk_layout_location_share_member_operation_item, parent, false);
            return new InvitationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nsdk_layout_location_share_member_list_item, parent, false);
            return new MemberViewHolder(view);
        }
    }

    /**
     * Rebuilds the list from scratch. The caller's list is copied in, not kept, and the invitation
     * entry is added again on each call.
     */
    public void setMembers(ArrayList<ShareMember> list) {
        members.clear();
        // The invitation entry always comes first
        ShareMember inviteMember = new ShareMember();
        inviteMember.setId("");
        inviteMember.setName("邀请");
        members.add(inviteMember);
        members.addAll(list);
        // Move the current user to index 2, or to the end of a shorter list, while its status is "0"
        for (ShareMember member : members) {
            if (LocationShareManager.isSelf(member.getId())
                    && "0".equals(LocationShareManager.getInstance().getMyStatus())) {
                members.remove(member);
                members.add(Math.min(2, members.size()), member);
                // Leaving the loop straight after changing the list keeps the for-each iterator
                // from advancing past that change, which would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Returns the live list, including the invitation entry at index 0.
     */
    public ArrayList<ShareMember> getMembers() {
        return members;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, ShareMember member, int position);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView headView;
        private ImageView badgeView;
        private TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.location_share_member_list_item_head);
            badgeView = itemView.findViewById(R.id.location_share_member_list_item_badge);
            nameView = itemView.findViewById(R.id.location_share_member_list_item_name);
        }
    }

    public static class InvitationViewHolder extends RecyclerView.ViewHolder {
        private ImageView headView;
        private TextView nameView;

        /**
         * Reuses the member item's view ids, which the operation item layout is expected to hold
         * as well.
         */
        public InvitationViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.location_share_member_list_item_head);
            nameView = itemView.findViewById(R.id.location_share_member_list_item_name);
        }
    }
}
