/*
 * Resolves layout ids and view tags to data binding objects for the app's layouts. A static table
 * turns each known layout id into a small local constant. getDataBinder switches on that constant,
 * checks that the root view's tag names the expected layout, and builds the matching binding
 * class. getLayoutId runs the reverse path, from a tag string back to a layout id, through a map
 * built by reflection over R.layout fields and filtered by the same table. convertBrIdToString
 * reflects over BR to name binding variable ids. Both reflective lookups live in nested holder
 * classes, so each is filled the first time it is read, after the outer table is already
 * populated.
 */
package com.torlerex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AudioPlayerItemBinding;
import app.ui.binding.BottomNavToolbarBinding;
import app.ui.binding.DocumentBrowserBinding;
import app.ui.binding.DocumentItemBindingImpl;
import app.ui.binding.DocumentPlayerBinding;
import app.ui.binding.DocumentViewBindingImpl;
import app.ui.binding.DocumentViewerBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.HistoricItemBindingImpl;
import app.ui.binding.InfoScreenBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListScreenBindingImpl;
import app.ui.binding.ListStatusBindingImpl;
import app.ui.binding.ListToolbarBinding;
import app.ui.binding.PeriodicDayBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerImageBinding;
import app.ui.binding.PlayerLayoutBindingImpl;
import app.ui.binding.PlayerSearchResultBinding;
import app.ui.binding.ProgressBinding2;
import app.ui.binding.ProgressWebBindingImpl;
import app.ui.binding.RecordItemBindingImpl;
import app.ui.binding.RecordItemContentBinding;
import app.ui.binding.RefineFilterBinding;
import app.ui.binding.RefineInfoBinding;
import app.ui.binding.RefineInfoTypeBindingImpl;
import app.ui.binding.ResultsBinding;
import app.ui.binding.ResultsToolbarBinding;
import app.ui.binding.ScrollableTextBinding;
import app.ui.binding.ScrollToolbarBinding;
import app.ui.binding.SearchLayoutBinding;
import app.ui.binding.SearchRefineBindingImpl;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.ThumbnailItemBinding2;
import app.ui.binding.ThumbnailTitleBinding;
import app.ui.binding.ToggleLayoutBinding;
import app.ui.binding.ToolbarActionBindingImpl;
import app.ui.binding.ToolbarListBindingImpl;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.WebPageBinding;

