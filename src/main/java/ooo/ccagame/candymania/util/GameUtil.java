/*
 * Holds three things: the integer codes that name commands between the native side and
 * AppActivity, a check of the app's signing signature, and a score formatter. checkAllDate reads
 * the first signature through getSignData and compares it with the stored string utildate, but
 * only when its release flag is set. getInformationNumber stands alone and depends on no state.
 */
package ooo.ccagame.candymania.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

public class GameUtil {

    /**
     * These are the msgtype values matched by AppActivity's two switches. GSIGNIN is posted only
     * from inside AppActivity, and a code missing from a switch is ignored there.
     */
    public static final int RE_MSG_EXIT = 0X01;               //退出广告
    public static final int RE_MSG_FIRSTFULL = 0X02;          //全屏广告播放
    public static final int RE_MSG_BANNER_SHOW = 0X03;        //banner显示
    public static final int RE_MSG_BANNER_HIDE = 0X04;        //banner 隐藏
    public static final int RE_MSG_RATE = 0X05;               //evaluation
    public static final int RE_MSG_MORE = 0X06;               //showImaginecnMore more game
    public static final int RE_MSG_LEADERBOARD = 0X07;        //show leaderboard
    public static final int RE_MSG_SUBMIT = 0X08;             //submit score
    public static final int RE_MSG_INTERSTITIAL = 0X09;       //插屏广告
    public static final int RE_MSG_GSIGNIN = 0X0A;            //登录
    public static final int RE_MSG_SHARE = 0X0B;              //分享
    public static final int RE_MSG_VIBRATE = 0X0C;            //RE_MSG_VIBRATE
    public static final int RE_MSG_OPEN = 0X0D;                //关卡打开数量
    public static final int RE_MSG_SUCCESS = 0X0E;             //关卡成功数量
    public static final int RE_MSG_FAIL = 0X0F;                 //关卡失败
    public static final int RE_MSG_RATE_DIALOG = 0X10;                //调用系统热度窗口


    //检查签名信息
    public static boolean checkAllDate(Context context, boolean SHOPPING_RELEASE, boolean DEBUG)//
    {
        // Returns false only when the release flag is set and a non-empty signature differs from
        // utildate. A release build whose signature reads as empty still passes.
        if (SHOPPING_RELEASE) {
            String keyData = getSignData(context);
            // With DEBUG set, the signature text is written to the log.
            if (DEBUG)
                Log.d("key_data_info", keyData);
            if (!TextUtils.isEmpty(keyData)) {
                return keyData.equals(utildate);
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    //读取签名信息
    public static String getSignData(Context context) {
        // Only the first signature is read, turned into text by toCharsString. If the package is
        // not found, the empty default is returned, which checkAllDate treats as a pass.
        PackageInfo packageInfo;
        String key = "";
        String pkName;
        try {
            pkName = context.getPackageName();
            packageInfo = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            key = sign.toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return key;
    }


    private static String utildate = "30820259308201c2a0030201020204525b5859300d06092a864886f70d01010505003070310b300906035504061302434e31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31123010060355040a130967616d65733230343531123010060355040b130967616d657332303435311230100603550403130967616d6573323034353020170d3133313031343032333530355a180f32303638303731373032333530355a3070310b300906035504061302434e31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31123010060355040a130967616d65733230343531123010060355040b130967616d657332303435311230100603550403130967616d65733230343530819f300d06092a864886f70d010101050003818d0030818902818100b4550cdf166454b6a37121358c6ec08a8b23522f5ace46e24e8fae52c516aef2f4caa0e1de60c510eaabb9f05379205c2c90dcb1981860912814817b28d5228e60d1b66e536f391e1ba79e22d91d7644dd233d91b0c8a196e3d43fb9e427f439024aa3674378f12c166a8f1de3a6d28a9cc2064daee27324f6ae3ebe17e5de290203010001300d06092a864886f70d0101050500038181007e5ad9c6120d2e29c5ad5a1cc79540c9c8b1959116011437e1d3b1ed3e8597bf07e8562c2cd1c24bbff76ece90d4ee165a10f86173ce9f780d0891e7474a72f06652507a469ee103ee480cfec97bcbe05244279d060e69f8ac944743c870a649edb3a197d34c063e6f6c112a45ee82a08708f13074373ca444f127b856a5deec";

    //groups the digits in threes, separated by '
    public static String getInformationNumber(int score)
    {
        // Takes three digits at a time off the right end and puts an apostrophe before each group.
        // For 1234567 the passes give "'567", then "'234'567", and the remaining "1" gives
        // "1'234'567". Values of three characters or fewer, such as 999, skip the loop and come
        // back unchanged.
        String score_str = score+"";

        String finalStr = "";
        if(score_str.length()>3) {
            while (true){
                if(score_str.length()>3){
                    finalStr = "'"+score_str.substring(score_str.length()-3)+finalStr;
                    score_str = score_str.substring(0,score_str.length()-3);
                }else{
                    finalStr=  score_str+finalStr ;
                    score_str = "";
                }
                if(score_str.length()==0)
                    break;
            }
            score_str = finalStr;
        }
        return score_str;
    }
}
