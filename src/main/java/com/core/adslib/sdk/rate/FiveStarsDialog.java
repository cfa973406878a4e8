/*
 * Builds and shows a three-choice rating dialog and keeps a visit count in shared preferences
 * named after the package, which decides when it appears. Callers either use the static helpers or
 * construct an instance, chain setters and call showAfter. build inflates the layout, binds views
 * and wires listeners before the AlertDialog is created. The choose field holds the current
 * selection and decides what the OK button does. A good choice also sets the library's
 * rate-disabled flag, which show checks on later calls.
 */
package com.core.adslib.sdk.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;

/**
 * Rating dialog that lets the user pick "good", "normal" or "not good". A good choice opens the
 * market page, the other choices open an e-mail chooser to send feedback.
 */
public class FiveStarsDialog implements DialogInterface.OnClickListener {
    /**
     * Static and shared by every instance; restartCountShowRate sets it back to 0.
     */
    public static int COUNT_SHOW_RATE =0;
    private static final String TAG = "FiveStarsDialog";

    private static final String DEFAULT_TITLE = "Rate this app";
    private static final String DEFAULT_TEXT = "How much do you love our app?";
    private static final String DEFAULT_NEVER = "Never";
    private static final String DEFAULT_POSITIVE = "Ok";
    private static final String DEFAULT_NEGATIVE = "Not Now";

    /**
     * Preference key holding how many showAfter calls have happened since the count was last
     * reset.
     */
    private static final String SP_NUM_OF_ACCESS = "numOfAccess";

    private final Context context;
    private boolean isForceMode = false;
    private AlertDialog alertDialog;
    private String title = null;
    private String rateText = null;
    private String supportEmail;
    private String titleSupport;
    /**
     * Star rating at or above which, in force mode, a rating change opens the store page.
     */
    private int upperBound = 4;
    /**
     * Colour applied to the filled and half-filled star layers; the value -1 leaves the bar's own
     * colours.
     */
    private int starColor;
    /**
     * Current selection: 0 for good, 1 for normal, 2 for not good. The choose methods set it and
     * the OK button reads it.
     */
    private int choose = 0;
    private String textNegative = "";
    private String textPositive = "";
    private String textNeutral = "";

    private RatingBar ratingBar;
    private ReviewListener reviewListener;
    private NegativeReviewListener negativeReviewListener;
    SharedPreferences sharedPrefs;

    private View dialogView;
    private TextView titleTextView;
    private TextView contentTextView;
    private TextView tvNever, tvLater, tvOk,tvChoose;
    private LinearLayout viewNotGood, viewNormal, viewGood;
    private ImageView ivSelectNotGood, ivSelectNormal, ivSelectGood;

