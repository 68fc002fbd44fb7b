/*
 * Reuses ANDNativeSDKTest.startGame and awaitMessageTo, so it starts the game the same way and
 * waits on the same Unity log. It asserts nothing, and only a thrown exception fails it.
 */
package cn.fenrora.unity.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The start (README): does the game scripts' part, which the Unity engine would run. It starts
 * ANDNativeSDK and calls its SDK* methods with the activity as the context, printing each answer
 * and each log line, among them the messages sent to GameScripts.
 * Run with: mvn -q test -Dtest=GameScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample
{
	@Test
	public void playTheGameScripts() throws Exception
	{
		// This is set before the game starts, so every later log line, GameScripts messages
		// included, is echoed as it is written.
		ShadowLog.stream = System.out;
		ANDNativeSDK game = ANDNativeSDKTest.startGame();
		System.out.println("SDKBundleName: " + ANDNativeSDK.SDKBundleName(game));
		System.out.println("SDKVersionName: " + ANDNativeSDK.SDKVersionName(game));
		System.out.println("SDKBuildCode: " + ANDNativeSDK.SDKBuildCode(game));
		System.out.println("SDKIsMIUIDevice: " + ANDNativeSDK.SDKIsMIUIDevice(game));
		System.out.println("SDKCheckAssetsFile(capture.png): " + ANDNativeSDK.SDKCheckAssetsFile(game, "capture.png"));
		ANDNativeSDK.SDKIsAllowCamera(game);
		ANDNativeSDK.SDKInstallAPK(game, "file:///sdcard/update.apk");
		// getNextStartedActivity takes the install intent just started, and toUri(0) prints it as
		// one intent URI string.
		System.out.println("SDKInstallAPK started: " + shadowOf(game).getNextStartedActivity().toUri(0));

		ANDNativeSDK.SDKInitTaoBaoSDK(game);
		ANDNativeSDK.SDKOpenTaoBaoDetailPage(game, "520");
		ANDNativeSDK.SDKLogoutTaoBao(game);
		// Idling lets what the three calls posted to the main looper run, so the item page has
		// started before the next line reads it.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("SDKOpenTaoBaoDetailPage started: " + shadowOf(game).getNextStartedActivity().toUri(0));

		File capture = new File(game.getCacheDir(), "capture.png");
		try (InputStream in = game.getAssets().open("capture.png"))
		{
			Files.copy(in, capture.toPath());
		}
		ANDNativeSDK.SDKSaveCaptureToPhoto(game, capture.getPath());
		// Waits for the save's first callback message so the test does not end before the
		// background save answers; the text itself is not checked.
		ANDNativeSDKTest.awaitMessageTo("OnSaveCaptureToPhotoCallBack", 1);
	}
}
