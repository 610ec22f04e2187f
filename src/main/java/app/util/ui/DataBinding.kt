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
import app.search.RefineParams
import c1.w_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.torlerex.R
import com.torlerex.global.listener.DataAdapterListener
import com.torlerex.global.listener.PaginationStateListener

@BindingAdapter("visibleGone")
fun View.setVisibilityGone(gone: Boolean) {
    // True hides the view and removes its space from the layout.
    visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("invisible")
fun View.setVisibilityInvisible(invisible: Boolean) {
    // True hides the view but it still takes up its space in the layout.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setThrottledClickListener(listener: View.OnClickListener, view: View) {
    val throttleListener = ThrottledClickAction(listener, view)
    view.setThrottledClick(throttleListener)
}

@BindingAdapter("refineMode")
fun TextView.setModeLabel(mode: Int) {
    // Any mode not listed keeps the text the view already has.
    when (mode) {
        RefineParams.ALL.MODE_ALL -> setText(R.string.mode_search_all)
        RefineParams.ALL.MODE_VALIDATED -> setText(R.string.mode_search_validated)
        RefineParams.ALL.MODE_TOBE_VALIDATED -> setText(R.string.mode_search_to_validate)
        RefineParams.ALL.MODE_CORRECTED -> setText(R.string.mode_search_corrected)
    }
}

fun ImageView.loadImageWithPlaceholder(
    imageUrl: String?,
    placeholderDrawable: Drawable,
    glide: RequestManager
) {
    // The placeholder is shown at once, so a recycled view never keeps its old image while the
    // load runs.
    setImageDrawable(placeholderDrawable)
    val request: RequestBuilder<Drawable>? =
        imageUrl?.let {
            // The load matches the view's scaleType, so Glide's crop or fit agrees with how the
            // view draws.
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP ->
                    glide
                        .load(imageUrl)
                        .c()
                        .x(placeholderDrawable)
                ImageView.ScaleType.CENTER_INSIDE ->
                    glide
                        .load(imageUrl)
                        .e()
                        .x(placeholderDrawable)
                else -> glide
                    .load(imageUrl)
                    .x(placeholderDrawable)
            }
        }
    // With a null URL there is no request, so Glide loads the placeholder itself. This still
    // replaces any earlier load on the view.
    request
        ?.l(R.drawable.ic_agrder_24px)
        ?.into(this)
        ?: glide
            .load(placeholderDrawable)
            .l(R.drawable.ic_agrder_24px)
            .into(this)
}

@BindingAdapter("paginationListener")
fun setPaginationListener(recycler: RecyclerView, loadStates: LoadStates?) {
    // Nothing happens when the states are null or the adapter does not take pagination states.
    if (loadStates != null && recycler.adapter is PaginationStateListener) {
        val target = recycler.adapter as PaginationStateListener
        target.onPaginationStateChanged(loadStates)
    }
}

@BindingAdapter("items")
fun <T> setRecyclerViewProperties(recycler: RecyclerView, items: List<T>?) {
    if (items != null && recycler.adapter is DataAdapterListener<*>) {
        // The type check cannot see T, so this cast is unchecked. A list of the wrong element type
        // fails only later, inside setData.
        val target = recycler.adapter as DataAdapterListener<T>
        target.setData(items)
    }
}

/**
 * This overload is picked when the bound value is a PagedList. The List version covers all other
 * lists.
 */
@BindingAdapter("items")
fun <T> setRecyclerViewProperties(recycler: RecyclerView, items: PagedList<T>?) {
    if (items != null && recycler.adapter is PagedListAdapter<*, *>) {
        // Like the cast above, the element type is not checked here.
        val target = recycler.adapter as PagedListAdapter<T, *>
        target.submitList(items)
    }
}

fun ImageView.loadImageTransformed(
    imageUrl: String?,
    placeholderDrawable: Drawable,
    glide: RequestManager
) {
    setImageDrawable(placeholderDrawable)
    // Every branch sets the placeholder, error image and transform together. Only the transform
    // depends on scaleType.
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP ->
            glide
                .load(imageUrl)
                .x(placeholderDrawable)
                .l(R.drawable.ic_agrder_24px)
                .N_4(
                    k1.h_2()
                        .K(c1.h_2(), w_2())
                )
                .into(this)
        ImageView.ScaleType.CENTER_INSIDE ->
            glide
                .load(imageUrl)
                .x(placeholderDrawable)
                .l(R.drawable.ic_agrder_24px)
                .N_4(
                    k1.h_2()
                        .K(c1.i_2(), w_2())
                )
                .into(this)
        else -> glide
            .load(imageUrl)
            .x(placeholderDrawable)
            .l(R.drawable.ic_agrder_24px)
            .N_4(
                k1.h_2()
                    .H(w_2(), true)
            )
            .into(this)
    }
}