    /**
     * Views are bound and listeners attached before builder.create. The transparent window
     * background lets the layout's own background show in place of the default dialog frame.
     */
    private void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_beauty, null);
        initViewsDialog();
        setActionsDialog();
        builder.setView(dialogView);

        alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initViewsDialog() {
        contentTextView = (TextView) dialogView.findViewById(R.id.text_content);
        titleTextView = (TextView) dialogView.findViewById(R.id.text_title);
        ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
        tvNever = (TextView) dialogView.findViewById(R.id.tv_no);
        tvLater = (TextView) dialogView.findViewById(R.id.tv_again);
        tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        tvChoose = (TextView) dialogView.findViewById(R.id.text_choose);
        viewGood = (LinearLayout) dialogView.findViewById(R.id.view_good);
        viewNormal = (LinearLayout) dialogView.findViewById(R.id.view_normal);
        viewNotGood = (LinearLayout) dialogView.findViewById(R.id.view_not_good);
        ivSelectGood = (ImageView) dialogView.findViewById(R.id.iv_select_good);
        ivSelectNormal = (ImageView) dialogView.findViewById(R.id.iv_select_normal);
        ivSelectNotGood = (ImageView) dialogView.findViewById(R.id.iv_select_not_good);

        // Uses the title resource string when setTitle was not called.
        String title = this.title;
        if (title == null) {
            title = context.getString(R.string.lbl_title_rates);
        }
        titleTextView.setText(title);

        // Good is preselected, so pressing OK without a choice counts as a good rating.
        chooseGood();
    }

    private void setActionsDialog() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "Rating changed : " + rating);
                // Only in force mode. Both static helpers turn force mode off, so this path needs
                // an explicit setForceMode(true).
                if (isForceMode && rating >= upperBound) { // Forward rating to the market
                    openMarket();

                    if (reviewListener != null) {
                        reviewListener.onReview((int) ratingBar.getRating());
                    }
                }

            }
        });

        if (starColor != -1) {
            // Expects the progress drawable to be a layer list with filled stars at index 1 and
            // half-filled stars at 2; any other drawable type throws ClassCastException on this
            // cast.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            // Filled stars
            stars.getDrawable(1).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
            // Half filled stars
            stars.getDrawable(2).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
        }

        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                alertDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Good goes to the store, while normal and not good both open the feedback mail
                // chooser.
                switch (choose) {
                    case 0:
                        sureRate();
                        break;
                    case 1:
                        feedbackEmail(context);
                        break;
                    case 2:
                        feedbackEmail(context);
                        disable();
                        break;
                }
                // The dialog closes whatever the choice, after the store or mail intent has been
                // started.
                alertDialog.dismiss();
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the count to 0 means showAfter(n) needs n more calls before the dialog
                // shows again.
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SP_NUM_OF_ACCESS, 0);
                editor.apply();
                alertDialog.dismiss();
            }
        });

        // The three option rows only change the selection; nothing is sent until OK is pressed.
        viewGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseGood();
            }
        });

        viewNotGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNotGood();
            }
        });

        viewNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNormal();
            }
        });
    }

    /**
     * Besides opening the store, stores the rate-disabled flag, so show() skips the dialog from
     * then on while forceShow still shows it.
     */
    private void sureRate() {
        openMarket();
        disable();
        AdsTestUtils.setRateAppDisable(context,true);
    }

    /**
     * Each choose method highlights one row, hides the other rows' check marks and sets the label
     * colour, the HTML message and the OK text. Of these steps, only the choose value changes what
     * OK does.
     */
    private void chooseNotGood() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectNotGood.setVisibility(View.VISIBLE);

        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNormal.setVisibility(View.INVISIBLE);

        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectGood.setVisibility(View.INVISIBLE);

        tvChoose.setText(context.getString(R.string.lbl_not_good));
        tvChoose.setTextColor(context.getResources().getColor(R.color.red_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNotGood(context)));

        tvOk.setText(context.getString(R.string.lbl_ok_send_feedback));
        choose = 2;
    }

    private void chooseGood() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNotGood.setVisibility(View.INVISIBLE);

        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNormal.setVisibility(View.INVISIBLE);

        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectGood.setVisibility(View.VISIBLE);

        tvChoose.setText(context.getString(R.string.lbl_great));
        tvChoose.setTextColor(context.getResources().getColor(R.color.red_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppGood(context)));

        tvOk.setText(context.getString(R.string.lbl_ok_sure));
        choose = 0;
    }

    private void chooseNormal() {
        viewNotGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectNotGood.setVisibility(View.INVISIBLE);

        viewNormal.setBackgroundResource(R.drawable.bg_btn_click_item_rate);
        ivSelectNormal.setVisibility(View.VISIBLE);

        viewGood.setBackgroundResource(R.drawable.bg_btn_click_item_rate_unselect);
        ivSelectGood.setVisibility(View.INVISIBLE);

        tvChoose.setText(context.getString(R.string.lbl_normal));
        tvChoose.setTextColor(context.getResources().getColor(R.color.blue_text_rate));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNormal(context)));

        tvOk.setText(context.getString(R.string.lbl_ok_send_feedback));
        choose = 1;
    }

    /**
     * Opens market page.
     */
    public void openMarket() {
        // Tries the store app's URI first and falls back to the store web page when no app handles
        // it. The fallback call is not inside the try, so a device with neither handler throws.
        final String appName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + appName)));
        } catch (final ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    private void sendEmail() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{this.supportEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "App Report (" +
                context.getPackageName() + ")");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    private void show() {
        // The rate-disabled flag set by sureRate stops the dialog from being built or shown.
        if(!AdsTestUtils.isRateAppDisable(context)) {
            build();
            alertDialog.show();
        }
    }

    /**
     * Shows regardless of the visit count and the rate-disabled flag.
     */
    private void forceShow() {
        build();
        alertDialog.show();
    }

    /**
     * Builds the dialog and raises the stored count on every call, even when nothing is shown.
     * Example: with numOfAccess 3 and a stored count of 1, access becomes 2 and nothing shows; the
     * next call makes it 3 and show() runs. show() builds again, replacing the dialog built here.
     */
    public void showAfter(int numOfAccess) {
        build();
        SharedPreferences.Editor editor = sharedPrefs.edit();

        int access = sharedPrefs.getInt(SP_NUM_OF_ACCESS, 0) + 1;
        editor.putInt(SP_NUM_OF_ACCESS, access);
        editor.apply();

        if (access >= numOfAccess) {
            show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openMarket();
            disable();
            if (reviewListener != null) {
                reviewListener.onReview((int) ratingBar.getRating());
            }
        }
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            disable();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(SP_NUM_OF_ACCESS, 0);
            editor.apply();
        }
        alertDialog.hide();
    }

    private void disable() {
    }

    /**
     * The email address and subject stored here are read by feedbackEmail.
     */
    public FiveStarsDialog(Context context, String email, String titleSupport) {
        this.context = context;
        // The preferences file is named after the package.
        sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.supportEmail = email;
        this.titleSupport = titleSupport;
    }

    /**
     * Each setter returns this for chaining; values take effect on the next build.
     */
    public FiveStarsDialog setForceMode(boolean forceMode) {
        this.isForceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(
            NegativeReviewListener negativeReviewListener) {
        this.negativeReviewListener = negativeReviewListener;
        return this;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener onRate) {
        this.reviewListener = onRate;
        return this;
    }

    public FiveStarsDialog setStarColor(int starColor) {
        this.starColor = starColor;
        return this;
    }

    public FiveStarsDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    public FiveStarsDialog setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }

    public FiveStarsDialog setTextNeutral(String textNeutral) {
        this.textNeutral = textNeutral;
        return this;
    }

    public FiveStarsDialog setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setTitleSupport(String titleSupport) {
        this.titleSupport = titleSupport;
        return this;
    }

    public FiveStarsDialog setUpperBound(int rating) {
        this.upperBound = rating;
        return this;
    }

    public static void restartCountShowRate( ) {
        COUNT_SHOW_RATE = 0;
    }


    /**
     * Returns silently on a null context. The dialog appears once the stored count reaches
     * timeStar and rating has not been disabled. The title is a resource string with a question
     * mark appended.
     */
    public static void showDialogRateApp(Context context, int timeStar, String supportEmail, String titleSupport) {
        if(context==null) return;
        String title = context.getString(R.string.lbl_enjoining) + "?";
        FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(context, supportEmail, titleSupport)
                .setTitle(title)
                .setForceMode(false);
        fiveStarsDialog.showAfter(timeStar);
    }

    /**
     * Same setup as showDialogRateApp, but it shows the dialog at once through forceShow.
     */
    public static void forceShowDialogRateApp(Context context, int timeStar, String supportEmail, String titleSupport) {
        if(context==null) return;
        String title = context.getString(R.string.lbl_enjoining) + "?";
        FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(context, supportEmail , titleSupport)
                .setTitle(title)
                .setForceMode(false);
        fiveStarsDialog.forceShow();
    }

    /**
     * Sends to the support address with titleSupport as subject; the chooser title comes from a
     * string resource. startActivity goes through the given context, which can differ from the one
     * passed to the constructor.
     */
    public void feedbackEmail(Context context) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{this.supportEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,titleSupport );
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.lbl_send_feedback)));
    }

}
