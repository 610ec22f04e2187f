/*
 * Binding adapters and helpers that push layout-expression values onto views: visibility flags,
 * throttled clicks, a refine-mode label, list data for RecyclerView adapters, and Glide image
 * loads. JvmName publishes these top-level functions as static methods of one BindingAdapters
 * class. The list and pagination adapters forward data only when the RecyclerView already holds an
 * adapter of the matching type. Otherwise the value is silently dropped.
 */
@file:JvmName("BindingAdapters")

package app.util.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.LoadStates
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.torlerex.R
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.global.listener.DataAdapterListener
import com.torlerex.global.listener.PaginationStateListener

/**
 * The flag names the hidden state, so the view is VISIBLE only when the bound value is false.
 */
@BindingAdapter("visibleGone")
fun View.setVisibilityGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

// The search screen's binding sets its lists, toggles, separators and progress bar under these two
// names with the flag of a visibleGone expression: true removes the view from the layout.
fun setVisible(view: View, gone: Boolean) = view.setVisibilityGone(gone)

/**
 * Identical to setVisible; both delegate to setVisibilityGone.
 */
fun setShown(view: View, gone: Boolean) = view.setVisibilityGone(gone)

/**
 * Unlike visibleGone, true keeps the view's space in the layout, so neighbouring views do not
 * shift.
 */
@BindingAdapter("invisible")
fun View.setVisibilityInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Taps within 500 ms of the last accepted tap are ignored, and that timestamp is shared by every
 * view using setThrottledClick, so a tap on one view can suppress a tap on another.
 */
fun setThrottledClickListener(listener: View.OnClickListener, view: View) {
    view.setThrottledClick { listener.onClick(view) }
}

// The refine binding sets its click callbacks under this name.
fun setOnClick(listener: View.OnClickListener, view: View) = setThrottledClickListener(listener, view)

/**
 * A code matching none of the four branches leaves the current text unchanged.
 */
@BindingAdapter("refineMode")
fun TextView.setModeLabel(mode: Int) {
    when (mode) {
        RefineParams.ALL.code -> setText(R.string.category_all)
        RefineParams.CREATOR_CONTRIBUTOR.code -> setText(R.string.category_author_contributor)
        RefineParams.TITLE.code -> setText(R.string.category_title)
        RefineParams.NOTICE.code -> setText(R.string.category_notice)
    }
}

// The refine binding sets the mode label under this name.
fun bindLabel(view: TextView, mode: Int) = view.setModeLabel(mode)

/**
 * Shows the placeholder at once, then loads with the Glide option matching scaleType. Any scale
 * type other than CENTER_CROP or CENTER_INSIDE loads untransformed.
 */
fun ImageView.loadImageWithPlaceholder(
    imageUrl: String?,
    placeholderDrawable: Drawable,
    glide: RequestManager
) {
    setImageDrawable(placeholderDrawable)
    val request: RequestBuilder<Drawable>? =
        imageUrl?.let {
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP ->
                    glide
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(placeholderDrawable)
                ImageView.ScaleType.CENTER_INSIDE ->
                    glide
                        .load(imageUrl)
                        .centerInside()
                        .placeholder(placeholderDrawable)
                else -> glide
                    .load(imageUrl)
                    .placeholder(placeholderDrawable)
            }
        }
    // With a null imageUrl there is no request, so the elvis branch has Glide load the placeholder
    // drawable itself onto this view.
    request
        ?.error(R.drawable.ic_agrder_24px)
        ?.into(this)
        ?: glide
            .load(placeholderDrawable)
            .error(R.drawable.ic_agrder_24px)
            .into(this)
}

/**
 * A null state, or an adapter that is not a PaginationStateListener, is ignored.
 */
@BindingAdapter("paginationListener")
fun setPaginationListener(recycler: RecyclerView, loadStates: LoadStates?) {
    if (loadStates != null && recycler.adapter is PaginationStateListener) {
        val target = recycler.adapter as PaginationStateListener
        target.onPaginationStateChanged(loadStates)
    }
}

/**
 * A null list is ignored rather than clearing the adapter's data.
 */
@BindingAdapter("items")
fun <T> setRecyclerViewProperties(recycler: RecyclerView, items: List<T>?) {
    if (items != null && recycler.adapter is DataAdapterListener<*>) {
        val target = recycler.adapter as DataAdapterListener<T>
        target.setData(items)
    }
}

/**
 * This PagedList overload is chosen by the bound value's type. submitList lets the
 * PagedListAdapter diff and page the data itself.
 */
@BindingAdapter("items")
fun <T> setRecyclerViewProperties(recycler: RecyclerView, items: PagedList<T>?) {
    if (items != null && recycler.adapter is PagedListAdapter<*, *>) {
        val target = recycler.adapter as PagedListAdapter<T, *>
        target.submitList(items)
    }
}

/**
 * Follows the same placeholder-then-load flow, but every branch ends in CircleCrop. The image is
 * first fitted according to scaleType, then cut to a circle.
 */
fun ImageView.loadImageTransformed(
    imageUrl: String?,
    placeholderDrawable: Drawable,
    glide: RequestManager
) {
    setImageDrawable(placeholderDrawable)
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP ->
            glide
                .load(imageUrl)
                .placeholder(placeholderDrawable)
                .error(R.drawable.ic_agrder_24px)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), CircleCrop())
                )
                .into(this)
        ImageView.ScaleType.CENTER_INSIDE ->
            glide
                .load(imageUrl)
                .placeholder(placeholderDrawable)
                .error(R.drawable.ic_agrder_24px)
                .apply(
                    RequestOptions()
                        .transform(CenterInside(), CircleCrop())
                )
                .into(this)
        else -> glide
            .load(imageUrl)
            .placeholder(placeholderDrawable)
            .error(R.drawable.ic_agrder_24px)
            .apply(
                RequestOptions()
                    .transform(CircleCrop())
            )
            .into(this)
    }
}
