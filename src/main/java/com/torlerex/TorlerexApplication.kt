/*
 * Sets up the process-wide application object. On creation it stores itself in `instance` and
 * builds the Dagger component, which injects the Android injector and supplies the HTTP client and
 * preferences holder. It then starts Firebase, applies the configuration helper and creates an AT
 * Internet tracker from a config map. The three track methods each send one named gesture and then
 * call dispatch on the tracker. They rely on `tracker`, which only `onCreate` assigns.
 */
package com.torlerex

import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import app.navigation.PreferencesHolder
import app.util.ui.ConfigurationHelper
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Tracker
import com.google.firebase.FirebaseApp
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import okhttp3.OkHttpClient

class TorlerexApplication : MultiDexApplication(), HasAndroidInjector {
	companion object {
		/**
		 * Assigned first thing in `onCreate`; reading it before then throws
		 * `UninitializedPropertyAccessException`.
		 */
		lateinit var instance : TorlerexApplication
	}

	@Inject
	lateinit var dispatchingAndroidInjector : DispatchingAndroidInjector<Any>
	/**
	 * Dagger's Android injection asks the application for this injector, which holds a value only
	 * after `it.inject(this)` in `onCreate`.
	 */
	override fun androidInjector() = dispatchingAndroidInjector

	lateinit var okHttpClient : OkHttpClient
	lateinit var sharedPreferences : PreferencesHolder
	lateinit var tracker : Tracker

	override fun onConfigurationChanged(newConfig : Configuration) {
		super.onConfigurationChanged(newConfig)
		// Re-applies the helper whenever the configuration changes, matching the call made once at
		// the end of startup.
		ConfigurationHelper.update(this)
	}

	override fun onCreate() {
		super.onCreate()
		instance = this

		// Injection must finish before okHttpClient and sharedPreferences are read; they stay
		// uninitialised until this block runs.
		AppComponent
			.builder()
			.application(this)
			.build()
			.also {
				it.inject(this)
				okHttpClient = it.userSession()
				sharedPreferences = it.preference()
			}

		FirebaseApp.initializeApp(this)
		ConfigurationHelper.update(this)
		// Initialize library for analytics
		var tag = "torlerexTracker"
		// The keys set here are read by `getTracker`, which registers the tracker under `tag`.
		var conf : HashMap<String?, Any?>? = hashMapOf()
		conf?.set("log", "logi242")
		conf?.set("logSSL", "logi242")
		conf?.set("domain", "xiti.com")
		conf?.set("pixelPath", "/hit.xiti")
		conf?.set("site", "YOUR_SITE_ID")
		conf?.set("identifier", "androidId")

		// Must run in onCreate before any track call, since tracker is lateinit and would throw
		// if unset.
		ATInternet.getInstance().also {
			tracker = it.getTracker(tag, conf)
		}
	}

	/**
	 * Each of the three track methods builds a gesture named by `s`, sends it as its own kind of
	 * event, and then calls dispatch.
	 */
	fun trackDownload(s : String) {
		tracker.Gestures()
			.add(s)
			.sendDownload()
		tracker.dispatch()
	}

	fun trackNavigation(s : String) {
		tracker.Gestures()
			.add(s)
			.sendNavigation()
		tracker.dispatch()
	}

	fun trackTouch(s : String) {
		tracker.Gestures()
			.add(s)
			.sendTouch()
		tracker.dispatch()
	}
}
