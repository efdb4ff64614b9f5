/*
 * Maps twelve layout resources to the binding classes that wrap their inflated root views.
 * layoutIds turns a layout resource into a local id from 1 to 12 that selects a switch case in
 * getDataBinder. tagIds maps a root tag such as "layout/activity_main_0" back to its layout
 * resource for getLayoutId. getDataBinder builds a binding only when the root view carries the tag
 * expected for that layout, and throws otherwise. The two tables and the switch must list the same
 * layouts with matching ids, so adding a layout means changing all three.
 */
package brivalin.offlinechat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DrawerBindingImpl;
import app.binding.EmptyListBindingImpl;
import app.binding.InfoRecyclerBinding;
import app.binding.MainBindingImpl;
import app.binding.ReplyBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.SwipeListBindingImpl;
import app.binding.SwipeRecyclerBinding;
import app.binding.SwipeRecyclerScreenBinding;
import app.binding.MediaTabPagerBinding;
import app.binding.TabPagerBindingImpl;
import app.binding.TabPagerScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Each local id here must equal the case number in getDataBinder that builds this layout's
        // binding.
        layoutIds.put(R.layout.activity_chat, 1);
        layoutIds.put(R.layout.activity_first_user, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_setting, 4);
        layoutIds.put(R.layout.content_main, 5);
        layoutIds.put(R.layout.fragment_audio, 6);
        layoutIds.put(R.layout.fragment_business, 7);
        layoutIds.put(R.layout.fragment_image, 8);
        layoutIds.put(R.layout.fragment_media, 9);
        layoutIds.put(R.layout.fragment_messages, 10);
        layoutIds.put(R.layout.fragment_video, 11);
        layoutIds.put(R.layout.fragment_whats_app, 12);
    }

    /**
     * The layout ids by root tag ("layout/<name>_0"), for bindings looked up by tag alone.
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(12);

    static {
        // Keys are the same root tag strings that getDataBinder compares against, so each key must
        // match the literal in its switch case.
        tagIds.put("layout/activity_chat_0", R.layout.activity_chat);
        tagIds.put("layout/activity_first_user_0", R.layout.activity_first_user);
        tagIds.put("layout/activity_main_0", R.layout.activity_main);
        tagIds.put("layout/activity_setting_0", R.layout.activity_setting);
        tagIds.put("layout/content_main_0", R.layout.content_main);
        tagIds.put("layout/fragment_audio_0", R.layout.fragment_audio);
        tagIds.put("layout/fragment_business_0", R.layout.fragment_business);
        tagIds.put("layout/fragment_image_0", R.layout.fragment_image);
        tagIds.put("layout/fragment_media_0", R.layout.fragment_media);
        tagIds.put("layout/fragment_messages_0", R.layout.fragment_messages);
        tagIds.put("layout/fragment_video_0", R.layout.fragment_video);
        tagIds.put("layout/fragment_whats_app_0", R.layout.fragment_whats_app);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper from the data binding library is listed as this mapper's single
        // dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_media gives 9 and reaches case 9, while a layout not in the
        // table gives 0, skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for handled layouts, so views of other layouts need no tag, and
            // a handled layout without one fails at once.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case numbers are local ids, not layout resource ids, and each case pairs one layout
            // tag with one binding class.
            switch (localizedLayoutId) {
                case 1: {
                    // Calling equals on the literal lets a tag of any type be compared without a
                    // cast, and a tag that does not match falls through to the exception.
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new ReplyBindingImpl(bindingComponent, view);
                    }
                    // The message names the layout and includes the tag that was actually found.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_chat is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_first_user_0".equals(tag)) {
                        return new TabPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_first_user is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_setting is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for content_main is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/fragment_audio_0".equals(tag)) {
                        return new SwipeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_audio is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/fragment_business_0".equals(tag)) {
                        return new EmptyListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_business is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/fragment_image_0".equals(tag)) {
                        return new SwipeRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_image is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/fragment_media_0".equals(tag)) {
                        return new MediaTabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_media is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/fragment_messages_0".equals(tag)) {
                        return new TabPagerScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_messages is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new SwipeRecyclerScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_video is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/fragment_whats_app_0".equals(tag)) {
                        return new InfoRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_whats_app is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for unhandled layouts, since every case either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a handled layout; every path that
            // does not throw returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags give 0, as no layout has that id.
        Integer layoutId = tag == null ? null : tagIds.get(tag);
        // A null tag takes the same path as an unknown one; for example "layout/fragment_video_0"
        // returns R.layout.fragment_video, while "layout/other_0" returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout binds variables, so only the empty id 0 exists.
        return localId == 0 ? "_all" : null;
    }
}
