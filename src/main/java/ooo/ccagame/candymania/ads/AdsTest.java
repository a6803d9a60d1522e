/*
 * Supplies the ad SDK's AdsBasic with fixed ad and leaderboard IDs and routes its config lookups
 * and analytics events to UMGameAgent. The context given to the constructor is kept for the
 * getUmengData* lookups, while the overridden event and value methods use the context their caller
 * passes. Values read through UMGameAgent.getConfigParams come from its online config, which
 * updateData and the activity's initgame refresh.
 */
package ooo.ccagame.candymania.ads;

import android.content.Context;

import com.ads.api.api.AdsBasic;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class AdsTest extends AdsBasic{

    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    Context mContext;

    public AdsTest(Context context){
        super();
        mContext = context;
    }

    /**
     * Keys looked up in the online config by getUmengDataConfigUrl, getUmengDataFirstUrl and
     * getUmengDataExitUrl. Each method returns whatever UMGameAgent holds for its key.
     */
    public static String KEY_CONFIG = "config_url";

    public static String KEY_FIRST = "first_url";

    public static String KEY_EXIT = "exit_url";

    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL1 = "YOUR_LEADERBOARD_ID_LEVEL1";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL2 = "YOUR_LEADERBOARD_ID_LEVEL2";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL3 = "YOUR_LEADERBOARD_ID_LEVEL3";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL4 = "YOUR_LEADERBOARD_ID_LEVEL4";

    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL5 = "YOUR_LEADERBOARD_ID_LEVEL5";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL6 = "YOUR_LEADERBOARD_ID_LEVEL6";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL7 = "YOUR_LEADERBOARD_ID_LEVEL7";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL8 = "YOUR_LEADERBOARD_ID_LEVEL8";
    public static String GOOGLEGAME_LEADERBOARD_ID_LEVEL9 = "YOUR_LEADERBOARD_ID_LEVEL9";


    /**
     * Returns null for every flag.
     */
    @Override
    public String getImaginecnDataDefUrl(int flag) {
        return null;
    }

    @Override
    public String getAdmobBId() {
        return ADMOB_BANNER_ID;
    }

    @Override
    public String getAdmobIId() {
        return ADMOB_INTERSTITIAL_ID;
    }

    /**
     * Always reports the level 1 leaderboard ID, whatever level is being played.
     */
    @Override
    public String getLevelId() {
        return GOOGLEGAME_LEADERBOARD_ID_LEVEL1;
    }

    public String getInmobiBId(){
        return "";
    }

    public String getUmengDataConfigUrl(){
        return UMGameAgent.getConfigParams(mContext,KEY_CONFIG);
    }

    public  String getUmengDataFirstUrl(){
        return  UMGameAgent.getConfigParams(mContext,KEY_FIRST);
    }

    public String getUmengDataExitUrl(){
        return UMGameAgent.getConfigParams(mContext,KEY_EXIT);
    }

    @Override
    public void sendEventMessage(Context context, String strEventId, String strJson) {
        UMGameAgent.onEvent(context, strEventId, strJson);
    }

    @Override
    public void sendEventMessage(Context context, String eventId, HashMap mMap) {
        UMGameAgent.onEvent(context, eventId, mMap);
    }

    @Override
    public String getUmengVlaue(Context context, String strKey) {
        return UMGameAgent.getConfigParams(context, strKey);
    }

    @Override
    public void updateData(Context context){
        UMGameAgent.updateOnlineConfig(context);
    }
    @Override
    public boolean getOpenAd() {
        return true;
    }



}
