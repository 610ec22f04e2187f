/*
 * Binds a PlayerViewModel and a placeholder drawable to a player screen that holds three lists, a
 * cover image, a progress bar, three text views and two buttons. Nine LiveData of the view model
 * are watched in slots 0 to 8. A change in slot n, like each variable setter, ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits under a lock,
 * reads only the LiveData whose mask overlaps them, and updates only the views that depend on
 * them. Button clicks come back through ClickHandler ids 1 and 2 into _internalCallbackOnClick,
 * which calls into the view model.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.torlerex.data.model.player.CachedDocument
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torlerex.BR
import callback.ClickHandler
import app.player.fetchDocument
import app.player.dismissError
import app.player.PlayerViewModel
import app.navigation.FetchState
import app.util.ui.loadImageWithPlaceholder
import app.util.ui.setRecyclerViewProperties
import app.util.ui.setThrottledClickListener
import app.util.ui.setVisibilityGone
import kotlinx.coroutines.launch

/**
 * Data binding for the document player layout.
 */
class DocumentPlayerBinding private constructor(
    component: DataBindingComponent?, view: View,
    os: Array<Any?>
) : ProgressListBinding(
    component, view,
    os[11] as AppCompatButton,
    os[4] as Group,
    os[6] as AppCompatImageButton,
    os[5] as AppCompatImageView,
    os[9] as LinearLayout,
    os[12] as ProgressBar,
    os[2] as RecyclerView,
    os[1] as RecyclerView,
    os[3] as RecyclerView,
    os[8] as AppCompatTextView,
    os[10] as AppCompatTextView,
    os[7] as AppCompatTextView
), ClickHandler.Listener {

    // Bits 0x1..0x100 mark changed LiveData fields, 0x200 and 0x400 the variables,
    // 0x800 the first binding; higher bits are set while evaluating expressions.
    var dirtyFlags: Long = -1
    /**
     * Handler with id 2. It is attached to actionButton on the first bind, and its clicks reach
     * the retry-or-dismiss branch of _internalCallbackOnClick.
     */
    val prevClickListener: ClickHandler
    /**
     * Handler with id 1. It is attached to closeButton on the first bind, and its clicks pass the
     * current document's title to the view model.
     */
    val nextClickListener: ClickHandler

    /**
     * mapBindings finds 13 views in the inflated layout and returns them in an array. The primary
     * constructor casts each position to the view type ProgressListBinding expects, and index 0 is
     * the root ConstraintLayout.
     */
    constructor(
        component: DataBindingComponent?, view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, null)
    )

    /**
     * The views were already located by mapBindings, so their tags are cleared before the root is
     * tagged for this binding.
     */
    init {
        this.actionButton.tag = null
        this.contentGroup.tag = null
        this.closeButton.tag = null
        this.iconImage.tag = null
        this.container.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.progressBar.tag = null
        this.secondList.tag = null
        this.thirdList.tag = null
        this.list.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.footerText.tag = null
        setRootTag(view)
        // Both handlers must exist before requestRebind, because the first executeBindings
        // attaches them.
        prevClickListener = ClickHandler(this, 2)
        nextClickListener = ClickHandler(this, 1)
        synchronized(this) {
            // 0x800 is part of every mask in executeBindings, so the first pass evaluates every
            // expression, sets every view and attaches the click listeners.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Clears any pending bits and leaves only 0x800, so the next pass rebinds everything as on the
     * first bind, including attaching the click listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Any id other than icon and viewModel returns false, which tells the caller this binding does
     * not hold that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.icon == variableId) {
            setPlaceholder(variable as Drawable?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as PlayerViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Any set bit counts, including one set by a LiveData change that arrived after the last
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x200 appears only in mask 0xe20, so changing the placeholder reloads the cover image
     * and touches no other view.
     */
    override fun setPlaceholder(drawable: Drawable?) {
        this.placeholder = drawable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    /**
     * Bit 0x400 is in every field mask, so a new view model makes the next pass re-read all nine
     * LiveData and re-register each slot against the new model's LiveData.
     */
    override fun setViewModel(vm: PlayerViewModel?) {
        this.viewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

    /**
     * The slot i is the index given to updateLiveDataRegistration, and slot n sets bit 1 shl n:
     * slot 0 sets 0x1, slot 8 sets 0x100. Only flag 0 marks the slot dirty. A true result lets the
     * base binding schedule a rebind, while an unknown slot or any other flag returns false.
     */
    override fun onFieldChange(i: Int, sender: Any?, flag: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeTitleState(flag)
            }
            1 -> {
                return onChangeFirstListState(flag)
            }
            2 -> {
                return onChangeSecondListState(flag)
            }
            3 -> {
                return onChangeDocumentState(flag)
            }
            4 -> {
                return onChangeLoadingState(flag)
            }
            5 -> {
                return onChangeCoverState(flag)
            }
            6 -> {
                return onChangeFavoriteState(flag)
            }
            7 -> {
                return onChangeErrorState(flag)
            }
            8 -> {
                var changed = false
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Slot 1 (pages) sets 0x2, which is read by mask 0xc02 for the second list's data and
     * visibility.
     */
    fun onChangeFirstListState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 (searchResults) sets 0x4, which is read by mask 0xc04 for the third list.
     */
    fun onChangeSecondListState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 (isLoading) sets 0x8. That bit is in mask 0xc08 for the progress bar and also in mask
     * 0xc09, because loading hides the first list.
     */
    fun onChangeDocumentState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 (isEmpty) sets 0x10, which is read by mask 0xc10 for titleText visibility.
     */
    fun onChangeLoadingState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 (audioItems) sets 0x1. That bit is read by mask 0xc09 for the first list's visibility
     * and by mask 0xc01 for its data.
     */
    fun onChangeTitleState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 6 (document) sets 0x40, which is read by mask 0xc40 for footerText.
     */
    fun onChangeFavoriteState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 5 (pageInput) sets 0x20. That bit is read by mask 0xc20 for contentGroup and by mask
     * 0xe20 for the cover image.
     */
    fun onChangeCoverState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 7 (hasTitle) sets 0x80, which is read by mask 0xc80 for the container's visibility.
     */
    fun onChangeErrorState(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bits are copied and cleared inside the lock, so a change arriving during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val placeholderDrawable = this.placeholder
        val viewModel = this.viewModel
        var subtitleValue: String? = null
        var firstList: List<Any?>? = null
        var firstListEmpty = false
        var secondList: List<Any?>? = null
        var secondListEmpty = false
        var requestManager: RequestManager? = null
        var coverUrl: String? = null
        var coverEmpty = false
        var thirdList: List<Any?>? = null
        var thirdListEmpty = false
        var documentData: LiveData<Boolean>? = null
        var documentValue: Boolean? = null
        var documentBoolean = false
        var progressVisibility = 0
        var titleTextVisibility = 0
        var documentTitle: String? = null
        var containerVisibility = 0
        // 0xfff covers every bit that a setter or field change can set. Bits 0x1000 and above are
        // only added to the local copy, to record which branch each test took.
        if (flags and 0xfffL != 0L) {
            // Mask 0xc09 includes isLoading's 0x8, so the first list is re-read when its LiveData,
            // the loading state, the view model or the first bind changes.
            val firstListFlags = flags and 0xc09L
            if (firstListFlags != 0L) {
                val firstListData = if (viewModel != null) viewModel.audioItems else null
                updateLiveDataRegistration(0, firstListData)
                firstList = firstListData?.value
                // A null list gives false here, so it sets 0x4000 like a non-empty list. The null
                // case is caught later, where 0x4000 is paired with firstList == null.
                firstListEmpty = firstList?.isEmpty() ?: false
                if (firstListFlags != 0L) {
                    if (firstListEmpty) {
                        flags = flags or 0x8000L
                    } else {
                        flags = flags or 0x4000L
                    }
                }
            }
            // The pages LiveData (slot 1) feeds the second RecyclerView, and bits 0x4000000 and
            // 0x8000000 record whether it is empty.
            val secondListFlags = flags and 0xc02L
            if (secondListFlags != 0L) {
                val secondListData = if (viewModel != null) viewModel.pages else null
                updateLiveDataRegistration(1, secondListData)
                secondList = secondListData?.value
                secondListEmpty = secondList?.isEmpty() ?: false
                if (secondListFlags != 0L) {
                    if (secondListEmpty) {
                        flags = flags or 0x8000000L
                    } else {
                        flags = flags or 0x4000000L
                    }
                }
            }
            // Mask 0xe20 includes the placeholder bit, so the cover URL and the request manager
            // are read whenever the image must be reloaded.
            if (flags and 0xe20L != 0L) {
                requestManager = if (viewModel != null) viewModel.requestManager else null
                val coverData = if (viewModel != null) viewModel.pageInput else null
                updateLiveDataRegistration(5, coverData)
                coverUrl = coverData?.value
                // Emptiness is tested only when the cover field, the model or the first bind
                // changed. After a placeholder-only change, coverEmpty stays false, but
                // contentGroup is not touched either.
                val coverFlags = flags and 0xc20L
                if (coverFlags != 0L) {
                    coverEmpty = coverUrl?.isEmpty() ?: false
                    if (coverFlags != 0L) {
                        if (coverEmpty) {
                            flags = flags or 0x800000L
                        } else {
                            flags = flags or 0x400000L
                        }
                    }
                }
            }
            // The searchResults LiveData (slot 2) feeds the third RecyclerView, and bits 0x1000
            // and 0x2000 record whether it is empty.
            val thirdListFlags = flags and 0xc04L
            if (thirdListFlags != 0L) {
                val thirdListData = if (viewModel != null) viewModel.searchResults else null
                updateLiveDataRegistration(2, thirdListData)
                thirdList = thirdListData?.value
                thirdListEmpty = thirdList?.isEmpty() ?: false
                if (thirdListFlags != 0L) {
                    if (thirdListEmpty) {
                        flags = flags or 0x2000L
                    } else {
                        flags = flags or 0x1000L
                    }
                }
            }
            // isLoading is read here only when its own bit, the model or the first bind is set.
            // The first-list step further down may read it again.
            val documentFlags = flags and 0xc08L
            if (documentFlags != 0L) {
                documentData = if (viewModel != null) viewModel.isLoading else null
                updateLiveDataRegistration(3, documentData)
                documentValue = documentData?.value
                documentBoolean = ViewDataBinding.safeUnbox(documentValue)
                if (documentFlags != 0L) {
                    if (documentBoolean) {
                        flags = flags or 0x20000L
                    } else {
                        flags = flags or 0x10000L
                    }
                }
                // safeUnbox turns a null value into false, so a LiveData with no value hides the
                // progress bar.
                progressVisibility = if (documentBoolean) View.VISIBLE else View.GONE
            }
            val errorFlags = flags and 0xc10L
            if (errorFlags != 0L) {
                val errorData = if (viewModel != null) viewModel.isEmpty else null
                updateLiveDataRegistration(4, errorData)
                val errorBoolean = ViewDataBinding.safeUnbox(errorData?.value)
                if (errorFlags != 0L) {
                    flags = flags or if (errorBoolean) 0x200000L else 0x100000L
                }
                // titleText is shown only when isEmpty holds true. Null, or false, hides it.
                titleTextVisibility = if (!errorBoolean) View.GONE else View.VISIBLE
            }
            // footerText gets the title of the current CachedDocument, or null when there is no
            // document.
            if (flags and 0xc40L != 0L) {
                val currentDocumentData = if (viewModel != null) viewModel.document else null
                updateLiveDataRegistration(6, currentDocumentData)
                val document: CachedDocument? = currentDocumentData?.value
                documentTitle = document?.title
            }
            val hasTitleFlags = flags and 0xc80L
            if (hasTitleFlags != 0L) {
                val hasTitleData = if (viewModel != null) viewModel.hasTitle else null
                updateLiveDataRegistration(7, hasTitleData)
                val hasTitle = ViewDataBinding.safeUnbox(hasTitleData?.value)
                if (hasTitleFlags != 0L) {
                    flags = flags or if (hasTitle) 0x2000000L else 0x1000000L
                }
                // The container is shown only when hasTitle holds true.
                containerVisibility = if (!hasTitle) View.GONE else View.VISIBLE
            }
            // When titleState is null, subtitleValue stays null and the subtitle text is set to
            // null.
            if (flags and 0xd00L != 0L) {
                val titleData = if (viewModel != null) viewModel.titleState else null
                updateLiveDataRegistration(8, titleData)
                if (titleData != null) {
                    subtitleValue = titleData.value
                }
            }
        }
        // Cover example: "" gives coverEmpty true, so the group is hidden. null gives coverEmpty
        // false, sets 0x400000 and makes coverNull true, so the group is also hidden. "a.jpg"
        // keeps it visible.
        val coverNull = flags and 0x400000L != 0L && coverUrl == null
        val secondListNull = flags and 0x4000000L != 0L && secondList == null
        val thirdListNull = flags and 0x1000L != 0L && thirdList == null
        // Null and empty are merged here. An empty list sets firstListEmpty, and a null list sets
        // 0x4000 with firstList == null.
        var firstListNullOrEmpty = flags and 0x4000L != 0L && firstList == null
        // The third list is hidden when it is empty or null, and left unchanged when mask 0xc04
        // did not fire.
        val thirdListGone = if (flags and 0xc04L != 0L) thirdListEmpty || thirdListNull else false
        val firstListGoneFlags = flags and 0xc09L
        if (firstListGoneFlags != 0L) {
            if (firstListEmpty) {
                firstListNullOrEmpty = true
            }
            if (firstListGoneFlags != 0L) {
                if (firstListNullOrEmpty) {
                    flags = flags or 0x80000L
                } else {
                    flags = flags or 0x40000L
                }
            }
        } else {
            // Without a first-list change, the flag is false, and the list's views are not touched
            // below.
            firstListNullOrEmpty = false
        }
        val coverGone = if (flags and 0xc20L != 0L) coverEmpty || coverNull else false
        val secondListGone = if (flags and 0xc02L != 0L) secondListEmpty || secondListNull else false
        // 0x40000 means the first list has items, so loading decides its visibility. If only
        // audioItems changed (bit 0x1), isLoading was not read above, so it is read and registered
        // here.
        if (flags and 0x40000L != 0L) {
            if (viewModel != null) {
                documentData = viewModel.isLoading
            }
            updateLiveDataRegistration(3, documentData)
            // When documentData is null, the value read earlier is used, and safeUnbox turns null
            // into false.
            documentBoolean = ViewDataBinding.safeUnbox(if (documentData != null) documentData.value else documentValue)
            if (flags and 0xc08L != 0L) {
                if (documentBoolean) {
                    flags = flags or 0x20000L
                } else {
                    flags = flags or 0x10000L
                }
            }
        }
        val audioListFlags = flags and 0xc09L
        // Example: a list with three items while isLoading is true is hidden. The same list with
        // isLoading false is shown. A null or empty list is hidden either way.
        val audioListGone = if (audioListFlags != 0L) firstListNullOrEmpty || documentBoolean else false
        // Listeners are attached only when 0x800 is set, which happens on construction and after
        // invalidateAll.
        if (flags and 0x800L != 0L) {
            val button = this.actionButton
            setThrottledClickListener(prevClickListener, button)
            val imageButton = this.closeButton
            setThrottledClickListener(nextClickListener, imageButton)
        }
        if (flags and 0xc20L != 0L) {
            this.contentGroup.setVisibilityGone(coverGone)
        }
        if (flags and 0xe20L != 0L) {
            // Runs when the cover URL, the placeholder, the model or the first bind changed.
            this.iconImage.loadImageWithPlaceholder(coverUrl, placeholderDrawable!!, requestManager!!)
        }
        if (flags and 0xc80L != 0L) {
            this.container.visibility = containerVisibility
        }
        if (flags and 0xc08L != 0L) {
            this.progressBar.visibility = progressVisibility
        }
        if (flags and 0xc02L != 0L) {
            this.secondList.setVisibilityGone(secondListGone)
            // The list data is passed on even when the list is hidden.
            setRecyclerViewProperties(this.secondList, secondList)
        }
        if (flags and 0xc04L != 0L) {
            this.thirdList.setVisibilityGone(thirdListGone)
            setRecyclerViewProperties(this.thirdList, thirdList)
        }
        if (audioListFlags != 0L) {
            // Visibility uses mask 0xc09, which includes loading, while the data below uses mask
            // 0xc01. A loading-only change therefore does not hand the list data again.
            this.list.setVisibilityGone(audioListGone)
        }
        if (flags and 0xc01L != 0L) {
            setRecyclerViewProperties(this.list, firstList)
        }
        if (flags and 0xc10L != 0L) {
            this.titleText.visibility = titleTextVisibility
        }
        if (flags and 0xd00L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue)
        }
        if (flags and 0xc40L != 0L) {
            TextViewBindingAdapter.setText(this.footerText, documentTitle)
        }
    }

    /**
     * sourceId 1 comes from closeButton and sourceId 2 from actionButton. Any other id does
     * nothing, and nothing happens while the view model is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val error = viewModel.state.value as FetchState.FetchErrorState
                    // Only an explicit true counts as an initial error. Then the state is set to
                    // FetchingState before fetchDocument is launched in the view model's scope. A
                    // false or null value calls dismissError instead.
                    if (error.isInitialError == true) {
                        viewModel.setState(FetchState.FetchingState.instance)
                        viewModel.scope.launch { viewModel.fetchDocument() }
                    } else {
                        viewModel.dismissError()
                    }
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val currentDocumentData = viewModel.document
                // Nothing is reported when the document LiveData or its value is null.
                if (currentDocumentData != null) {
                    val document = currentDocumentData.value
                    if (document != null) {
                        viewModel.onDocumentClicked(document.title)
                    }
                }
            }
        }
    }
}
