/*
 * Flattens a VoiceData into typed rows for a RecyclerView and binds each row type to its own
 * holder. buildItems turns recommendations, events and downloads into VoiceItem entries. Each
 * entry's view type drives both createItemViewHolder and bindItemViewHolder. Event rows host a
 * ViewPager whose pages come from an inline PagerAdapter that opens a record's URL on tap. The
 * VoiceStatusChecker's simple mode changes which rows are built and how download rows are styled,
 * and lookup methods map record IDs back to row positions.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceStatusChecker;
import com.baidu.navisdk.ui.navivoice.listener.ItemActionListener;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceData;
import com.baidu.navisdk.ui.navivoice.model.VoiceItem;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.BitmapUtils;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.baidu.navisdk.util.statistic.userop.UserOpManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VoiceListAdapter extends BaseVoiceAdapter {

    /**
     * Rows produced by buildItems; null before the first build, which counts as zero rows.
     */
    private List<VoiceItem> voiceItems;

    /**
     * Chooses the last argument of setItemClick for download rows: 3 when true, 2 when false.
     */
    private boolean expanded;

    /**
     * Queried for simple mode while building and binding rows.
     */
    private VoiceStatusChecker statusChecker;


    public VoiceListAdapter(Context context, TipListener tipListener, RecordActionListener recordActionListener, ItemActionListener listener, VoiceStatusChecker statusChecker) {
        super(context);
        this.tipListener = tipListener;
        this.recordActionListener = recordActionListener;
        this.itemListener = listener;
        this.statusChecker = statusChecker;
    }

    /**
     * Null data keeps the current rows. The order is fixed: recommendations, one event row, the
     * text row, then downloads. For example, 2 recommendations, 3 events and 1 download outside
     * simple mode give types 0, 2, 1, 3, 2.
     */
    public void buildItems(VoiceData data) {
        if (data == null) {
            return;
        }
        List<VoiceItem> items = new ArrayList<>();
        if (data.getRecommends() != null) {
            for (int i = 0; i < data.getRecommends().size(); i++) {
                VoiceRecord record = data.getRecommends().get(i);
                // Only the first recommendation uses the recommend layout (type 0); later ones are
                // shown as download rows (type 2).
                items.add(new VoiceItem(i == 0 ? 0 : 2, record));
            }
        }
        // All events go into a single row. The first event is the main record and the rest become
        // its sub records. subList returns a view backed by the events list, so later changes to
        // that list show through.
        if (data.getEvents() != null && data.getEvents().size() != 0) {
            items.add(new VoiceItem(1, data.getEvents().get(0),
                    data.getEvents().subList(1, data.getEvents().size())));
        }

        // The text-only type 3 row is added only outside simple mode and only when there is at
        // least one download. getDownloads is expected to be non-null here and in the loop below.
        if (!statusChecker.isSimpleMode() && data.getDownloads().size() != 0) {
            items.add(new VoiceItem(3));
        }
        for (VoiceRecord record : data.getDownloads()) {
            items.add(new VoiceItem(2, record));
        }

        this.voiceItems = items;
    }

    public List<VoiceItem> getVoiceItems() {
        return voiceItems;
    }

    @Override
    public int getItemCount() {
        return voiceItems == null ? 0 : voiceItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's stored type, which is one of 0 to 3 when the rows came from
        // buildItems.
        return voiceItems.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseVoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns every row whose record has this ID, since the same ID can appear in several rows.
     * The result is null when there are no rows and an empty list when none match. Rows with no
     * record, such as type 3, are skipped.
     */
    public List<Integer> getPositionsById(String id) {
        if (voiceItems == null) {
            return null;
        }
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < voiceItems.size(); i++) {
            VoiceRecord record = voiceItems.get(i).getRecord();
            // Calls equals on the record's ID, so every record in the rows needs a non-null ID.
            if (record != null && record.getId().equals(id)) {
                positions.add(Integer.valueOf(i));
            }
        }
        return positions;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so they change whenever buildItems reorders the rows.
        return position;
    }


    /**
     * Bounds-checked lookup. Out-of-range positions or no rows give null, and a type 3 row also
     * gives null because it has no record.
     */
    public VoiceRecord getVoiceAt(int position) {
        if (voiceItems == null || position < 0 || position >= voiceItems.size()) {
            return null;
        }
        return voiceItems.get(position).getRecord();
    }

    /**
     * Each row type has its own layout; type 3 uses the plain base holder and gets no content
     * binding later. Any other type gives null.
     */
    public BaseVoiceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RecommendViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nsdk_voice_recommend_item, parent, false));
        } else if (viewType == 1) {
            return new EventViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nsdk_voice_event_item, parent, false));
        } else if (viewType == 2) {
            return new DownloadViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nsdk_voice_download_item, parent, false));
        } else if (viewType == 3) {
            return new BaseVoiceViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nsdk_voice_item_text_more, parent, false));
        }
        return null;
    }


    public void bindItemViewHolder(final BaseVoiceViewHolder baseHolder, int position) {
        // Outside simple mode, the first row gets a 15dp top margin when its layout params are
        // RecyclerView params.
        if (position == 0) {
            if (statusChecker != null && !statusChecker.isSimpleMode()) {
                if (baseHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseHolder.itemView.getLayoutParams();
                    params.topMargin = dpToPx(15);
                    baseHolder.itemView.setLayoutParams(params);
                }
            }
        }
        // The casts rely on createItemViewHolder having made the matching holder for each type;
        // type 3 has no case and so nothing to bind.
        switch (getItemViewType(position)) {
            case 1:
                bindEventItem((EventViewHolder) baseHolder, position);
                break;
            case 0:
                bindRecommendItem((RecommendViewHolder) baseHolder, position);
                break;
            case 2:
                bindDownloadItem((DownloadViewHolder) baseHolder, position);
                break;
        }
    }

    /**
     * Download rows come both from later recommendations and from the downloads list.
     */
    private void bindDownloadItem(final DownloadViewHolder holder, int position) {
        final VoiceRecord record = voiceItems.get(position).getRecord();
        // The record with this ID uses a bundled head image, rounded with a 4dp radius, instead of
        // a network icon. If that drawable is not a BitmapDrawable, the cover is left as it was.
        if (TextUtils.equals(record.getId(), "putonghua99")) {
            Drawable drawable = JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_normal_head_view);
            if (drawable instanceof BitmapDrawable) {
                holder.coverImage.setImageDrawable(BitmapUtils.createRoundedDrawable(((BitmapDrawable) drawable).getBitmap(),
                        (int) JarUtils.getResources().getDimension(R.dimen.navi_dimens_4dp)));
            }
        } else {
            Glide.with(context).load(record.getIconUrl())
                    .placeholder(R.drawable.nsdk_voice_icon_default_pic)
                    .transform(new CircleCropTransform(context, 4))
                    .into(holder.coverImage);
        }
        holder.titleView.setText(record.getName());
        holder.subtitleView.setText(record.getSubtitle());
        final BNDownloadProgressButton downloadButton = holder.downloadButton;
        bindDownloadButton(downloadButton, record, tipListener);
        updateDownloadState(record, downloadButton);
        // In simple mode the tag is hidden, and the text colours and record action are not
        // applied; outside simple mode both are bound.
        if (statusChecker.isSimpleMode()) {
            holder.tagView.setVisibility(View.GONE);
        }

        if (!statusChecker.isSimpleMode()) {
            applyTextColors(record, holder.tagView, holder.titleView, holder.subtitleView,
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_normal_text_color),
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_subtitle_normal_text_color), true);
            bindRecordAction(holder.coverImage, record, recordActionListener);
        }
        setItemClick(holder.itemView, record, itemListener, expanded ? 3 : 2);
    }


    /**
     * Each bind sets a fresh PagerAdapter on the banner pager, so the pages are rebuilt from the
     * item's main record and sub records.
     */
    private void bindEventItem(EventViewHolder holder, int position) {
        final VoiceItem item = voiceItems.get(position);
        holder.bannerPager.setAdapter(new PagerAdapter() {

            private List<View> views = new ArrayList<>();

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page view itself is removed, whatever order pages were instantiated in. The
                // offscreen limit of 2 keeps at most a few pages alive at once.
                views.remove(object);
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // One page for the main record, if there is one, plus one per sub record; for
                // example, a main record with 2 sub records gives 3 pages.
                return (item.getRecord() == null ? 0 : 1) + (item.getSubRecords() == null ? 0 : item.getSubRecords().size());
            }

            @Override
            public float getPageWidth(int position) {
                // A single page fills the width. With more pages, each takes 80% of the width so
                // the next page shows at the edge.
                return getCount() == 1 ? 1f : 0.8f;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                VoiceRecord record;
                // Page 0 is the main record and page n is sub record n-1, matching the count above
                // when a main record exists.
                if (position == 0) {
                    record = item.getRecord();
                } else {
                    record = item.getSubRecords().get(position - 1);
                }
                String bannerUrl = null;
                if (record != null) {
                    bannerUrl = record.getBannerUrl();
                }
                View view = JarUtils.inflate(context, R.layout.nsdk_voice_event_item_main_view, null);
                ImageView coverImage = view.findViewById(R.id.voice_event_main_imageview);
                // Made final so the click listener can read it after instantiateItem returns.
                final VoiceRecord clickRecord = record;
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is recorded before the URL check, so taps on pages without a URL
                        // are still counted.
                        UserOpManager.getInstance().recordEvent
                                ("3.12.1.3", "1", "7", null);
                        String mLoadUrl = clickRecord.getUrl();
                        if (StringUtils.isEmpty(mLoadUrl)) {
                            return;
                        }
                        // A non-empty URL is sent as action 15, with the URL under the "url" key.
                        Bundle mWebParams = new Bundle();
                        mWebParams.putString("url", mLoadUrl);
                        ResourceUtils.sendAction(15, mWebParams);
                    }
                });
                Glide.with(getContext()).load(bannerUrl)
                        .transform(new CircleCropTransform(getContext(), 6))
                        .placeholder(R.drawable.nsdk_voice_banner_default_pic)
                        .into(coverImage);
                // Kept in views until destroyItem removes it.
                views.add(view);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }
        });
        // Gap between pages, in pixels.
        holder.bannerPager.setPageMargin(30);
        holder.bannerPager.setOffscreenPageLimit(2);
    }

    /**
     * Recommendation rows reuse the recommend layout but hide the indicator and thumbnail and drop
     * the subtitle's left margin. INVISIBLE still keeps the hidden views' space in the layout.
     */
    private void bindRecommendItem(RecommendViewHolder holder, int position) {
        VoiceRecord record = voiceItems.get(position).getRecord();
        holder.indicatorView.setVisibility(View.INVISIBLE);
        holder.thumbnailView.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.subtitleView.getLayoutParams();
        params.leftMargin = 0;
        holder.subtitleView.setLayoutParams(params);
        // A non-empty recommend URL is used; otherwise the cover URL is loaded as a bitmap.
        if (!TextUtils.isEmpty(record.getRecommendUrl())) {
            Glide.with(getContext()).load(record.getRecommendUrl())
                    .placeholder(R.drawable.nsdk_voice_recommend_default_pic)
                    .into(holder.coverImage);
        } else {
            Glide.with(getContext()).load(record.getCoverUrl()).asBitmap()
                    .placeholder(R.drawable.nsdk_voice_recommend_default_pic)
                    .into(holder.coverImage);
        }
        holder.titleView.setText(record.getName());
        holder.subtitleView.setText(record.getSubtitle());
        // The level icon is always drawn at level 4 here, unlike loading rows, which take the
        // record's level.
        holder.levelIcon.setImageLevel(4);
        BNDownloadProgressButton downloadButton = holder.downloadButton;
        updateDownloadState(record, downloadButton);
        bindDownloadButton(downloadButton, record, tipListener);
        bindRecordAction(holder.actionView, record, recordActionListener);
        applyTextColors(record, holder.tagView, holder.titleView, holder.subtitleView,
                JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_title_text_color),
                JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_subtitle_text_color),
                false);

        // Clicks are reported on the root view with the value 2.
        setItemClick(holder.rootView, record, itemListener, 2);
    }
}
