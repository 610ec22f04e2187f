package com.torlerex

import android.content.res.Configuration
import app.di.DaggerAppComponent
import app.navigation.PreferencesHolder
import app.util.ui.ConfigurationHelper
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Tracker
import javax.inject.Inject
import l0.b_2
import x4.d_2
import z7.u_2
import E5.c_2

class TorlerexApplication : b_2(), c_2 {
	companion object {
		lateinit var instance : TorlerexApplication
			private set
	}

	@Inject
	lateinit var dispatchingAndroidInjector : E5.b_2<Any>
	override fun f() = dispatchingAndroidInjector

	lateinit var userSession : u_2
	lateinit var preferences : PreferencesHolder
	lateinit var myTracker : Tracker

	override fun onConfigurationChanged(newConfig : Configuration) {
		super.onConfigurationChanged(newConfig)
		ConfigurationHelper.update(this)
	}

	override fun onCreate() {
		super.onCreate()
		// Set before injection so code run during graph construction can already reach the
		// instance.
		instance = this

		// Injection must finish before userSession and preferences are read; they stay
		// uninitialised until this block runs.
		DaggerAppComponent
			.builder()
			.application(this)
			.build()
			.also {
				it.inject(this)
				userSession = it.userSession()
				preferences = it.preference()
			}

		d_2.f(this)
		ConfigurationHelper.update(this)
		// Initialize library for analytics
		var tag = "torlerexTracker"
		var conf : HashMap<String?, Any?>? = hashMapOf()
		conf?.set("log", "logi242")
		conf?.set("logSSL", "logi242")
		conf?.set("domain", "xiti.com")
		conf?.set("pixelPath", "/hit.xiti")
		conf?.set("site", "YOUR_SITE_ID")
		conf?.set("identifier", "androidId")

		// Must run in onCreate before any track call, since myTracker is lateinit and would throw
		// if unset.
		ATInternet.getInstance().also {
			myTracker = it.getTracker(tag, conf)
		}
	}

	fun trackDownload(s : String) {
		myTracker.Gestures()
			.add(s)
			.sendDownload()
		// Each gesture is dispatched immediately rather than batched.
		myTracker.dispatch()
	}

	fun trackNavigation(s : String) {
		myTracker.Gestures()
			.add(s)
			.sendNavigation()
		myTracker.dispatch()
	}

	fun trackTouch(s : String) {
		myTracker.Gestures()
			.add(s)
			.sendTouch()
		myTracker.dispatch()
	}
}
