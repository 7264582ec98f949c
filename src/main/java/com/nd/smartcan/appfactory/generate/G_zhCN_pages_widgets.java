/*
 * Builds, on each call, a new nested tree of LinkedHashMaps, ArrayLists and Strings that describes
 * ten widgets, each stored under its own id string. createMap creates the root map, inserts an
 * empty child map for each id, and passes that child to one private builder that fills it in
 * place. The builders share no fields; the only data they share is the child map each is given.
 * Each builder writes the same shape: a properties map with _ds_param and _module_properties (each
 * holding page_display and a widget-list of widget-name URIs), then _parent, _top and any
 * widget-specific settings, and finally widget_name.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IJsonMapCreator through createMap alone. The class has no fields, so every instance
 * behaves the same and calls on one instance cannot affect each other. The tree holds only maps,
 * lists and strings. Numbers and flags are strings too, such as the height "20" or the flag
 * "true", so whoever reads the tree has to parse them.
 */
public class G_zhCN_pages_widgets implements IJsonMapCreator {
    /**
     * Takes no arguments and sets nothing up, so createMap can be called right after construction
     * and needs no other call before it.
     */
    public G_zhCN_pages_widgets() {
    }

    /**
     * Returns a new root map on every call and caches nothing, so two calls give equal but
     * separate trees, and a caller may change its copy without affecting later results. The ten
     * keys are inserted in ascending string order, from the 162f... key to the c0e9... key.
     * Because the root is a LinkedHashMap, iterating it yields exactly that order. That order
     * differs from the order of the widget-list entries inside each widget, which runs from
     * carousel-2 to feed.
     */
    @Override
    public Map<String, Object> createMap() {
        // The stack tracks nesting depth. It holds the root alone between entries, and the root
        // plus one child while a builder runs. Its top is read with peek and an unchecked cast, so
        // every push must be matched by a pop. A skipped pop would make the final peek return a
        // child instead of the root, and an extra pop would empty the stack and make peek throw
        // EmptyStackException.
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        // The capacity 10 is a sizing hint for the ten entries below, not a limit. HashMap rounds
        // it up to a table of 16 with a resize threshold of 12 (16 × 0.75), so all ten puts fit
        // without rehashing.
        Map<String, Object> map = new LinkedHashMap<String, Object>(10);
        // The root stays at the bottom of the stack for the whole method, which is what lets the
        // final peek return it after the ten entries have been pushed and popped.
        stack.push(map);
        {
            // nowmap is read once and reused for all ten puts. That holds because each entry's
            // push is undone by its pop before the next put, so the root is never fetched from the
            // stack again until the end.
            Map<String, Object> nowmap = (Map<String, Object> ) stack.peek();
            // Each entry starts as an empty LinkedHashMap with capacity 2, matching the two keys
            // every builder writes: properties and widget_name. The key must differ from the other
            // nine, because a duplicate put would replace the earlier map and drop the widget
            // already built into it.
            nowmap.put("162f576a-28f0-4787-99a3-d15a94ba4493", new LinkedHashMap<String, Object>(2));
            // Reading the value back with get returns the very map just put, because the keys are
            // distinct. That map becomes the stack top, and the builder below receives it through
            // peek.
            stack.push(nowmap.get("162f576a-28f0-4787-99a3-d15a94ba4493"));
            {
                // The builder mutates the map in place and returns nothing. The root sees the
                // result because it holds the same reference. This widget ends up with a six-item
                // widget-list whose last item carries this same id.
                this.buildHonorPhotoWidget((Map<String, Object> ) stack.peek());
            }
            // Popping makes the root the stack top again. All ten entries repeat this put, push,
            // build, pop sequence, so the stack depth returns to one after each.
            stack.pop();
            // The separator stored under this key gets nine list items and a height of "24". The
            // other two separators use "20".
            nowmap.put("33e2c81a-c555-4527-bd3a-8ec133f17138", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("33e2c81a-c555-4527-bd3a-8ec133f17138"));
            {
                this.buildSeparator33e2Widget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The activity-2 widget, whose list holds the first four items of the page sequence.
            nowmap.put("77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c"));
            {
                this.buildActivityWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The first separator in list order: five items and height "20".
            nowmap.put("78f29ebb-5f0e-4470-945f-a94732b17813", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("78f29ebb-5f0e-4470-945f-a94732b17813"));
            {
                this.buildSeparator78f2Widget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The second separator in list order: seven items, ending right after honor-photo's
            // entry and its own.
            nowmap.put("8ea94ca7-97bf-456a-af12-e5a864d788f6", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("8ea94ca7-97bf-456a-af12-e5a864d788f6"));
            {
                this.buildSeparator8ea9Widget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The carousel-2 widget, first in list order, so its list holds only its own item. It
            // also carries eight isShow flags.
            nowmap.put("9c40dce9-0694-46be-8d8d-50cc05de6aee", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("9c40dce9-0694-46be-8d8d-50cc05de6aee"));
            {
                this.buildCarouselWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The microblog-choice widget: eight list items. Its own URI has a different host part
            // from all the others.
            nowmap.put("b6334b78-8852-4c93-a61e-bcf81a68ef14", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("b6334b78-8852-4c93-a61e-bcf81a68ef14"));
            {
                this.buildMicroblogChoiceWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The notice-2 widget: two list items, carousel-2 then itself.
            nowmap.put("ba3d992d-a5cc-4fe0-aaa3-621477576901", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("ba3d992d-a5cc-4fe0-aaa3-621477576901"));
            {
                this.buildNoticeWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The group-summary-2 widget: three list items.
            nowmap.put("bcbb6303-9b90-44fc-a1d3-840f32b2f6f7", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("bcbb6303-9b90-44fc-a1d3-840f32b2f6f7"));
            {
                this.buildGroupSummaryWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
            // The feed widget is built last. Its ten-item list is the full sequence, and every
            // other widget's list is a prefix of it.
            nowmap.put("c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6", new LinkedHashMap<String, Object>(2));
            stack.push(nowmap.get("c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6"));
            {
                this.buildFeedWidget((Map<String, Object> ) stack.peek());
            }
            stack.pop();
        }
        // After the last pop only the root remains, so peek returns the LinkedHashMap pushed at
        // the start, and the cast back to Map matches that object.
        Map<String, Object> o =(Map<String, Object> )stack.peek();
        // Returns the root itself rather than a copy. All nested maps and lists are ordinary
        // mutable collections reachable from it.
        return o;
    }
    /**
     * Fills the given map with the honor-photo widget. The target must be non-null and mutable. A
     * null target is pushed, peeked back and then dereferenced by put, which throws
     * NullPointerException, and an unmodifiable map throws UnsupportedOperationException. Existing
     * properties or widget_name keys in the target are overwritten. The six list items are
     * carousel-2, notice-2, group-summary-2, activity-2, the 78f2 separator and honor-photo.
     */
    private void buildHonorPhotoWidget(Map<String, Object> target) {
        // Each builder has its own stack, local to the call, with the target at the bottom. Its
        // depth never affects createMap's stack, and it is discarded when the method returns.
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            // The capacity 4 is a hint for the four properties written below. As a worked number,
            // HashMap uses a table of 4 with threshold 3 (4 × 0.75), so the fourth put triggers
            // one resize to 8. The contents are the same either way.
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                // _ds_param and _module_properties receive identical contents, but each gets its
                // own new map, list and item maps. Changing one later therefore leaves the other
                // untouched.
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    // page_display holds the same text in all twenty parameter maps of this class,
                    // two per widget across ten widgets.
                    paramMap.put("page_display", "群空间首页");
                    // The list capacity 6 equals the number of items added below, so the backing
                    // array never has to grow.
                    paramMap.put("widget-list", new ArrayList<Object>(6));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        // Each item is a one-key LinkedHashMap. Reading it back at size() - 1
                        // finds it because ArrayList.add appends at the end. For the first item,
                        // size is 1 and the index read is 0.
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // Each widget-name value is an h5 URI whose path names a widget type
                            // and whose id query parameter equals one of the ten root keys. In
                            // every item, tag_name is empty and is_widget is true.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        // Popping the item map makes the list the top again, so the next add and
                        // peek act on the list rather than on the finished item.
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // The last item is always the widget's own: its path matches the
                            // widget_name written at the end, and its id matches the root key this
                            // map is stored under.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    // Pops the list, leaving _ds_param on top. The pop after it leaves properties
                    // on top, which propsMap still references directly.
                    stack.pop();
                }
                stack.pop();
                // The second parameter map is built only after the first has been popped. It
                // repeats the six items in the same order, each in a new map.
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // A new list, not the one stored in _ds_param, so the two lists are equal but
                    // separate objects.
                    paramMap.put("widget-list", new ArrayList<Object>(6));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                // _parent and _top hold the same local URL in every builder of this class. Because
                // they are put after the two parameter maps, they iterate third and fourth in
                // properties.
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, leaving only the target on the stack, which widgetMap references
            // for the last put.
            stack.pop();
            // widget_name is put after properties, so it iterates second. The key uses an
            // underscore, whereas the list items use widget-name with a hyphen, so readers must
            // use the exact spelling for each.
            widgetMap.put("widget_name", "honor-photo");
        }
    }
    /**
     * Fills the target with the separator under the 33e2 key. Its nine list items are the six of
     * honor-photo, then the 8ea9 separator, microblog-choice, and finally its own entry. It also
     * writes a fifth property, height, which is why properties is sized 5 here.
     */
    private void buildSeparator33e2Widget(Map<String, Object> target) {
        // As in every builder, the stack begins and ends with only the target, and nothing is left
        // behind except the changes made to the target.
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            // The capacity 5 rounds up to a table of 8 with threshold 6, so the five properties
            // fit without a resize.
            widgetMap.put("properties", new LinkedHashMap<String, Object>(5));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 9 matches the nine items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(9));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // This is a different separator id from this widget's own. The three
                            // separators share one path and differ only by id.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // This URI differs from the others in its host part, the segment
                            // before the path. Code that reads items must not assume one host for
                            // every entry.
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // The own entry comes last: a separator path with the id this map is
                            // stored under.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                // The module copy is rebuilt item by item rather than reusing the list above, so
                // the two parameter maps hold equal but separate nine-item lists.
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(9));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // height is the String "24", not a number. The other two separators use "20". A
                // reader that needs a number must parse it.
                propsMap.put("height", "24");
            }
            stack.pop();
            // All three separator builders write the same widget_name, "separator". Only the root
            // key, and the id in the last list item, tell them apart.
            widgetMap.put("widget_name", "separator");
        }
    }
    /**
     * Fills the target with activity-2. Its four list items are carousel-2, notice-2,
     * group-summary-2 and itself. Properties hold only the two parameter maps, _parent and _top,
     * which matches capacity 4.
     */
    private void buildActivityWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 4 matches the four items added below, the first four of the
                    // sequence that the feed list holds in full.
                    paramMap.put("widget-list", new ArrayList<Object>(4));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                // The second four-item copy is made of new maps, in the same order as above.
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(4));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                // _parent and _top come last in properties, because this builder adds no
                // widget-specific settings.
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            stack.pop();
            // The value activity-2 matches the path of the fourth and last list item.
            widgetMap.put("widget_name", "activity-2");
        }
    }
    /**
     * Fills the target with the 78f2 separator, first in list order. Its five list items are the
     * four of activity-2 followed by its own, and it writes height "20" as a fifth property.
     */
    private void buildSeparator78f2Widget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(5));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 5 equals the five items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(5));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // The own entry: its id is the key under which createMap stores this
                            // map.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(5));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // Same height string as the 8ea9 separator. Only the 33e2 separator uses "24".
                propsMap.put("height", "20");
            }
            stack.pop();
            widgetMap.put("widget_name", "separator");
        }
    }
    /**
     * Fills the target with the 8ea9 separator. Its seven list items are the six of honor-photo
     * followed by its own. In every other respect, including height "20", it matches the 78f2
     * builder.
     */
    private void buildSeparator8ea9Widget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(5));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 7 matches the seven items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(7));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // honor-photo sits between the first two separators in list order, so
                            // this separator's entry follows it directly.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(7));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // height "20" is put after _top, so it iterates fifth in properties.
                propsMap.put("height", "20");
            }
            stack.pop();
            widgetMap.put("widget_name", "separator");
        }
    }
    /**
     * Fills the target with carousel-2, first in list order, so its list holds only its own item.
     * It adds eight isShow flags after _parent and _top, giving twelve properties in all: two
     * parameter maps, two URLs and eight flags.
     */
    private void buildCarouselWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            // Capacity 12: HashMap rounds it up to a table of 16 with threshold 12, and it resizes
            // only when the size exceeds the threshold, so the twelfth put fits.
            widgetMap.put("properties", new LinkedHashMap<String, Object>(12));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // A one-item list, so the capacity is 1.
                    paramMap.put("widget-list", new ArrayList<Object>(1));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(1));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // The flags are the strings "true" or "false", not Boolean objects. An instanceof
                // Boolean check on them gives false, so a reader must compare the text or parse
                // it.
                propsMap.put("isShowActive", "true");
                propsMap.put("isShowAlbum", "true");
                // isShowBbs is the only flag set to "false"; the other seven are "true".
                propsMap.put("isShowBbs", "false");
                propsMap.put("isShowFiles", "true");
                propsMap.put("isShowHonor", "true");
                propsMap.put("isShowNotice", "true");
                propsMap.put("isShowSetting", "true");
                propsMap.put("isShowWeibo", "true");
            }
            stack.pop();
            // carousel-2 is both this map's widget_name and the path of its single list item.
            widgetMap.put("widget_name", "carousel-2");
        }
    }
    /**
     * Fills the target with microblog-choice. Its eight list items are the seven of the 8ea9
     * separator followed by its own, whose URI uses a different host part. It has no extra
     * properties, so capacity 4 applies again.
     */
    private void buildMicroblogChoiceWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 8 matches the eight items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(8));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // The own entry comes last. It is the item with the different host
                            // part.
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(8));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            stack.pop();
            // microblog-choice matches the path of the last URI, even though that URI's host
            // differs from the other widgets'.
            widgetMap.put("widget_name", "microblog-choice");
        }
    }
    /**
     * Fills the target with notice-2. Its two list items are carousel-2 then itself, and it writes
     * only the common four properties.
     */
    private void buildNoticeWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 2 matches the two items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(2));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(2));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            stack.pop();
            // notice-2 matches the path of the second and last list item.
            widgetMap.put("widget_name", "notice-2");
        }
    }
    /**
     * Fills the target with group-summary-2. Its three list items are carousel-2, notice-2 and
     * itself. It writes the common four properties and nothing more.
     */
    private void buildGroupSummaryWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 3 matches the three items added below.
                    paramMap.put("widget-list", new ArrayList<Object>(3));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(3));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            stack.pop();
            // group-summary-2 matches the path of the third and last list item.
            widgetMap.put("widget_name", "group-summary-2");
        }
    }
    /**
     * Fills the target with feed, which has the longest list: the nine items of the 33e2 separator
     * followed by feed itself. Its ten items name all ten root keys once each, in the page order
     * that every other widget's list follows as a prefix.
     */
    private void buildFeedWidget(Map<String, Object> target) {
        java.util.Stack<Object> stack = new java.util.Stack<Object>();
        stack.push(target);
        {
            Map<String, Object> widgetMap = (Map<String, Object> ) stack.peek();
            widgetMap.put("properties", new LinkedHashMap<String, Object>(4));
            stack.push(widgetMap.get("properties"));
            {
                Map<String, Object> propsMap = (Map<String, Object> ) stack.peek();
                propsMap.put("_ds_param", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_ds_param"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    // The capacity 10 matches the ten items, one per root entry.
                    paramMap.put("widget-list", new ArrayList<Object>(10));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            // feed is the last item of the full sequence, so no widget follows it
                            // in any list.
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/feed?id=c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                // The same ten items again, each in a new map, so this list does not share objects
                // with _ds_param.
                propsMap.put("_module_properties", new LinkedHashMap<String, Object>(2));
                stack.push(propsMap.get("_module_properties"));
                {
                    Map<String, Object> paramMap = (Map<String, Object> ) stack.peek();
                    paramMap.put("page_display", "群空间首页");
                    paramMap.put("widget-list", new ArrayList<Object>(10));
                    stack.push(paramMap.get("widget-list"));
                    {
                        ArrayList<Object> nowlist = (ArrayList<Object> ) stack.peek();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                        }
                        stack.pop();
                        nowlist.add(new LinkedHashMap<String, Object>(1));
                        stack.push(nowlist.get(nowlist.size() - 1));
                        {
                            Map<String, Object> itemMap = (Map<String, Object> ) stack.peek();
                            itemMap.put("widget-name", "h5://com.nd.social.im-h5/feed?id=c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6&tag_name=&is_widget=true");
                        }
                        stack.pop();
                    }
                    stack.pop();
                }
                stack.pop();
                propsMap.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                propsMap.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            stack.pop();
            // This is the last builder createMap calls. Once it returns and createMap pops, the
            // root holds all ten filled entries.
            widgetMap.put("widget_name", "feed");
        }
    }
}
