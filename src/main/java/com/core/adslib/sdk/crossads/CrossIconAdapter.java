/*
 * RecyclerView adapter that shows one tappable icon cell per promoted entry. Each bind hides the
 * cell's progress bar, sets the app name and loads iconUrlFull as a rounded image. A tap on the
 * image opens the entry's destination and then reports a CROSS_ICON_CLICK_ key with the entry id,
 * if a listener is set.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.adslib.R;

import java.util.List;

public class CrossIconAdapter extends RecyclerView.Adapter<CrossIconAdapter.CrossIconHolder> {

    /**
     * The list passed in is kept as is, not copied; a null list gives zero items.
     */
    private List<CrossEntity> icons;
    protected Context context;
    private CrossTrackingListener mListenner;
    public void setListenner(CrossTrackingListener listenner) {
        mListenner = listenner;
    }

    private int selected = 0;

    public CrossIconAdapter(Context context, List<CrossEntity> icons) {
        this.icons = icons;
        this.context = context;
    }

    @Override
    public CrossIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.cross_icon_view_child, parent, false);
        CrossIconHolder holder = new CrossIconHolder(view);

        holder.iconUrl = view.findViewById(R.id.ivPromotion);
        holder.appName = view.findViewById(R.id.tvCrossIconTitle);
        holder.progressBar = view.findViewById(R.id.prLoadingAds);
        holder.viewRoot = view.findViewById(R.id.rlDetailCustom);

        return holder;
    }

    @Override
    public void onBindViewHolder(CrossIconAdapter.CrossIconHolder holder, int position) {
        // Each bind resets the progress bar and replaces the click listener, so a recycled cell
        // carries nothing over from its previous entry.
        final CrossEntity crossIcon = icons.get(position);

        holder.progressBar.setVisibility(View.GONE);
        holder.appName.setText(crossIcon.appName);

        CrossUtils.loadImageGlideRound(this.context,crossIcon.iconUrlFull, holder.iconUrl);

        holder.iconUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossIcon);
            }
        });

    }

    private void setClickAction(CrossEntity crossIcon) {
        if (crossIcon == null) return;
        // Chosen by string length: a link of 3 or more characters wins; otherwise an appId shorter
        // than 3 falls back to appUrl, and a longer appId opens the store page by id. E.g. link
        // "ab" with appId "com.x" opens by appId.
        if (crossIcon.link.length() >= 3) {
            //have web link
            PlayStoreUtil.openUrl(context,crossIcon.link);
        } else if (crossIcon.appId.length() < 3) {
            //open app in play store
            PlayStoreUtil.openUrl(context,crossIcon.appUrl);
        } else {
            //open app by appid
            PlayStoreUtil.openPlayApp(context,crossIcon.appId);
        }

        // The click is reported after the destination is opened; listener errors are printed and
        // swallowed.
        if (mListenner != null){
            try {
                String trackingKey = "CROSS_ICON_CLICK_" + crossIcon.id;
                mListenner.onClickView(trackingKey);
            } catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    /**
     * Views are found once in onCreateViewHolder and reused on every bind.
     */
    class CrossIconHolder extends RecyclerView.ViewHolder {
        ImageView iconUrl;
        TextView appName;
        ProgressBar progressBar;
        View viewRoot;
        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }
}
