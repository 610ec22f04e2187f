/*
 * Turns one-argument callbacks into actions on a fixed receiver, with the branch chosen by an
 * integer fixed when the object is built. The invoke method casts both the argument and the stored
 * target to the types that branch expects. Some branches act on the UI and return Unit: forwarding
 * a search query, cancelling a call, driving video playback, showing a search dialog or a progress
 * dialog, and navigating. Other branches return a value: a loaded built-ins package fragment,
 * presence checks on a navigation back stack or a Bundle, a filter over reflected methods, or
 * variables found by name in a member scope. Passing an argument or target of the wrong type fails
 * with a cast exception.
 */
package app.ui.callbacks

import app.base.BaseActivity
import app.base.BaseFragment
import app.navigation.NavigationEvent
import app.util.ui.logSimpleName as simpleName
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.torlerex.R
import com.torlerex.data.model.player.AudioItem
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.details.audio.AudioFragment
import com.torlerex.ui.home.player.details.video.VideoFragment
import com.torlerex.ui.home.search.SearchFragment
import events.SearchRequest
import com.torlerex.global.listener.PlayerSharedListener
import listeners.SearchActionListener as SearchQueryListener
import dialog.ToolbarListener
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as BuiltInSpec
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsPackageFragmentProvider as BuiltInsLoader
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as ActionTarget
import retrofit2.Call as CancelableTask
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as JavaClassRef
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as SuperMemberMode
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider as BuiltInsLoaderBase
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol as BuiltInsFileNames
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader as ResourceOpener

/**
 * caseId and target never change after construction, so each instance always runs the same branch
 * on the same receiver; the arity 1 given to Lambda matches the single invoke parameter.
 */
