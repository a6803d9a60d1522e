/*
 * Checks two GameUtil helpers under Robolectric: grouping a number's digits for display, and a
 * signature check whose outcome depends on whether release mode is requested.
 */
package ooo.ccagame.candymania.util;

import android.content.Context;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {

    @Test
    public void informationNumberGroupsDigitsInThreesFromTheRight() {
        // 1234567 splits from the right into 1, 234 and 567, joined by apostrophes; 999 forms a
        // single group with no separator.
        assertEquals("1'234'567", GameUtil.getInformationNumber(1234567));
        assertEquals("123'456", GameUtil.getInformationNumber(123456));
        assertEquals("999", GameUtil.getInformationNumber(999));
    }

    @Test
    public void signatureCheckFailsOnlyForAnotherSignatureInRelease() {
        Context context = RuntimeEnvironment.getApplication();
        // Signed as a device would sign it, with a key that is not the release key.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("3082")};
        // With the second argument false, the check passes despite the foreign signature; with it
        // true, at the next step, the check fails.
        assertTrue(GameUtil.checkAllDate(context, false, true));
        assertFalse(GameUtil.checkAllDate(context, true, true));
    }
}
