package app.ui.callbacks

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/*
 * What ActivityActionCallback's cases read from classes they stand outside of.
 */

/** The graph the main screen's nav host runs. */
val HomeActivity.navGraph: NavGraph
    get() = findNavController(R.id.flMainHome).graph

/**
 * Destination ids that have a saved back stack. Navigation 2.3 saves no back stacks (that came
 * with 2.4's popBackStack(saveState)), so no destination has one.
 */
val NavController.backStackMap: Map<Int, String?>
    get() = emptyMap()

// The built-ins package provider keeps these protected; its package loader (case 5) reads them.
private fun AbstractDeserializedPackageFragmentProvider.protectedValue(getter: String): Any? =
    AbstractDeserializedPackageFragmentProvider::class.java.getDeclaredMethod(getter)
        .apply { isAccessible = true }.invoke(this)

/**
 * The cast throws ClassCastException if the getter returns another type.
 */
val AbstractDeserializedPackageFragmentProvider.storageManager: StorageManager
    get() = protectedValue("getStorageManager") as StorageManager

val AbstractDeserializedPackageFragmentProvider.module: ModuleDescriptor
    get() = protectedValue("getModuleDescriptor") as ModuleDescriptor

val AbstractDeserializedPackageFragmentProvider.components: DeserializationComponents
    get() = protectedValue("getComponents") as DeserializationComponents

/**
 * Makes built-ins package fragments. kotlin-reflect ships without Kotlin metadata, so its
 * companion is a plain static field, which a qualified call does not reach.
 */
val builtInsPackageFragments: BuiltInsPackageFragmentImpl.Companion = BuiltInsPackageFragmentImpl.Companion
