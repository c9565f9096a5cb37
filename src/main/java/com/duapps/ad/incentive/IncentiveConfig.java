package com.duapps.ad.incentive;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;

/**
 * The incentive settings that the host gives the offer wall: each offer earns pointRate points,
 * and the buttons may show the host's action text instead of the offer's own.
 */
public class IncentiveConfig {

    private static boolean incentive;
    private static boolean showAction;
    private static String actionText;
    private static int pointRate;
    private static Drawable pointUnitIcon;

    public static void setIncentive(boolean isIncentive) {
        incentive = isIncentive;
    }

    public static void setShowAction(boolean show) {
        showAction = show;
    }

    public static void setActionText(String text) {
        actionText = text;
    }

    public static void setPointRate(int rate) {
        pointRate = rate;
    }

    public static void setPointUnitIcon(Drawable icon) {
        pointUnitIcon = icon;
    }

    public static void setButtonText(TextView button, String callToAction) {
        if (incentive && showAction && !TextUtils.isEmpty(actionText)) {
            button.setText(actionText);
        } else {
            button.setText(callToAction);
        }
    }

    /**
     * Offers show their points and the unit icon (the layout's own until the host gives one);
     * other ads and a wall without incentive show neither.
     */
    public static void setPoints(TextView points, ImageView unit, AdEntity entity) {
        if (incentive && entity instanceof AdOfferEntity) {
            points.setText("+" + pointRate);
            points.setVisibility(View.VISIBLE);
            unit.setVisibility(View.VISIBLE);
            if (pointUnitIcon != null) {
                unit.setImageDrawable(pointUnitIcon);
            }
        } else {
            points.setVisibility(View.GONE);
            unit.setVisibility(View.GONE);
        }
    }
}
