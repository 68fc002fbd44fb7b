/*
 * Robolectric tests that start ANDNativeSDK the way the launcher does and call its static SDK*
 * methods with the activity as context, as the game scripts would. Answers come back either as
 * return values or as messages to GameScripts. Those messages reach the log under tag "Unity" as
 * "GameScripts.<method>: <text>". messagesTo and logged read that log, and awaitMessageTo polls it
 * for answers sent from another thread. Several tests idle the main looper so that work posted
 * there has run before they check.
 */
package cn.fenrora.unity.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ANDNativeSDKTest
{
	/**
	 * Its launch intent must name ANDNativeSDK, and SDKBundleName must return this value.
	 */
	private static final String PACKAGE = "com.meltenia.app.eyemiao";

	/** Starts the game as the launcher does. */
	static ANDNativeSDK startGame()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		// setup() drives the activity through create, start, postCreate, resume and visible, so
		// each test gets a fully started game activity.
		return Robolectric.buildActivity(ANDNativeSDK.class, launch).setup().get();
	}

	/** The texts sent to GameScripts.method so far. */
	private static List<String> messagesTo(String method)
	{
		List<String> texts = new ArrayList<>();
		// E.g. method OnIsAllowCameraCallBack and log text "GameScripts.OnIsAllowCameraCallBack:
		// True" give "True"; texts keep the order in which they were logged.
		String prefix = "GameScripts." + method + ": ";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			if (item.msg.startsWith(prefix))
				texts.add(item.msg.substring(prefix.length()));
		return texts;
	}

	private static boolean logged(String message)
	{
		// The whole message must match, unlike the prefix test in messagesTo.
		return ShadowLog.getLogsForTag("Unity").stream().anyMatch(item -> item.msg.equals(message));
	}

	/** Waits for the count-th message to GameScripts.method, sent from another thread. */
	static String awaitMessageTo(String method, int count) throws InterruptedException
	{
		// Polls at most 500 times, 20 ms apart, so it gives up after about 10 seconds; it stops
		// early once count messages exist.
		for (int i = 0; i < 500 && messagesTo(method).size() < count; i++)
			Thread.sleep(20);
		// count is 1-based; after a timeout with fewer messages, this get throws
		// IndexOutOfBoundsException and fails the test.
		return messagesTo(method).get(count - 1);
	}

	@Test
	public void launcherStartsTheGame()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		assertEquals(ANDNativeSDK.class.getName(), launch.getComponent().getClassName());
		assertFalse(startGame().isFinishing());
	}

	@Test
	public void isAllowCameraAnswersFromThePermission()
	{
		ANDNativeSDK game = startGame();
		ANDNativeSDK.SDKIsAllowCamera(game);
		// The first call sees the manifest's requested permissions and answers True; with the list
		// cut to WRITE_EXTERNAL_STORAGE, the second call answers False.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(PACKAGE).requestedPermissions =
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		ANDNativeSDK.SDKIsAllowCamera(game);
		assertEquals(List.of("True", "False"), messagesTo("OnIsAllowCameraCallBack"));
	}

	@Test
	public void checkAssetsFileOpensPackedAssetsOnly()
	{
		ANDNativeSDK game = startGame();
		// The result is 1 for an asset packed with the app and 0 for a name with no such asset.
		assertEquals(1, ANDNativeSDK.SDKCheckAssetsFile(game, "capture.png"));
		assertEquals(0, ANDNativeSDK.SDKCheckAssetsFile(game, "missing.png"));
	}

	@Test
	public void appInfoComesFromTheManifest()
	{
		ANDNativeSDK game = startGame();
		assertEquals(PACKAGE, ANDNativeSDK.SDKBundleName(game));
		assertEquals("1.0", ANDNativeSDK.SDKVersionName(game));
		assertEquals("1", ANDNativeSDK.SDKBuildCode(game));
	}

	@Test
	public void installAPKStartsTheSystemInstaller()
	{
		ANDNativeSDK game = startGame();
		ANDNativeSDK.SDKInstallAPK(game, "file:///sdcard/update.apk");
		Intent install = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.parse("file:///sdcard/update.apk"), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The flag is tested as a bit, so other flags may be set as well.
		assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void isMIUIDeviceOnXiaomiOnly()
	{
		ANDNativeSDK game = startGame();
		ShadowBuild.setManufacturer("Google");
		// The answers are the strings True and False, and they follow whatever
		// ShadowBuild.setManufacturer last set.
		assertEquals("False", ANDNativeSDK.SDKIsMIUIDevice(game));
		ShadowBuild.setManufacturer("Xiaomi");
		assertEquals("True", ANDNativeSDK.SDKIsMIUIDevice(game));
	}

	@Test
	public void saveCaptureToPhotoCopiesIntoTheGallery() throws Exception
	{
		ANDNativeSDK game = startGame();
		File capture = new File(game.getCacheDir(), "capture.png");
		try (InputStream in = game.getAssets().open("capture.png"))
		{
			// Files.copy without options throws if the target already exists.
			Files.copy(in, capture.toPath());
		}
		ANDNativeSDK.SDKSaveCaptureToPhoto(game, capture.getPath());
		// The save answers from another thread, so the test waits for the first callback message
		// instead of checking at once.
		assertEquals("True", awaitMessageTo("OnSaveCaptureToPhotoCallBack", 1));

		File[] saved = new File(Environment.getExternalStorageDirectory(), "AREyeMao/Capture").listFiles();
		// Exactly one file must be in AREyeMao/Capture. Its name is only digits plus .png, and its
		// bytes match the source.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("\\d+\\.png"));
		assertArrayEquals(Files.readAllBytes(capture.toPath()), Files.readAllBytes(saved[0].toPath()));
		// The first MediaStore insert must record that file name as DISPLAY_NAME, and a media-scan
		// broadcast must name the saved file's URI.
		assertEquals(saved[0].getName(), shadowOf(game.getContentResolver()).getInsertStatements().get(0)
				.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		assertTrue(shadowOf(game.getApplication()).getBroadcastIntents().stream().anyMatch(intent ->
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())
						&& Uri.fromFile(saved[0]).equals(intent.getData())));

		// A source file that does not exist is answered with False, as the second message.
		ANDNativeSDK.SDKSaveCaptureToPhoto(game, new File(game.getCacheDir(), "none.png").getPath());
		assertEquals("False", awaitMessageTo("OnSaveCaptureToPhotoCallBack", 2));
	}

	@Test
	public void initTaoBaoSDKLogsSuccess()
	{
		ANDNativeSDK.SDKInitTaoBaoSDK(startGame());
		// Idling runs whatever init posted to the main looper before the log is checked; the
		// expected text reports that the SDK initialised.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("初始化阿里百川SDK成功"));
	}

	@Test
	public void openTaoBaoDetailPageOpensTheItemUnpaid()
	{
		ANDNativeSDK game = startGame();
		ANDNativeSDK.SDKInitTaoBaoSDK(game);
		ANDNativeSDK.SDKOpenTaoBaoDetailPage(game, "520");
		ANDNativeSDK.SDKOpenTaoBaoDetailPage(game, "521");
		// Idling runs whatever init and the two openings posted to the main looper, so both pages
		// have started before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The latest started page comes first.
		for (int item : new int[] { 521, 520 })
		{
			Intent page = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			// No extras were given, so the address is the format filled with the item number and
			// an empty string.
			assertEquals(Uri.parse(String.format(com.alibaba.sdk.android.globaltrade.a.a.b, item, "")), page.getData());
		}
		// The expected text reports that the purchase was given up or payment failed, which is the
		// answer that follows an opened page with no payment.
		assertTrue(logged("阿里百川，放弃购买或支付失败"));
	}

	@Test
	public void logoutTaoBaoLogsSuccess()
	{
		ANDNativeSDK.SDKLogoutTaoBao(startGame());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("阿里百川，登出成功"));
	}
}
