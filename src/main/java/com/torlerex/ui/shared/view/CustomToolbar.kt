/*
 * Builds a configurable toolbar view that inflates a search layout into itself and shows or hides
 * start, end and center controls from XML attributes. Each property setter stores its value and
 * pushes it straight into the bound view, so assigning a property is the only way state reaches
 * the UI. The init block reads the styled attributes, assigns the properties, then assigns several
 * of them again. It captures the search container's height and applies the collapsed or extended
 * state. Finally it wires click, touch, editor and text listeners that report back to this toolbar
 * and on to the RefineListener.
 */
package com.torlerex.ui.shared.view

import androidx.core.content.ContextCompat
import app.core.RefineListener
import handlers.EndActionClickListener
import handlers.EndLabelClickListener
import callbacks.SearchSubTitleEndClickListener
import callbacks.StartActionClickListener
import app.ui.binding.SearchViewBinding
import app.util.ui.setThrottledClick
import com.torlerex.R
import search.SearchEditorActionListener
import search.SearchLabelClickListener
import search.SearchTouchListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The view also acts as the TextWatcher for its own search field, so the toolbar itself receives
 * every text change.
 */
class CustomToolbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), TextWatcher {
    lateinit var binding: SearchViewBinding
    /**
     * This is the number of pixels the search container loses when the toolbar is collapsed by
     * setting extended to false.
     */
    val maxOffset = context.resources.getDimensionPixelSize(R.dimen.search_view_max_offset)
    /**
     * This holds the search container's layout height captured in init, and it serves as the base
     * that every offset is subtracted from.
     */
    private val fullHeight: Int
    /**
     * This is the running amount subtracted from fullHeight: 0 when extended, maxOffset after
     * collapsing, and it changes by whatever applyOffset receives.
     */
    var currentOffSet = 0

    /**
     * This stays null until a listener is assigned, and text changes made before that are not
     * reported anywhere.
     */
    internal var toolbarListener: RefineListener? = null

    var toolbarBackgroundColor: Int = R.color.colorPrimary
        set(value) {
            field = value
            this.setBackgroundColor(value)
        }

