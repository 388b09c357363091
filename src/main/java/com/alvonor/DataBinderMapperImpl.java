/*
 * Maps layout resource ids to generated binding classes for data binding. getDataBinder turns a
 * resource id into a local case number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view carries the expected tag string, and builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString
 * names variable ids through InnerBrLookup. collectDependencies returns the base-adapters mapper
 * as the one dependency.
 */
package com.alvonor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.databinding.ActivityInstagramNewBindingImpl;
import com.cd.statussaver.databinding.ActivityMediaPreviewBindingImpl;
import com.cd.statussaver.databinding.ActivitySettingsBindingImpl;
import com.cd.statussaver.databinding.ActivityStatusSelectionBindingImpl;
import com.cd.statussaver.databinding.ActivityTwitterNewBindingImpl;
import com.cd.statussaver.databinding.ContentHomeBindingImpl;
import com.cd.statussaver.databinding.DialogStatusFolderPermissionBindingImpl;
import com.cd.statussaver.databinding.DialogUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of these eight.
   */
  private static final int LAYOUT_DIALOGUPDATE = 1;

  private static final int LAYOUT_CONTENTHOME = 2;

  private static final int LAYOUT_DIALOGSTATUSFOLDERPERMISSION = 3;

  private static final int LAYOUT_ACTIVITYINSTAGRAMNEW = 4;

  private static final int LAYOUT_ACTIVITYTWITTERNEW = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSTATUSSELECTION = 7;

  private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 8;

  /**
   * Keys are R.layout ids and values are the local case numbers above; the capacity of 8 matches
   * the eight layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_folder_permission, LAYOUT_DIALOGSTATUSFOLDERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram_new, LAYOUT_ACTIVITYINSTAGRAMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twitter_new, LAYOUT_ACTIVITYTWITTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_selection, LAYOUT_ACTIVITYSTATUSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and falls through to return null, so the
    // caller gets no binding rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Binding inflation relies on the root view's tag to confirm the layout; a view without one
      // throws instead of being bound blindly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUPDATE: {
          // The tag must equal "layout/<name>_0" exactly, e.g. resource content_home gives case 2,
          // which accepts only "layout/content_home_0"; any other tag throws
          // IllegalArgumentException showing the tag it received.
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATUSFOLDERPERMISSION: {
          if ("layout/dialog_status_folder_permission_0".equals(tag)) {
            return new DialogStatusFolderPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status_folder_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAMNEW: {
          if ("layout/activity_instagram_new_0".equals(tag)) {
            return new ActivityInstagramNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWITTERNEW: {
          if ("layout/activity_twitter_new_0".equals(tag)) {
            return new ActivityTwitterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_twitter_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSSELECTION: {
          if ("layout/activity_status_selection_0".equals(tag)) {
            return new ActivityStatusSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
          if ("layout/activity_media_preview_0".equals(tag)) {
            return new ActivityMediaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws even for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes: their static maps are built the first time they are used, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder tests, e.g. "layout/content_home_0" leads
     * to R.layout.content_home, which INTERNAL_LAYOUT_ID_LOOKUP maps to case 2 and so to
     * ContentHomeBindingImpl. A layout added here must also be added to INTERNAL_LAYOUT_ID_LOOKUP
     * and to the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_update_0", com.alvonor.R.layout.dialog_update);
      sKeys.put("layout/content_home_0", com.alvonor.R.layout.content_home);
      sKeys.put("layout/dialog_status_folder_permission_0", com.alvonor.R.layout.dialog_status_folder_permission);
      sKeys.put("layout/activity_instagram_new_0", com.alvonor.R.layout.activity_instagram_new);
      sKeys.put("layout/activity_twitter_new_0", com.alvonor.R.layout.activity_twitter_new);
      sKeys.put("layout/activity_settings_0", com.alvonor.R.layout.activity_settings);
      sKeys.put("layout/activity_status_selection_0", com.alvonor.R.layout.activity_status_selection);
      sKeys.put("layout/activity_media_preview_0", com.alvonor.R.layout.activity_media_preview);
    }
  }
}
