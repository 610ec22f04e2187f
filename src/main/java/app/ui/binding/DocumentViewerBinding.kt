/*
 * Binds a PagerItems model to a screen made of a ViewPager2, a title text view and a root layout.
 * Five LiveData of the model are watched in slots 0 to 4, and a change in slot n sets bit 1 shl n.
 * setModel sets 0x40, the first bind sets 0x80, and each of these requests a rebind.
 * executeBindings takes and clears the bits and reads only the LiveData whose mask matches. It
 * then hands the pages to the pager's adapter, sets the title's text and visibility, sets the
 * root's content description from HTML and posts a page change.
 */
package app.ui.binding

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torlerex.global.listener.DataAdapterListener
import app.util.ui.ScrollPageRunnable
import com.torlerex.BR
import image.PagerItems
import image.description

class DocumentViewerBinding private constructor(
    component: DataBindingComponent?, view: View,
    os: Array<Any?>
) : PagerBinding(
    component, view,
    os[0] as ConstraintLayout,
    os[2] as AppCompatTextView,
    os[1] as ViewPager2
) {
    // Bits 0x1..0x10 mark changed LiveData fields, 0x40 the model, 0x80 the first binding.
    var dirtyFlags: Long = -1

    /**
     * mapBindings finds 3 views. Index 0 is the root layout, 1 the pager and 2 the title view.
     */
    constructor(
        component: DataBindingComponent?, view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    /**
     * 0x80 is in every mask, so the first pass reads every LiveData and sets every view.
     */
    init {
        this.rootLayout.tag = null
        this.titleView.tag = null
        this.pager.tag = null
        setRootTag(view)
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Resets to 0x80 alone, so the next pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * The model is stored under the viewModel id. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setModel(variable as PagerItems?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 is in every mask, so a new model re-registers all five slots against its LiveData.
     */
    override fun setModel(vm: PagerItems?) {
        this.model = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

    /**
     * Slot 0 is pages (0x1), slot 1 pageIndex (0x2), slot 2 pageLabel (0x4), slot 3 visibility
     * (0x8) and slot 4 description (0x10). A flag other than 0 is ignored and returns false.
     */
    override fun onFieldChange(i: Int, sender: Any?, flag: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeListData(flag)
            }
            1 -> {
                return onChangePageIndex(flag)
            }
            2 -> {
                return onChangeTitleData(flag)
            }
            3 -> {
                return onChangeDocumentData(flag)
            }
            4 -> {
                if (flag != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangePageIndex(flag: Int): Boolean {
        if (flag != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
            return true
        }
    }

    fun onChangeTitleData(flag: Int): Boolean {
        if (flag != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
            return true
        }
    }

    fun onChangeDocumentData(flag: Int): Boolean {
        if (flag != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
            return true
        }
    }

    fun onChangeListData(flag: Int): Boolean {
        if (flag != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
            return true
        }
    }

    /**
     * Bits are copied and cleared under the lock, so changes during this pass are kept for the
     * next one.
     */
    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var listDataPages: List<Any?>? = null
        var titleDataValue: String? = null
        var viewDescription: String? = null
        var viewDescriptionSpanned: Spanned? = null
        var pageIndexInt: Int = 0
        var titleDataVisibilityInt: Int = 0
        val model = this.model
        if (flags and 0xdfL != 0L) {
            if (flags and 0xc1L != 0L) {
                val listData = if (model != null) model.pages else null
                updateLiveDataRegistration(0, listData)
                listDataPages = listData?.value
            }
            if (flags and 0xc2L != 0L) {
                val pageIndexData = if (model != null) model.pageIndex else null
                updateLiveDataRegistration(1, pageIndexData)
                // A null page index unboxes to 0.
                pageIndexInt = ViewDataBinding.safeUnbox(pageIndexData?.value)
            }
            if (flags and 0xc4L != 0L) {
                val titleData = if (model != null) model.pageLabel else null
                updateLiveDataRegistration(2, titleData)
                // The label's value is cast to String?, so a null value leaves the title text
                // null.
                titleDataValue = titleData?.value as String?
            }
            if (flags and 0xc8L != 0L) {
                val titleDataVisibility = if (model != null) model.visibility else null
                updateLiveDataRegistration(3, titleDataVisibility)
                // A null value unboxes to 0, which equals View.VISIBLE, so the title is shown when
                // visibility has no value.
                titleDataVisibilityInt = ViewDataBinding.safeUnbox(titleDataVisibility?.value)
            }
            if (flags and 0xd0L != 0L) {
                val descriptionData = if (model != null) model.description else null
                updateLiveDataRegistration(4, descriptionData)
                viewDescription = if (descriptionData != null) descriptionData.value else null
                // A null description skips the HTML parse.
                viewDescriptionSpanned = if (viewDescription != null) Html.fromHtml(viewDescription) else null
            }
        }
        // The root's content description gets the parsed HTML, or null when the description is
        // null.
        if (flags and 0xd0L != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                this.rootLayout.contentDescription = viewDescriptionSpanned
            }
        }
        if (flags and 0xc8L != 0L) {
            this.titleView.visibility = titleDataVisibilityInt
        }
        if (flags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleDataValue)
        }
        // When the page list is null, or the adapter is not a DataAdapterListener, the adapter
        // keeps its data.
        if (flags and 0xc1L != 0L) {
            val viewPager = this.pager
            // Only adapters that accept data get the new pages.
            if (listDataPages != null && viewPager.adapter is DataAdapterListener<*>) {
                val adapter = viewPager.adapter
                (adapter as DataAdapterListener<Any?>).setData(listDataPages)
            }
        }
        // The page change is posted, so it runs after the pager has handled any new data set just
        // above; a page the pager already shows (a swipe's own change) is not set again.
        if (flags and 0xc2L != 0L) {
            val viewPager = this.pager
            // Example: pageIndex 3 while the pager shows 1 posts a move to 3. If the pager already
            // shows 3, nothing is posted.
            if (viewPager.currentItem != pageIndexInt) viewPager.post(ScrollPageRunnable(viewPager, pageIndexInt))
        }
    }

}