    var hasStartActionButton = false
        set(value) {
            field = value
            binding.imageToolbarStartAction.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    var startActionButtonDrawable = R.drawable.ic_left_arrow
        set(value) {
            field = value
            binding.imageToolbarStartAction.setImageResource(value)
        }

    var hasStartActionLabel = false
        set(value) {
            field = value
            binding.textToolbarStartLabel.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    var startActionLabelText: String? = ""
        set(value) {
            field = value
            binding.textToolbarStartLabel.text = value
        }

    var searchViewHint: String? = ""
        set(value) {
            field = value
            binding.editToolbarSearchViewLabel.hint = value
        }

    var hasEndActionButton = false
        set(value) {
            field = value
            // When true, this hides the end label, but when false it leaves the label's visibility
            // untouched. Init sets this before hasEndActionLabel, so if both are true the label
            // wins: the image becomes GONE and the label VISIBLE.
            if (field) binding.textToolbarEndAction.visibility = View.INVISIBLE
            binding.imageToolbarEndAction.setVisibleOrGone(field)
        }

    var endActionButtonDrawable = R.drawable.ic_xmark
        set(value) {
            field = value
            binding.imageToolbarEndAction.setImageResource(value)
        }

    var endActionButtonClickable = true
        set(value) {
            field = value
            binding.imageToolbarEndAction.isClickable = value
        }

    var hasEndActionLabel = false
        set(value) {
            field = value
            // Setting this to false does not bring back the end image hidden here; only assigning
            // hasEndActionButton again does.
            if (field) binding.imageToolbarEndAction.visibility = View.GONE
            binding.textToolbarEndAction.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    var endActionLabelText: String? = ""
        set(value) {
            field = value
            binding.textToolbarEndAction.text = value
        }

    var extended = true
        set(value) {
            // The guard makes repeated assignments no-ops. Because the field starts true,
            // assigning true in init changes nothing, and the container keeps its layout height
            // with currentOffSet at 0.
            if(field != value) {
                field = value
                if (field) {
                    // Only the extended branch resets the center image to its icon dimensions;
                    // collapsing leaves the image size as it was.
                    val iconLayoutHeight = context.resources.getDimensionPixelSize(R.dimen.search_view_icon_height)
                    val iconLayoutWidth = context.resources.getDimensionPixelSize(R.dimen.search_icon_width)
                    binding.imageToolbarCenter.layoutParams.height = iconLayoutHeight
                    binding.imageToolbarCenter.layoutParams.width = iconLayoutWidth
                    binding.imageToolbarCenter.requestLayout()
                    currentOffSet = 0
                    binding.viewToolBarSearch.layoutParams.height = fullHeight
                    binding.viewToolBarSearch.requestLayout()
                } else {
                    currentOffSet = maxOffset
                    // For example, with fullHeight 200 and maxOffset 80, collapsing sets the
                    // height to 120 and currentOffSet to 80.
                    binding.viewToolBarSearch.layoutParams.height = fullHeight - currentOffSet
                    binding.viewToolBarSearch.requestLayout()
                }
            }
        }

    var hasCenterImage = false
        set(value) {
            field = value
            // Init sets this after the title and subtitle flags, so a true value hides both text
            // views even if their own attributes asked for them.
            if (field) {
                binding.textToolbarCenterTitle.visibility = View.GONE
                binding.textToolbarCenterSubTitle.visibility = View.GONE
            }
            binding.imageToolbarCenter.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    var hasCenterSubTitle = false
        set(value) {
            field = value
            binding.textToolbarCenterSubTitle.setVisibleOrGone(field)
        }

    var hasCenterTitle = false
        set(value) {
            field = value
            binding.textToolbarCenterTitle.setVisibleOrGone(field)
        }

    var centerImageDrawable = R.drawable.ic_search
        set(value) {
            field = value
            binding.imageToolbarCenter.setImageResource(value)
        }

    var centerImageContentDescription: String? = ""
        set(value) {
            field = value
            binding.imageToolbarCenter.contentDescription = value
        }

    var centerSubTitleText: String? = ""
        set(value) {
            field = value
            binding.textToolbarCenterSubTitle.text = value
        }

    var centerTitleText: String? = ""
        set(value) {
            field = value
            binding.textToolbarCenterTitle.text = value
        }

    var hasEndLabelInSearchView = false
        set(value) {
            field = value
            binding.viewToolbarSearchVerticalDivider.setVisibleOrGone(field)
            binding.textToolbarSearchViewSubTitleEnd.setVisibleOrGone(field)
        }

    var hasSearchView = false
        set(value) {
            field = value
            binding.viewToolBarSearch.setVisibleOrGone(field)
            binding.editToolbarSearchViewLabel.setVisibleOrGone(field)
        }

    var startActionButtonContentDescription: String? = ""
        set(value) {
            field = value
            binding.imageToolbarStartAction.contentDescription = value
        }

    var endActionButtonContentDescription: String? = ""
        set(value) {
            field = value
            binding.imageToolbarEndAction.contentDescription = value
        }

    companion object {
        const val NONE = 0

        @JvmStatic
        fun View.setVisibleOrGone(visible: Boolean) = if (visible) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = SearchViewBinding.inflate(inflater, this, true)
        val attrsTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        // The extended state is read before the other attributes and applied once fullHeight is known.
        val isExtended = attrsTypedArray.getBoolean(9, true)
        // The setter passes the resolved color straight to setBackgroundColor.
        toolbarBackgroundColor = attrsTypedArray.getColor(
            0, ContextCompat.getColor(context, R.color.colorPrimary)
        )
        hasStartActionButton = attrsTypedArray.getBoolean(17, false)
        hasStartActionLabel = attrsTypedArray.getBoolean(18, false)
        hasEndActionButton = attrsTypedArray.getBoolean(13, false)
        hasEndActionLabel = attrsTypedArray.getBoolean(14, false)
        hasCenterTitle = attrsTypedArray.getBoolean(12, false)
        hasCenterSubTitle = attrsTypedArray.getBoolean(11, false)
        hasCenterImage = attrsTypedArray.getBoolean(10, false)
        hasSearchView = attrsTypedArray.getBoolean(16, false)
        hasEndLabelInSearchView = attrsTypedArray.getBoolean(15, false)

        startActionButtonDrawable =
            attrsTypedArray.getResourceId(21, R.drawable.ic_left_arrow)
        endActionButtonDrawable =
            attrsTypedArray.getResourceId(7, R.drawable.ic_xmark)
        endActionButtonClickable = attrsTypedArray.getBoolean(5, true)
        centerImageDrawable = attrsTypedArray.getResourceId(2, R.drawable.ic_search)

        // getString returns null when the attribute is absent, so text properties may hold null
        // rather than their empty-string defaults.
        startActionLabelText = attrsTypedArray.getString(22)
        searchViewHint = attrsTypedArray.getString(19)
        centerTitleText = attrsTypedArray.getString(4)
        centerSubTitleText = attrsTypedArray.getString(3)
        endActionLabelText = attrsTypedArray.getString(8)
        endActionButtonContentDescription = attrsTypedArray.getString(6)
        startActionButtonContentDescription = attrsTypedArray.getString(20)
        centerImageContentDescription = attrsTypedArray.getString(1)
        attrsTypedArray.recycle()

        // Call setters in case of defaults to be applied
        if (hasEndActionButton) {
            endActionButtonDrawable = endActionButtonDrawable
            endActionButtonClickable = endActionButtonClickable
        }

        if (hasEndActionLabel) {
            endActionLabelText = endActionLabelText
        }

        endActionButtonContentDescription = endActionButtonContentDescription

        if (hasStartActionButton) {
            startActionButtonDrawable = startActionButtonDrawable
        }
        if (hasStartActionLabel) {
            startActionLabelText = startActionLabelText
        }
        startActionButtonContentDescription = startActionButtonContentDescription

        if (hasCenterTitle) {
            centerTitleText = centerTitleText
        }
        if (hasCenterSubTitle) {
            centerSubTitleText = centerSubTitleText
        }
        if (hasCenterImage) {
            centerImageDrawable = centerImageDrawable
        }

        searchViewHint = searchViewHint

        centerImageContentDescription = centerImageContentDescription

        // This must run before extended is assigned, because the collapsed branch of that setter
        // computes fullHeight minus maxOffset.
        fullHeight = binding.viewToolBarSearch.layoutParams.height
        extended = isExtended

        toolbarBackgroundColor = toolbarBackgroundColor

        // These are assigned again after the extended state is applied, so the search container's
        // visibility is set last.
        hasSearchView = hasSearchView

        hasEndLabelInSearchView = hasEndLabelInSearchView

        /* Listeners setup */
        binding.imageToolbarStartAction.setThrottledClick(StartActionClickListener(this))
        binding.imageToolbarEndAction.setThrottledClick(EndActionClickListener(this))
        binding.textToolbarEndAction.setThrottledClick(EndLabelClickListener(this))
        binding.textToolbarSearchViewSubTitleEnd.setThrottledClick(SearchSubTitleEndClickListener(this))
        binding.editToolbarSearchViewLabel.setOnTouchListener(SearchTouchListener(this))
        binding.editToolbarSearchViewLabel.setThrottledClick(SearchLabelClickListener(this))
        binding.editToolbarSearchViewLabel.setOnEditorActionListener(SearchEditorActionListener(this))
        // Registering the TextWatcher last means the attribute setup above, which only touches the
        // hint, sends no queries.
        binding.editToolbarSearchViewLabel.addTextChangedListener(this)
    }

    /**
     * Offsets accumulate and are not clamped here. From an extended state with fullHeight 200,
     * applyOffset(30) then applyOffset(20) gives a height of 150. A negative offset grows the
     * container back.
     */
    fun applyOffset(offset: Int) {
        currentOffSet += offset
        binding.viewToolBarSearch.layoutParams.height = fullHeight - currentOffSet
        binding.viewToolBarSearch.requestLayout()
    }

    /**
     * This does the same as assigning toolbarListener directly, and it replaces any earlier
     * listener.
     */
    fun setToolbarListener(toolbarListener: RefineListener) {
        this.toolbarListener = toolbarListener
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * This fires on every edit, whether typed or set through setSearchViewText, and passes the
     * whole current text rather than only the changed span.
     */
    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        toolbarListener?.onQueryChanged(charSequence.toString())
    }

    fun setSearchViewText(content: String) {
        // setText triggers onTextChanged, so the listener receives this content as a query before
        // the cursor moves.
        binding.editToolbarSearchViewLabel.setText(content)
        val text = binding.editToolbarSearchViewLabel
        // This places the cursor after the last character, and any exception thrown by
        // setSelection is caught and discarded.
        runCatching {
            text.setSelection(text.length())
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
