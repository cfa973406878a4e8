/*
 * Shows a list of CrossEntity promotion entries as RecyclerView rows, each with a banner image, a
 * rounded logo, a name, a short description and a call-to-action button. onCreateViewHolder
 * inflates a row and caches its child views in the holder. onBindViewHolder fills those views and
 * sends the button, banner and logo taps to one shared click handler. That handler opens either a
 * web address or a Play Store page, then reports a tracking string to the listener set through
 * setListenner, if there is one.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.adslib.R;

import java.util.List;

public class CrossMoreAdapter extends RecyclerView.Adapter<CrossMoreAdapter.CrossIconHolder> {
    /**
     * Held by reference as given, not copied. A null list counts as zero rows.
     */
    private List<CrossEntity> mores;
    protected Context context;
    private int selected = 0;
    /**
     * Optional. When it is null, taps still open their destination but nothing is reported.
     */
    private CrossTrackingListener mListenner;

    public CrossMoreAdapter(Context context, List<CrossEntity> mores) {
        this.mores = mores;
        this.context = context;
    }

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    @NonNull
    @Override
    public CrossMoreAdapter.CrossIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cross_more_view_child, parent, false);
        CrossMoreAdapter.CrossIconHolder rowHolder = new CrossMoreAdapter.CrossIconHolder(view);
        // Child views are looked up once per holder, so binding a recycled row does not repeat
        // findViewById.
        rowHolder.ivPromotion = view.findViewById(R.id.ivPromotion);
        rowHolder.ivLogo = view.findViewById(R.id.ivLogo);
        rowHolder.prLoadingAds = view.findViewById(R.id.prLoadingAds);
        rowHolder.tvHeadline = view.findViewById(R.id.tvHeadline);
        rowHolder.tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        rowHolder.tvActionCall = view.findViewById(R.id.tvActionCall);
        rowHolder.rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CrossMoreAdapter.CrossIconHolder holder, int position) {
        CrossEntity crossEntity = this.mores.get(position);
        try {
            // The spinner is hidden before the image loads start. Any exception thrown while
            // starting them is only printed, so the text fields below are still filled.
            holder.prLoadingAds.setVisibility(View.GONE);
            CrossUtils.loadImageGlide(context, crossEntity.storeUrl, holder.ivPromotion);
            CrossUtils.loadImageGlideRound(context, crossEntity.iconUrl, holder.ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvHeadline.setText(crossEntity.appName);
        holder.tvAdvertiser.setText(crossEntity.shortDesc);
        // An appId shorter than 3 characters marks a web entry: "" gives "Visit Site", while a
        // package name such as "com.example.app" gives "Install". appId must be non-null.
        if (crossEntity.appId.length() < 3) {
            holder.tvActionCall.setText("Visit Site");
        } else {
            holder.tvActionCall.setText("Install");
        }
        // Each lambda captures the entity bound at this moment, and every bind replaces the
        // listeners, so a recycled holder never opens a stale entry.
        holder.tvActionCall.setOnClickListener(view -> {
            setClickAction(crossEntity);
        });
        holder.ivPromotion.setOnClickListener(view -> {
            setClickAction(crossEntity);
        });
        holder.ivLogo.setOnClickListener(view -> {
            setClickAction(crossEntity);
        });
    }

    /**
     * The destination is chosen in priority order. A link of 3 or more characters wins; otherwise
     * a short appId opens appUrl; otherwise the Play Store page for appId opens. For example, link
     * "" with appId "com.example.app" reaches openPlayApp. link and appId must be non-null.
     */
    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) {
            return;
        }
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(context, crossEntity.link);
        } else if (crossEntity.appId.length() < 3) {
            PlayStoreUtil.openUrl(context, crossEntity.appUrl);
        } else {
            PlayStoreUtil.openPlayApp(context, crossEntity.appId);
        }
        // Reporting happens after the destination is opened. An id of 7 gives
        // "CROSS_MORE_CLICK_7". Listener exceptions are caught so the click itself still
        // completes.
        if (mListenner != null) {
            try {
                String tracking = "CROSS_MORE_CLICK_" + crossEntity.id;
                mListenner.onClickView(tracking);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.mores == null ? 0 : this.mores.size();
    }

    /**
     * The holder's fields are filled by onCreateViewHolder rather than by this constructor.
     */
    class CrossIconHolder extends RecyclerView.ViewHolder {
        private ImageView ivLogo, ivPromotion;
        private TextView tvAdvertiser, tvHeadline, tvActionCall;
        private ProgressBar prLoadingAds;
        private View rlDetailCustom;

        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }
}
