// Stand-in for the ad SDK's settings class: what the game supplies to Admeng.
package com.ads.api.api;

import android.content.Context;

import java.util.HashMap;

public abstract class AdsBasic {

    public abstract String getImaginecnDataDefUrl(int flag);

    public abstract String getAdmobBId();

    public abstract String getAdmobIId();

    public abstract String getLevelId();

    public abstract String getUmengDataConfigUrl();

    public abstract String getUmengDataFirstUrl();

    public abstract String getUmengDataExitUrl();

    public abstract void sendEventMessage(Context context, String strEventId, String strJson);

    public abstract void sendEventMessage(Context context, String eventId, HashMap mMap);

    public abstract String getUmengVlaue(Context context, String strKey);

    public abstract void updateData(Context context);

    public abstract boolean getOpenAd();
}