class ActivityActionCallback(
    val caseId: Int,
    val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any caseId outside 0 to 11 is not rejected and falls through to the final member-scope
     * lookup.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val query = p1 as String
                val stateStack8 = HomeActivity.NONE
                val hostActivity = target as HomeActivity
                // If no fragment currently sits in that container, the lookup returns null and the
                // query is dropped without error.
                val currentFragment = hostActivity.supportFragmentManager.findFragmentById(R.id.flMainHome);
                if (currentFragment != null) {
                    try {
                        // Forward the query to the fragment currently shown in the nav host
                        val lifecycleOwner = currentFragment.childFragmentManager.primaryNavigationFragment;
                        // The as? cast below means a shown fragment that does not implement the
                        // search listener simply never receives the query.
                        if (lifecycleOwner != null) {
                            (lifecycleOwner as? SearchQueryListener)?.onQueryChanged(query)
                        }
                    } catch (e: Exception) {
                        // Any exception raised while forwarding is caught here and not rethrown,
                        // so the callback still returns Unit.
                        hostActivity.simpleName()
                        e.toString()
                    }
                }
                return Unit
            }
            1 -> {
                // The optional Throwable is only type-checked; the call is cancelled whether or
                // not an error was passed.
                p1 as Throwable?
                (target as CancelableTask<*>).cancel()
                return Unit
            }
            2 -> {
                // The item goes to the fragment's host activity, which must implement
                // PlayerSharedListener; a detached fragment has a null activity, so that cast
                // throws.
                val audioItem = p1 as AudioItem
                ((target as AudioFragment).activity as PlayerSharedListener).setAudioItem(audioItem)
                return Unit
            }
            3 -> {
                val show = p1 as Boolean
                val fragment = target as VideoFragment
                // True resumes playback and turns the on-screen controller on; false only pauses
                // and leaves the controller setting as it was. Either way, a null player is
                // skipped.
                if (show) {
                    val playWhenReady = fragment.player
                    if (playWhenReady != null) {
                        playWhenReady.playWhenReady = true
                    }
                    val mediaController = fragment.binding.playerView
                    mediaController.useController = true
                } else {
                    val playWhenReady2 = fragment.player
                    if (playWhenReady2 != null) {
                        playWhenReady2.playWhenReady = false
                    }
                }
                return Unit
            }
            4 -> {
                val searchRequest = p1 as SearchRequest
                val fragment = target as SearchFragment
                fragment.requireActivity()

                // The fragment must be hosted in HomeActivity, because its nav graph is copied
                // from there before the dialog is built.
                fragment.navGraph = (fragment.activity as HomeActivity).navGraph
                val requireHost = fragment.requireActivity()
                val query = searchRequest.query
                val items = searchRequest.items
                val searchFilter = searchRequest.filter
                val favoritesFilter = searchRequest.favorites
                // The request's query, items, filter and favorites are passed to the dialog in
                // that order.
                val searchSettings = ToolbarListener(
                    requireHost,
                    query,
                    items,
                    searchFilter,
                    favoritesFilter
                )
                searchSettings.show();
                // The shown dialog is stored on the fragment so the fragment keeps a reference to
                // it.
                fragment.loadingDialog = searchSettings
                return Unit
            }
            5 -> {
                val fqName = p1 as FqName
                val builtInsLoaderBase = target as BuiltInsLoaderBase
                val builtInsLoader = builtInsLoaderBase as BuiltInsLoader

                // Only built-ins packages are loaded from the bundled resources
                val inputStream: InputStream? = if (!fqName.startsWith(BuiltInSpec.BUILT_INS_PACKAGE_NAME))
                    null
                else {
                    // Converts the package name into the path of its bundled built-ins resource.
                    val packageFragment = BuiltInsFileNames.INSTANCE.getBuiltInsFilePath(fqName);
                    // This gives a null stream when no such resource is bundled, and then no
                    // fragment is built.
                    ResourceOpener().loadResource(packageFragment)
                }

                val binaryClasses = inputStream?.let {
                    builtInsPackageFragments.create(
                        fqName,
                        builtInsLoader.storageManager,
                        builtInsLoader.module,
                        it, false
                    )
                }
                // The fragment is initialized with the base provider's components before it is
                // returned. The result is null when the package is not a built-ins package or its
                // resource is missing.
                if (binaryClasses != null) {
                    binaryClasses.initialize(builtInsLoaderBase.components)
                }
                return binaryClasses
            }
            6 -> {
                // Both the class id and the target are only type-checked; every call returns
                // NO_SOURCE.
                val containingDeclarationF = p1 as ClassId
                target as BuiltInsPackageFragment
                return ActionTarget.NO_SOURCE
            }
            7 -> {
                val navDestination = p1 as NavDestination
                val navigator = target as NavController
                val key = navDestination.id
                // Returns true when the destination's id is not a key of backStackMap; for
                // example, id 5 with a key 5 present gives false.
                return !navigator.backStackMap.containsKey(key)
            }
            8 -> {
                val repoDirF = p1 as String
                val noBackupDirF = target as Bundle
                // Returns true when the bundle lacks the key; for example, key "a" in a bundle
                // holding "a" gives false.
                return noBackupDirF.containsKey(repoDirF).not()
            }
            9 -> {
                val show = p1 as Boolean
                val activity = target as BaseActivity
                // Both branches return Unit, so callers get no signal of whether the dialog was
                // shown.
                return if (show) {
                    activity.showProgressDialog()
                    Unit
                } else {
                    activity.dismissProgressDialog()
                    Unit
                }
            }
            10 -> {
                val destination = p1 as NavigationEvent
                (target as BaseFragment).onNavigate(destination)
                return Unit
            }
            11 -> {
                val method = p1 as Method
                // The result starts as false, so synthetic methods are always rejected.
                var isNotEnumSyntheticMethod = false
                if (!method.isSynthetic) {
                    // For enum classes, the parameterless values() and valueOf(String) are
                    // rejected. An overload such as valueOf(Int) or values(x) is kept, as is any
                    // other non-synthetic method.
                    if ((target as JavaClassRef).isEnum) {
                        val name = method.name
                        val isEnumEntryMethod =
                            if (name == "values") method.parameterTypes.size == 0 else {
                                if (name == "valueOf")
                                    Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                                else false
                            }
                        isNotEnumSyntheticMethod = isEnumEntryMethod.not()
                    } else {
                        // On non-enum classes, every non-synthetic method passes.
                        isNotEnumSyntheticMethod = true
                    }
                }
                return isNotEnumSyntheticMethod
            }
            else -> {
                // Reached for every caseId not matched above. It returns the variables that the
                // given scope contributes under the target name, looked up with the
                // WHEN_GET_SUPER_MEMBERS location.
                val memberProvider = p1 as MemberProvider
                val type = target as Name

                val memberDescriptors = memberProvider.getContributedVariables(
                    type,
                    SuperMemberMode.WHEN_GET_SUPER_MEMBERS,
                )
                return memberDescriptors
            }
        }
    }

}
