/*
 * Provides static helpers that a Unity game calls on Android to query the package, permissions and
 * assets, to start an APK install, to drive the Alibaba trade SDK and to copy a capture into the
 * photo gallery. Results go back either as return values or through UnityPlayer.UnitySendMessage
 * to the GameScripts object, which then gets the string "True" or "False". The trade calls store
 * the passed context in a shared static field and post their work to the main looper, so the SDK
 * runs on the UI thread. The capture copy runs on a new thread of its own. The activity subclass
 * only forwards onCreate to Unity's player activity.
 */
package cn.fenrora.unity.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ANDNativeSDK extends UnityPlayerActivity
{
	static String _TaoBaoID;
	/**
	 * _Context is overwritten by each trade and capture call, and the posted runnables read it
	 * only when they run. The trade and logout code casts it to Activity, so callers must pass an
	 * Activity.
	 */
	static Context _Context;
	private static String _FilePath;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
    }
	
	/**
	 * 判断是否允许摄像机权限
	 */
	public static void SDKIsAllowCamera(Context activityContext)
	{
		int result = -1;
		boolean isAllowCamera = false;
		try
		{
			PackageManager pm = activityContext.getPackageManager();

			// checkPermission asks whether this app's own package currently holds CAMERA and
			// returns PERMISSION_GRANTED or a denied code.
			result = pm.checkPermission(Manifest.permission.CAMERA,
					activityContext.getPackageName());
			if (result == PackageManager.PERMISSION_GRANTED)
			{
				isAllowCamera = true;
			}
			else
			{
				isAllowCamera = false;
			}

			if (isAllowCamera)
			{
				UnityPlayer.UnitySendMessage("GameScripts",
						"OnIsAllowCameraCallBack", "True");
			}
			else
			{
				UnityPlayer.UnitySendMessage("GameScripts",
						"OnIsAllowCameraCallBack", "False");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An exception still answers Unity with "False", so the script gets one callback for
			// every call.
			UnityPlayer.UnitySendMessage("GameScripts",
					"OnIsAllowCameraCallBack", "False");
		}
	}
	
	public static int SDKCheckAssetsFile(Context context, String filename)
	{
		// Returns 1 when the asset opens and 0 otherwise. For example, an absent "config.json"
		// makes open throw IOException, which leaves the result at 0.
		int result = 0;
		AssetManager asset = context.getAssets();
		InputStream ins;
		try
		{
			ins = asset.open(filename);
			if(ins != null)
			{
				result= 1;
				// The stream is closed at once because the method only tests whether the asset can
				// be opened.
				ins.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取安卓包名
	 */
	public static String SDKBundleName(Context activityContext)
	{
		String pkName = activityContext.getPackageName();
		return pkName;
	}
	
	/**
	 * @Description:拿到版本号
	 */
	public static String SDKVersionName(Context context)
	 {
		  String versionName = null;
		  try {
		    // Flag 0 requests no extra package details. If the lookup throws
		    // NameNotFoundException, versionName stays null and null is returned.
		    PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    versionName = packInfo.versionName;
		  } catch (NameNotFoundException e) {
			  e.printStackTrace();
		  }
		  return versionName;
	 }
	
	/**
	 * @Description:拿到版本号内部版本号
	 */
	 public static String SDKBuildCode(Context context)
	 {
	  String buildCode = null;

	  try {
		  // Prefixing "" turns the integer versionCode into text, so 42 becomes "42". If the
		  // lookup fails, null is returned.
		  buildCode = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	  } catch (NameNotFoundException e) {
		  e.printStackTrace();
	  }

	  return buildCode;
	 }
	
	//Android的安装
	public static void SDKInstallAPK(Context context, String apkPath)
	{
		//调用系统安装程序
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // apkPath is parsed as a URI string, so callers pass it with its scheme. The
        // package-archive MIME type routes the intent to the system installer.
        installIntent.setDataAndType(Uri.parse(apkPath),"application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, because starting
        // an activity from any other context needs a new task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
	}

	public static String SDKIsMIUIDevice(Context activityContext)
	{
		String result = "False";
		// The match ignores case and tests both the manufacturer and the model string. The answer
		// is returned as the text "True" or "False", not as a boolean.
		if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi") ||
			android.os.Build.MODEL.equalsIgnoreCase("Xiaomi"))
		{
			result="True";
		}

		return result;
		
	}
	
	/**
	 * 初始化阿里百川SDK
	 */
	public static void SDKInitTaoBaoSDK(Context context)
	{
		_Context = context;
		Log.i("Unity", "SDKInitTaoBaoSDK.....");
		
		// The handler is bound to the main looper, so asyncInit runs on the UI thread whatever
		// thread Unity calls from. This method returns before init has finished.
		Handler handle=new Handler(_Context.getMainLooper());  
        handle.post(new Runnable() {  
            @Override  
            public void run() {  
            	AlibabaSDK.asyncInit(_Context, new InitResultCallback()
    			{
    				@Override
    				public void onSuccess()
    				{
    					Log.i("Unity", "初始化阿里百川SDK成功");
    				}

    				@Override
    				public void onFailure(int code, String msg)
    				{
    					// An init failure is only logged with its code and message; nothing is
    					// sent back to Unity.
    					Log.i("Unity", "初始化阿里百川SDK异常，code=" + code + ",message=" + msg);
    				}
    			});
            }  
        });  
	}
	
	public static void SDKOpenTaoBaoDetailPage(Context context, String itemID)
	{
		_Context = context;
		// The item ID is also kept in a static field; the runnable opens the ID of its own call.
		_TaoBaoID = itemID;
		Log.i("Unity", "SDKOpenTaoBaoDetailPage.....");
		
		Handler handle=new Handler(_Context.getMainLooper());  
        handle.post(new Runnable() {  
            @Override  
            public void run() {  
            	// 获取交易服务
        		TradeService tradeService = AlibabaSDK.getService(TradeService.class);

        		// 打开商品详情页
        		ItemDetailPage itemDetailPage = new ItemDetailPage(itemID, null);

        		// Payment success, and failure or cancellation, are only logged; Unity gets no
        		// callback from this method.
        		tradeService.show(itemDetailPage, null, (Activity)(_Context), null, new TradeProcessCallback()
        		{
        			@Override
        			public void onPaySuccess(TradeResult tradeResult)
        			{
        				Log.i("Unity", "阿里百川，支付成功");
        			}

        			@Override
        			public void onFailure(int code, String message)
        			{
        				Log.i("Unity", "阿里百川，放弃购买或支付失败");
        			}
        		});
            }  
        });  
	}
	
	public static void SDKLogoutTaoBao(Context context)
	{
		_Context = context;
		Log.i("Unity", "SDKLogoutTaoBao.....");
		
		Handler handle=new Handler(_Context.getMainLooper());  
        handle.post(new Runnable() {  
            @Override  
            public void run() {
            	LoginService loginService = AlibabaSDK.getService(LoginService.class);
            	// Logout uses the stored context as its Activity, and its outcome is only logged.
            	loginService.logout((Activity)(_Context), new LogoutCallback()
            	{
            		@Override
            		public void onFailure(int code, String msg)
            		{
            			Log.i("Unity", "阿里百川，登出失败");
            		}

            		@Override
            		public void onSuccess()
            		{
            			Log.i("Unity", "阿里百川，登出成功");
            		}
            	});
            }  
        });  
	}
	
	public static void SDKSaveCaptureToPhoto(Context context, String filepath)
	{
		_Context = context;
		_FilePath = filepath;
		
        // The copy runs on a new background thread so that file I/O stays off the caller's thread.
        // The result reaches Unity through UnitySendMessage from that thread.
        new Thread(new Runnable(){  
             @Override  
             public void run() {
            	 File appDir = new File(Environment.getExternalStorageDirectory(),"/AREyeMao/Capture/");
            	 if (!appDir.exists()) 
            	 {
            		 // mkdirs creates the whole folder chain under external storage. Its return
            		 // value isn't checked, so a failure here only shows up as a failed copy.
            		 appDir.mkdirs();
            	 }
            	 Log.i("Unity", "appDir:" + appDir);
            	 
            	 // Naming each file by the current milliseconds, for example 1234567.png, keeps
            	 // earlier captures from being overwritten unless two saves fall in the same
            	 // millisecond.
            	 String fileName = System.currentTimeMillis() + ".png";
           	     File fromFile = new File(filepath);
           	     File toFile = new File(appDir, fileName);
           	     Log.i("Unity", "fromFile:" + fromFile.getAbsolutePath());
           	     Log.i("Unity", "toFile:" + toFile.getAbsolutePath());

           	     try
				{
					if(FileUtil.copyFile(fromFile, toFile, true))
					{
					     // After a successful copy, the image is inserted into MediaStore and a
					     // media scan is broadcast for its file URI, so gallery apps list it.
					     MediaStore.Images.Media.insertImage(_Context.getContentResolver(), toFile.getAbsolutePath(), fileName, null);
					     _Context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + toFile.getAbsolutePath())));
					     UnityPlayer.UnitySendMessage("GameScripts", "OnSaveCaptureToPhotoCallBack", "True");
					}
					else
					{
						UnityPlayer.UnitySendMessage("GameScripts", "OnSaveCaptureToPhotoCallBack", "False");
					}
				} 
           	     catch (Exception e)
				{
					e.printStackTrace();
					// An exception from the copy or the gallery insert also reports "False" to
					// Unity.
					UnityPlayer.UnitySendMessage("GameScripts", "OnSaveCaptureToPhotoCallBack", "False");
				}
             }  
        }).start();  
	}
}
