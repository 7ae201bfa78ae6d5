/*
 * Maps an inflated layout to its generated data-binding class for the Android data binding
 * library. A static table turns each layout resource id into a small index. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, throwing on a wrong or absent tag. getLayoutId goes the other way, from tag to id, by
 * reflection on R.layout. Layouts absent from the table yield null or 0, and collectDependencies
 * returns two further mappers.
 */
package com.misaza.supercleaner;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.AppManageFragmentBindingImpl;
import com.misaza.supercleaner.binding.AntivirusActivityBindingImpl;
import com.misaza.supercleaner.binding.HomeFragmentBindingImpl;
import com.misaza.supercleaner.binding.ResultFragmentBindingImpl;
import com.misaza.supercleaner.binding.BatterySaverActivityBindingImpl;
import com.misaza.supercleaner.binding.BigFilesCleanBinding;
import com.misaza.supercleaner.binding.SettingFragmentBindingImpl;
import com.misaza.supercleaner.binding.CpuCoolerBinding;
import com.misaza.supercleaner.binding.VirusItemBinding;
import com.misaza.supercleaner.binding.JunkFilesBinding;
import com.misaza.supercleaner.binding.SimpleVirusItemBinding;
import com.misaza.supercleaner.binding.ActivityMainBinding;
import com.misaza.supercleaner.binding.RecycleItemVirusInfoBinding;
import com.misaza.supercleaner.binding.ActivityMemoryCleanBindingImpl;
import com.misaza.supercleaner.binding.ViewAppCacheItemBinding;
import com.misaza.supercleaner.binding.ActivityNotificationCleanerBindingImpl;
import com.misaza.supercleaner.binding.ViewAppManageItemBinding;
import com.misaza.supercleaner.binding.ActivityResultBindingImpl;
import com.misaza.supercleaner.binding.ViewJunkTypeItemBinding;
import com.misaza.supercleaner.binding.ActivitySplashBindingImpl;
import com.misaza.supercleaner.binding.ViewResultCoolerHeadItemBinding;
import com.misaza.supercleaner.binding.ActivityVirusInfoBindingImpl;
import com.misaza.supercleaner.binding.ViewResultHeadItemBinding;
import com.misaza.supercleaner.binding.ActivityWebDetailBinding;
import com.misaza.supercleaner.binding.ViewResultListItemBinding;
import com.misaza.supercleaner.binding.AppManageActivityBindingImpl;
import com.misaza.app.databinding.FragmentAppLockBinding;
import app.shared.cleaner.databinding.AppLockActivityBinding;
import app.shared.cleaner.databinding.GestureSetActivityBinding;
import app.shared.cleaner.databinding.GestureVerifyActivityBinding;
import app.shared.cleaner.databinding.AboutActivityBinding;
import app.shared.cleaner.databinding.FeedbackActivityBinding;
import com.misaza.app.databinding.FragmentMeBinding;
import com.misaza.app.databinding.FragmentRedBinding;
import com.misaza.app.databinding.FragmentToolsBinding;
import com.misaza.app.databinding.ViewHomeItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static table, which is filled once and then only read, the class holds no state,
 * so one instance can serve every caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout id maps to a local index from 1 to 36, and each index has its own case in
   * getDataBinder. Adding a layout needs both a put here and a matching case. SparseIntArray.get
   * returns 0 for a missing key, so 0 is never used as an index.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(26);

  static {
    // Filled once at class load. The initial capacity of 26 is only a starting size, and the array
    // grows as it takes all 36 entries.
    layoutIds.put(R.layout.activity_antivirus, 1);
    layoutIds.put(R.layout.activity_app_manage, 2);
    layoutIds.put(R.layout.activity_battery_saver, 3);
    layoutIds.put(R.layout.activity_big_files_clean, 4);
    layoutIds.put(R.layout.activity_cpu_cooler, 5);
    layoutIds.put(R.layout.activity_junk_files, 6);
    layoutIds.put(R.layout.activity_main, 7);
    layoutIds.put(R.layout.activity_memory_clean, 8);
    layoutIds.put(R.layout.activity_notification_cleaner, 9);
    layoutIds.put(R.layout.activity_result, 10);
    layoutIds.put(R.layout.activity_splash, 11);
    layoutIds.put(R.layout.activity_virus_info, 12);
    layoutIds.put(R.layout.activity_web_detail, 13);
    // Index 14 is fragment_app_list, which getDataBinder turns into AppManageFragmentBindingImpl.
    // Layout names and binding class names do not line up one to one, so look up the case rather
    // than guessing from the name.
    layoutIds.put(R.layout.fragment_app_list, 14);
    layoutIds.put(R.layout.fragment_home, 15);
    layoutIds.put(R.layout.fragment_result, 16);
    layoutIds.put(R.layout.fragment_setting, 17);
    layoutIds.put(R.layout.include_item_virus, 18);
    layoutIds.put(R.layout.recycle_item_virus, 19);
    layoutIds.put(R.layout.recycle_item_virus_info, 20);
    layoutIds.put(R.layout.view_app_cache_item, 21);
    layoutIds.put(R.layout.view_app_manage_item, 22);
    layoutIds.put(R.layout.view_junk_type_item, 23);
    layoutIds.put(R.layout.view_result_cooler_head_item, 24);
    layoutIds.put(R.layout.view_result_head_item, 25);
    layoutIds.put(R.layout.view_result_list_item, 26);
    layoutIds.put(R.layout.activity_app_lock, 27);
    layoutIds.put(R.layout.activity_gesture_set, 28);
    layoutIds.put(R.layout.activity_gesture_verify, 29);
    layoutIds.put(R.layout.fragment_app_lock, 30);
    layoutIds.put(R.layout.activity_about, 31);
    layoutIds.put(R.layout.activity_feedback, 32);
    layoutIds.put(R.layout.fragment_me, 33);
    layoutIds.put(R.layout.fragment_red, 34);
    layoutIds.put(R.layout.fragment_tools, 35);
    // 36 is the highest index in use, so the next layout added would take 37.
    layoutIds.put(R.layout.view_home_item, 36);
  }

  /**
   * Builds a new list on each call. It holds the data binding library's own adapter mapper and the
   * base module's mapper, and its capacity of 2 matches those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.misaza.base_module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // maps the resource id to the internal index 1..36 registered above
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means layoutId is not in the table. The method then skips every check and returns null,
    // even for a view that has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required only for a registered layout. A root view without one stops with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string ending in "_0". For example,
      // R.layout.activity_main gives index 7, and a view tagged "layout/activity_main_0" yields a
      // new ActivityMainBinding, while a tag such as "layout/activity_main_1" or one from another
      // layout throws IllegalArgumentException.
      switch(localizedLayoutId) {
        // Every call constructs a fresh binding and nothing is cached, so two calls on the same
        // view return two separate objects.
        case 1: {
          // equals is called on the literal, so a tag that is not a String simply compares unequal
          // and reaches the throw instead of failing on a cast.
          if("layout/activity_antivirus_0".equals(tag)) {
            return new AntivirusActivityBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and
          // layoutId can be traced.
          throw new IllegalArgumentException("The tag for activity_antivirus is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_app_manage_0".equals(tag)) {
            return new AppManageActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_battery_saver_0".equals(tag)) {
            return new BatterySaverActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_saver is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_big_files_clean_0".equals(tag)) {
            return new BigFilesCleanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_files_clean is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_cpu_cooler_0".equals(tag)) {
            return new CpuCoolerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_junk_files_0".equals(tag)) {
            return new JunkFilesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_files is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_memory_clean_0".equals(tag)) {
            return new ActivityMemoryCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory_clean is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/activity_notification_cleaner_0".equals(tag)) {
            return new ActivityNotificationCleanerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_cleaner is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/activity_virus_info_0".equals(tag)) {
            return new ActivityVirusInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_virus_info is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/activity_web_detail_0".equals(tag)) {
            return new ActivityWebDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_detail is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/fragment_app_list_0".equals(tag)) {
            return new AppManageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/fragment_result_0".equals(tag)) {
            return new ResultFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/include_item_virus_0".equals(tag)) {
            return new VirusItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_item_virus is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/recycle_item_virus_0".equals(tag)) {
            return new SimpleVirusItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_virus is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/recycle_item_virus_info_0".equals(tag)) {
            return new RecycleItemVirusInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_virus_info is invalid. Received: " + tag);
        }
        case 21: {
          if("layout/view_app_cache_item_0".equals(tag)) {
            return new ViewAppCacheItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_app_cache_item is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/view_app_manage_item_0".equals(tag)) {
            return new ViewAppManageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_app_manage_item is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/view_junk_type_item_0".equals(tag)) {
            return new ViewJunkTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_junk_type_item is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/view_result_cooler_head_item_0".equals(tag)) {
            return new ViewResultCoolerHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_result_cooler_head_item is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/view_result_head_item_0".equals(tag)) {
            return new ViewResultHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_result_head_item is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/view_result_list_item_0".equals(tag)) {
            return new ViewResultListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_result_list_item is invalid. Received: " + tag);
        }
        // Cases 27 to 36 construct bindings from the two other imported binding packages, whereas
        // cases 1 to 26 all use com.misaza.supercleaner.binding.
        case 27: {
          if("layout/activity_app_lock_0".equals(tag)) {
            return new AppLockActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/activity_gesture_set_0".equals(tag)) {
            return new GestureSetActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_set is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/activity_gesture_verify_0".equals(tag)) {
            return new GestureVerifyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_verify is invalid. Received: " + tag);
        }
        case 30: {
          if("layout/fragment_app_lock_0".equals(tag)) {
            return new FragmentAppLockBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
        }
        case 31: {
          if("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case 32: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case 33: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case 34: {
          if("layout/fragment_red_0".equals(tag)) {
            return new FragmentRedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red is invalid. Received: " + tag);
        }
        case 35: {
          if("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        // Index 36 is the last case. An index put in the table without a matching case here would
        // fall out of the switch and return null.
        case 36: {
          if("layout/view_home_item_0".equals(tag)) {
            return new ViewHomeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from the table, since every index from 1 to 36 either
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_main_0" into the id of that layout, or 0 for a tag
   * that names no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag that passes these checks has at least nine characters, because the "layout/" prefix
    // ends in '/' and cannot overlap the "_0" suffix. This keeps the substring range below from
    // going negative.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Example: "layout/activity_main_0" loses its first 7 characters and its last 2, leaving
      // "activity_main". getField finds that public field on R.layout, and getInt(null) reads it
      // because the field is static.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The bindings use their variable ids as plain numbers, so there are no names to give back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * This overload serves layouts whose root is several views. A null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout only the first view's tag is checked, and a missing tag throws. A
    // present tag still falls through to the null return, so no layout gets a binding through this
    // overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
