/*
 * Checks that the WeChat and Yixin share entry activities finish themselves as soon as Robolectric
 * creates and resumes them; isFinishing is true once finish() has been called.
 */
package com.meltenia.app.eyemiao;

import static org.junit.Assert.assertTrue;

import com.meltenia.app.eyemiao.wxapi.WXEntryActivity;
import com.meltenia.app.eyemiao.yxapi.YXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @Test
    public void shareEntryActivitiesStartAndFinish() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(YXEntryActivity.class).setup().get().isFinishing());
    }
}
