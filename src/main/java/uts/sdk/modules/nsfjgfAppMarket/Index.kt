package uts.sdk.modules.nsfjgfAppMarket

import android.content.Intent
import android.net.Uri
import android.os.Build

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import io.dcloud.uts.toUpperCase

val getDeviceBrand = fun (): String {
	return Build.BRAND.toUpperCase()
}


val getBrandMarketPackage = fun (brandName: String): String {
	// Upper-cases again so any case works; unlisted brands return an empty string, which
	// openAppInMarket reads as no store.
	when (brandName.toUpperCase()) {
		"XIAOMI" ->
			return "com.xiaomi.market"
		"REDMI" ->
			return "com.xiaomi.market"
		"HUAWEI" ->
			return "com.huawei.appmarket"
		"OPPO" ->
			return "com.heytap.market"
		"VIVO" ->
			return "com.bbk.appstore"
		"HONOR" ->
			return "com.hihonor.appmarket"
		else ->
			return ""
	}
}
val openAppInMarket = fun (packageName: String, url: String, onSuccess: (() -> Unit)?, onFail: ((String) -> Unit)?) {
	try{
		val deviceBrand = getDeviceBrand()
		console.log("deviceBrand",deviceBrand)
		val marketPackageName = getBrandMarketPackage(deviceBrand)
		console.log("marketPackageName",marketPackageName)
		val context = UTSAndroid.getAppContext()
		// 创建Intent
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(if (marketPackageName != "") ("market://details?id=" + packageName) else url))
		if(marketPackageName != "") intent.setPackage(marketPackageName)
		// 设置FLAG_ACTIVITY_NEW_TASK
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

		// 启动应用商店
		context!!.startActivity(intent)
		onSuccess?.invoke()
	}catch(e: Throwable){
		// Reached when startActivity throws, for example when no activity handles the intent.
		try{
			// 尝试打开浏览器
			val context = UTSAndroid.getAppContext()
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context!!.startActivity(intent)
			onSuccess?.invoke()
		}catch(e: Throwable){
			onFail?.invoke(e.toString())
		}
	
	}
}