/**
 * Holds no instance state: every method reads only the static lookup tables, which are filled
 * during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 40 with no gaps. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key and callers test for a value above 0 to detect
   * a known layout.
   */
  private static final int LAYOUT_ACTIVITYCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYDAY = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYINFO = 4;

  private static final int LAYOUT_ACTIVITYMONTH = 5;

  private static final int LAYOUT_ACTIVITYPERIODIC = 6;

  private static final int LAYOUT_ACTIVITYPLAYERDETAILS = 7;

  private static final int LAYOUT_ACTIVITYREFINE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTYPE = 10;

  private static final int LAYOUT_CUSTOMBOTTOMSHEETDIALOG = 11;

  private static final int LAYOUT_CUSTOMDOWNLOADBOTTOMSHEET = 12;

  private static final int LAYOUT_CUSTOMTOOLBAR = 13;

  private static final int LAYOUT_FRAGMENTAUDIO = 14;

  private static final int LAYOUT_FRAGMENTCGU = 15;

  private static final int LAYOUT_FRAGMENTFAV = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTIMAGE = 18;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 19;

  private static final int LAYOUT_FRAGMENTLETTER = 20;

  private static final int LAYOUT_FRAGMENTLINKEDDOCUMENT = 21;

  private static final int LAYOUT_FRAGMENTOTHER = 22;

  private static final int LAYOUT_FRAGMENTPLAYER = 23;

  private static final int LAYOUT_FRAGMENTSEARCH = 24;

  private static final int LAYOUT_FRAGMENTVIDEO = 25;

  private static final int LAYOUT_FRAGMENTWHO = 26;

  private static final int LAYOUT_ITEMDAY = 27;

  private static final int LAYOUT_ITEMDOCUMENTGALLERY = 28;

  private static final int LAYOUT_ITEMDOCUMENTIMAGE = 29;

  private static final int LAYOUT_ITEMDOCUMENTLIST = 30;

  private static final int LAYOUT_ITEMDOCUMENTLISTDELETE = 31;

  private static final int LAYOUT_ITEMHISTORIC = 32;

  private static final int LAYOUT_ITEMHOMECHOICEGALLICA = 33;

  private static final int LAYOUT_ITEMHOMEEPUB = 34;

  private static final int LAYOUT_ITEMLISTFOOTER = 35;

  private static final int LAYOUT_ITEMPLAYERAUDIO = 36;

  private static final int LAYOUT_ITEMPLAYERIMAGE = 37;

  private static final int LAYOUT_ITEMPLAYERSEARCH = 38;

  private static final int LAYOUT_ITEMSEARCHREFINE = 39;

  private static final int LAYOUT_REFINEINFOTYPEITEM = 40;

  /**
   * Maps a layout id to its local constant. It is sized for the 40 entries put in the static block
   * below and is read by both getDataBinder overloads and by InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout id with one constant. The ids are not contiguous (for example,
    // 2131558438 is followed by 2131558440), so the constants cannot be derived by subtracting a
    // base from the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, LAYOUT_ACTIVITYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558431, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, LAYOUT_ACTIVITYMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558433, LAYOUT_ACTIVITYPERIODIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, LAYOUT_ACTIVITYPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, LAYOUT_ACTIVITYREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, LAYOUT_ACTIVITYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, LAYOUT_CUSTOMBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, LAYOUT_CUSTOMDOWNLOADBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558442, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558474, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558475, LAYOUT_FRAGMENTCGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558476, LAYOUT_FRAGMENTFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558477, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558478, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558479, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558480, LAYOUT_FRAGMENTLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558481, LAYOUT_FRAGMENTLINKEDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558482, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558483, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558484, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558485, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558486, LAYOUT_FRAGMENTWHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558488, LAYOUT_ITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558489, LAYOUT_ITEMDOCUMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558490, LAYOUT_ITEMDOCUMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558491, LAYOUT_ITEMDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558492, LAYOUT_ITEMDOCUMENTLISTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558493, LAYOUT_ITEMHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558494, LAYOUT_ITEMHOMECHOICEGALLICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558495, LAYOUT_ITEMHOMEEPUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558496, LAYOUT_ITEMLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558497, LAYOUT_ITEMPLAYERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, LAYOUT_ITEMPLAYERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558499, LAYOUT_ITEMPLAYERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, LAYOUT_ITEMSEARCHREFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558562, LAYOUT_REFINEINFOTYPEITEM);
  }

  /**
   * Returns a new one-element list holding the base adapters mapper, so the data binding runtime
   * also consults that library mapper alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout id is not in the
   * table, throws RuntimeException when the root view has no tag, and throws
   * IllegalArgumentException when the tag is not the one the id's case expects.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray. For example, layoutId 2131558430 gives 3 and
    // selects the LAYOUT_ACTIVITYHOME case, while 2131558439, which is not put above, gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found, so views of unknown layouts need no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form layout/<name>_0 and returns a binding
      // built from the root view. Any other non-null tag is rejected, even one that is valid for a
      // different case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORY: {
          // equals is called on the literal, so a tag of any type can be compared without a cast;
          // a tag that is not an equal String never matches and reaches the throw.
          if ("layout/activity_category_0".equals(tag)) {
            return new ListToolbarBinding(bindingComponent, view);
          }
          // The message carries the received tag, so the mismatched layout can be identified from
          // the exception alone.
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAY: {
          if ("layout/activity_day_0".equals(tag)) {
            return new ResultsToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new BottomNavToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ToolbarActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTH: {
          if ("layout/activity_month_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERIODIC: {
          if ("layout/activity_periodic_0".equals(tag)) {
            return new ToolbarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_periodic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERDETAILS: {
          if ("layout/activity_player_details_0".equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFINE: {
          if ("layout/activity_refine_0".equals(tag)) {
            return new RefineFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYPE: {
          if ("layout/activity_type_0".equals(tag)) {
            return new RefineInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBOTTOMSHEETDIALOG: {
          if ("layout/custom_bottom_sheet_dialog_0".equals(tag)) {
            return new ScrollToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOWNLOADBOTTOMSHEET: {
          if ("layout/custom_down_load_bottom_sheet_0".equals(tag)) {
            return new ToggleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_down_load_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new SearchLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new PlayerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCGU: {
          if ("layout/fragment_cgu_0".equals(tag)) {
            return new ProgressWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cgu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAV: {
          if ("layout/fragment_fav_0".equals(tag)) {
            return new ListStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new DocumentViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLETTER: {
          if ("layout/fragment_letter_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKEDDOCUMENT: {
          if ("layout/fragment_linked_document_0".equals(tag)) {
            return new DocumentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linked_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new InfoScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new DocumentPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new DocumentBrowserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new VideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHO: {
          if ("layout/fragment_who_0".equals(tag)) {
            return new ScrollableTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_who is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAY: {
          if ("layout/item_day_0".equals(tag)) {
            return new PeriodicDayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTGALLERY: {
          if ("layout/item_document_gallery_0".equals(tag)) {
            return new RecordItemContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_document_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTIMAGE: {
          if ("layout/item_document_image_0".equals(tag)) {
            return new PlayerImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_document_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLIST: {
          if ("layout/item_document_list_0".equals(tag)) {
            return new RecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list is invalid. Received: " + tag);
        }
        // Unlike the other cases, this one wires the binding step by step instead of through a
        // two-argument constructor.
        case  LAYOUT_ITEMDOCUMENTLISTDELETE: {
          if ("layout/item_document_list_delete_0".equals(tag)) {
            // Maps the layout's views, binds them to the root view and schedules the first bind.
            Object[] views = DocumentItemBindingImpl.mapViews(bindingComponent, view);
            // The casts fix the type expected at each index: 0 is the ConstraintLayout, 1 and 4
            // are image views, 2, 3 and 5 are text views, and 6 is the check box. If mapViews
            // placed a different type at any of these indexes, a ClassCastException would be
            // thrown here.
            DocumentItemBindingImpl binding = new DocumentItemBindingImpl(bindingComponent, view,
                (AppCompatCheckBox) views[6], (AppCompatImageView) views[1], (AppCompatImageView) views[4],
                (ConstraintLayout) views[0], (AppCompatTextView) views[3], (AppCompatTextView) views[2],
                (AppCompatTextView) views[5]);
            // -1L sets every bit of the 64-bit flag word while the views are being set up; it is
            // replaced by 128L further down, before the rebind is requested.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on each mapped view once the views have been mapped above.
            binding.mCheckBox.setTag(null);
            binding.mImage.setTag(null);
            binding.mIcon.setTag(null);
            binding.mRoot.setTag(null);
            binding.mTitleView.setTag(null);
            binding.mDescriptionView.setTag(null);
            binding.mSubtitleView.setTag(null);
            // Stores the binding as a keyed tag under R.id.dataBinding, which is separate from the
            // plain tag checked at the top of this method.
            view.setTag(R.id.dataBinding, binding);
            // The flag is written while holding the binding's monitor, so the write is ordered
            // against any other code that also synchronizes on the binding.
            synchronized (binding) {
              binding.dirtyFlags = 128L;
            }
            // The rebind is requested only after the flags are set, so it sees the 128L value
            // rather than the -1L set during setup.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_document_list_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORIC: {
          if ("layout/item_historic_0".equals(tag)) {
            return new HistoricItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHOICEGALLICA: {
          if ("layout/item_home_choice_torlerex_0".equals(tag)) {
            return new ThumbnailTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_choice_torlerex is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEEPUB: {
          if ("layout/item_home_epub_0".equals(tag)) {
            return new ThumbnailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_epub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFOOTER: {
          if ("layout/item_list_footer_0".equals(tag)) {
            return new ProgressBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERAUDIO: {
          if ("layout/item_player_audio_0".equals(tag)) {
            return new AudioPlayerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_player_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERIMAGE: {
          if ("layout/item_player_image_0".equals(tag)) {
            return new ThumbnailItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_player_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSEARCH: {
          if ("layout/item_player_search_0".equals(tag)) {
            return new PlayerSearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_player_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHREFINE: {
          if ("layout/item_search_refine_0".equals(tag)) {
            return new SearchRefineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_refine is invalid. Received: " + tag);
        }
        case  LAYOUT_REFINEINFOTYPEITEM: {
          if ("layout/refine_info_type_item_0".equals(tag)) {
            return new RefineInfoTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for refine_info_type_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id maps to 0 in the table, because every case above either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for an empty array, checks the first view's tag when the
   * layout id is known, and then returns null in every case, since no layout here is built from
   * several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The empty check runs first so that views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int  localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the layout id for a tag such as layout/item_day_0. It returns 0 for a null or
   * unrecognized tag, the same value SparseIntArray gives for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here runs InnerLayoutIdLookup's initializer, which reflects over R.layout. A
    // null lookup result is mapped to 0 before unboxing, which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for a binding variable id, or null when no BR field has that value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lazily built map from BR field values to field names, filled by the class initializer the
   * first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 38 is only the initial capacity; the array grows if BR has more fields.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(38);

    static {
      // getFields returns the public fields in no defined order. If two fields share a value, the
      // name kept is the one put last.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // getInt(null) reads a static field; its value becomes the key and the field's name
          // becomes the entry.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // An inaccessible field aborts class initialization. The first caller then gets an
          // ExceptionInInitializerError, and later uses of this class fail as well.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Maps tag strings to layout ids; it is built by reflection the first time getLayoutId reads
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(40);

    static {
      // Walks every public field of R.layout and skips fields whose value is not in
      // INTERNAL_LAYOUT_ID_LOOKUP, so the map holds only layouts this mapper handles.
      for (java.lang.reflect.Field field : R.layout.class.getFields()) {
        try {
          // Relies on the outer table already being filled. That holds because reading
          // INTERNAL_LAYOUT_ID_LOOKUP runs the outer class's static initializer first. For
          // example, a field named item_day whose value is a key in the table produces the entry
          // layout/item_day_0 mapped to that value.
          if (INTERNAL_LAYOUT_ID_LOOKUP.get(field.getInt(null)) > 0) {
            // The key is built as layout/ plus the field name plus _0, the same form as the tag
            // strings that getDataBinder compares against.
            sKeys.put("layout/" + field.getName() + "_0", field.getInt(null));
          }
        } catch (IllegalAccessException e) {
          // As in InnerBrLookup, an inaccessible field aborts class initialization, so getLayoutId
          // fails for the first caller and for every later one.
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
