/*
 * Tests the GlobalItemService that AlibabaSDK.getService returns, calling its four show* methods
 * on a game activity. Each call is judged by the page intent it starts, read back through nextPage
 * and compared with address, and by the failure codes gathered in failures. Every opened page also
 * reports one failure to the callback, so the failure count rises with pages as well as with
 * errors.
 */
package com.alibaba.sdk.android.globaltrade.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import cn.fenrora.unity.plugin.ANDNativeSDK;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlobalItemServiceTest
{
	private final GlobalItemService service = AlibabaSDK.getService(GlobalItemService.class);
	/**
	 * Holds the onFailure codes in call order; onPaySuccess fails the test, since no payment is
	 * expected.
	 */
	private final List<Integer> failures = new ArrayList<>();
	private final TradeProcessCallback callback = new TradeProcessCallback()
	{
		@Override
		public void onPaySuccess(TradeResult tradeResult)
		{
			fail("nothing is paid here");
		}

		@Override
		public void onFailure(int code, String message)
		{
			failures.add(code);
		}
	};
	/**
	 * Built without a launch intent, unlike ANDNativeSDKTest.startGame.
	 */
	private final Activity game = Robolectric.buildActivity(ANDNativeSDK.class).setup().get();

	private void initSDK()
	{
		ANDNativeSDK.SDKInitTaoBaoSDK(game);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Uri nextPage()
	{
		// getNextStartedActivity removes the intent it returns, so each call reads a fresh page,
		// and null means none was started.
		return shadowOf(game).getNextStartedActivity().getData();
	}

	private static Uri address(long itemId, String extras)
	{
		// E.g. 520 and "from=game+scripts" fill the format in that order, as the tasks do.
		return Uri.parse(String.format(com.alibaba.sdk.android.globaltrade.a.a.b, itemId, extras));
	}

	@Test
	public void showsItemPageByOpenOrNumericId()
	{
		initSDK();
		service.showItemDetailByOpenItemId(game, callback, null, "520", 0, Map.of("from", "game scripts"));
		assertEquals(address(520, "from=game+scripts"), nextPage());
		service.showItemDetailByItemId(game, callback, null, 521, 0, null);
		assertEquals(address(521, ""), nextPage());
		// No errors occurred, so both failures come from the two opened pages.
		assertEquals(2, failures.size());
	}

	@Test
	public void taokePagesHandThePidOn()
	{
		initSDK();
		TaokeParams taoke = new TaokeParams();
		taoke.pid = "mm_1_2_3";
		service.showTaokeItemDetailByOpenItemId(game, callback, null, "520", 0, null, taoke);
		assertEquals(address(520, ""), nextPage());
		service.showTaokeItemDetailByItemId(game, callback, null, 521, 0, null, taoke);
		assertEquals(address(521, ""), nextPage());
		// The taoke call logs one line per page under tag Taoke, in call order, with the item
		// number and pid.
		List<ShadowLog.LogItem> handedOn = ShadowLog.getLogsForTag("Taoke");
		assertEquals(2, handedOn.size());
		assertTrue(handedOn.get(0).msg.contains("item 520, pid mm_1_2_3"));
		assertTrue(handedOn.get(1).msg.contains("item 521, pid mm_1_2_3"));
	}

	@Test
	public void failuresOpenNothing()
	{
		// This runs before initSDK, so the call fails once; the final check shows that it opened
		// no page.
		service.showItemDetailByItemId(game, callback, null, 520, 0, null);
		assertEquals(1, failures.size());
		initSDK();
		TaokeParams noPid = new TaokeParams();
		service.showItemDetailByOpenItemId(game, callback, null, "", 0, null);
		service.showTaokeItemDetailByOpenItemId(game, callback, null, "520", 0, null, noPid);
		service.showTaokeItemDetailByItemId(game, callback, null, 520, 0, null, noPid);
		// Index 0 is the uninitialised failure. The empty open ID and the two pid-less taoke calls
		// each report code 14 and open nothing.
		assertEquals(List.of(14, 14, 14), failures.subList(1, 4));
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
