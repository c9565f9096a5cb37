/*
 * Holds one load of ad data for a placement and sid, built from either a server JSON response or a
 * Parcel. The JSON constructor fills the metadata, then creates one IMData for each entry of the
 * first list item's ads array. writeToParcel and the Parcel constructor carry the same fields in
 * the same order.
 */
package com.duapps.ad.inmobi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * inmobi广告数据的model类
 */

public class IMDataModel implements Parcelable{
    public String placementId;
    public int sid;
    public String type;
    /**
     * 服务端返回的内容
     */
    public String logId;    
    public long loadTime;
    
    /**
     * Final, so the Parcel constructor fills it in place through readTypedList.
     */
    public final List<IMData> ads = new ArrayList<IMData>();
    
    public IMDataModel() {
        
    }
    
    /**
     * The response is parsed only when its sId matches sid. Otherwise, or without a list or an ads
     * array, ads stays empty, though the other fields are still set.
     */
    public IMDataModel(String placementId,int sid,String type,JSONObject response,long loadTime) {
        this.placementId = placementId;
        this.sid = sid;
        this.type = type;
        this.loadTime = loadTime;

        
        // When this check fails, logId stays null.
        if(response==null||sid!=response.optInt("sId")) return;
        this.logId = response.optString("logId");
        JSONArray dataArray =  response.optJSONArray("list");
        if(dataArray==null||dataArray.length()==0) return;
        // Only the first element of list is read.
        JSONObject data = dataArray.optJSONObject(0);
        
        if(data==null) return;
        
        JSONArray adsArray = data.optJSONArray("ads");
        if(adsArray==null) return;
        // Each IMData receives the whole data object and its index, so an ads array of three gives
        // indexes 0, 1 and 2.
        for (int i = 0; i < adsArray.length(); i++) {
            IMData imData = new IMData(placementId,sid,type,logId,i,data,loadTime);
            ads.add(imData);
        }
        
        
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order; changing only one side shifts every
        // later field.
        dest.writeString(placementId);
        dest.writeString(logId);
        dest.writeInt(sid);
        dest.writeString(type);
        dest.writeLong(loadTime);
        dest.writeTypedList(ads);
    }
    
    public static final Parcelable.Creator<IMDataModel> CREATOR = new IMDataModelCreator();
    
    IMDataModel(Parcel in) {
        placementId = in.readString();
        logId = in.readString();
        sid = in.readInt();
        type = in.readString();
        loadTime = in.readLong();
        in.readTypedList(ads, IMData.CREATOR);
    }

}
