package com.duapps.ad.entity;

import org.json.JSONObject;

/**
 * One offer as the ad server sends it. position is where the offer is shown, set by the view that
 * shows it.
 */
public class AdData {

    public final long id;
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String imageUrl;
    public final String callToAction;
    public final String url;
    public int position;

    public AdData(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        description = json.optString("description");
        iconUrl = json.optString("icon");
        imageUrl = json.optString("image");
        callToAction = json.optString("cta");
        url = json.optString("url");
    }
}
