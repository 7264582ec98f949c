/*
 * Builds a fixed, nested configuration tree of Java maps and lists that describes ten page
 * widgets, and returns it through the map-creator interface. createMap makes a root LinkedHashMap
 * keyed by widget id strings. For each id it creates an empty child map, attaches it to the root,
 * then hands it to one private builder that fills it in place. Every builder writes the same
 * shape: a properties map holding two separately built parameter maps (each a page_display label
 * plus a widget-list), the _parent and _top URIs, any widget-specific settings, and finally a
 * widget_name string. Each method uses its own local Stack as a cursor into the tree, so no state
 * is shared between calls and each call to createMap returns a brand-new tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * <p>静态{@link Map}生成器</p>
 */
public class G_en_pages_widgets implements IJsonMapCreator {
    /**
     * The class has no fields, so this no-argument constructor does nothing and every instance
     * behaves the same; all work happens when createMap is called.
     */
    public G_en_pages_widgets() {
    }

    /**
     * Returns a new ten-entry map from widget id string to widget description. Each entry is
     * filled by exactly one builder, and the root is returned only after all ten have run, so a
     * caller never receives a partly filled tree. LinkedHashMap keeps insertion order, so
     * iterating the result yields the ids in the order the blocks below insert them, which is
     * ascending string order of the keys: from the key starting 162f through 33e2, 77d4, 78f2,
     * 8ea9, 9c40, b633, ba3d and bcbb to the one starting c0e9.
     */
    @Override
    public Map<String, Object> createMap() {
        // The stack top is always the container currently being written. The root is pushed first
        // and stays at the bottom, so each block below can peek it as its parent. Stack is a
        // synchronized Vector subclass, but this one is local and never leaves the method, so no
        // other thread sees it.
        Stack<Object> stack = new Stack<>();
        // The initial capacity of 10 matches the ten entries put below. It is only a sizing hint:
        // adding or removing a widget block changes the contents correctly without touching this
        // number.
        Map<String, Object> first = new LinkedHashMap<>(10);
        stack.push(first);
        {
            // Each block follows one pattern: peek the parent, push a fresh child, store the child
            // into the parent, let a builder fill it, then pop. $1$ is the root, because only the
            // root is on the stack when a block starts. The raw (Map) casts are unchecked, so the
            // compiler cannot catch a wrong push/pop order; correctness rests on every block
            // leaving the stack as it found it.
            Map<String, Object> $1$ = (Map) stack.peek();
            // Capacity 2 fits the two keys that every builder writes into an entry: properties and
            // widget_name.
            stack.push(new LinkedHashMap<>(2));
            // The child is stored before it is filled. The root keeps a reference, not a copy, so
            // everything the builder adds afterwards shows up under this key. The key is the same
            // id that appears in the id= query parameter of this widget's own widget-name URI
            // inside its lists.
            $1$.put("162f576a-28f0-4787-99a3-d15a94ba4493", stack.peek());
            // Passes the child that is on top of the stack. The builder writes into it directly
            // and returns nothing, so the entry is complete once this call returns.
            buildHonorPhotoWidget((Map) stack.peek());
            // Popping leaves only the root on the stack, and the next block peeks it as its
            // parent. If this pop were skipped, the next cast to Map would still succeed on the
            // child, and the next widget would be nested inside this widget's map instead of in
            // the root.
            stack.pop();
        }
        {
            Map<String, Object> $2$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // This key belongs to the separator whose lists run to nine items and whose height is
            // "24".
            $2$.put("33e2c81a-c555-4527-bd3a-8ec133f17138", stack.peek());
            buildSeparatorWidget1((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $3$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The activity widget's entry; its lists hold the first four items of the shared
            // sequence.
            $3$.put("77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c", stack.peek());
            buildActivityWidget((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $4$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The separator whose lists stop at five items; its height is "20".
            $4$.put("78f29ebb-5f0e-4470-945f-a94732b17813", stack.peek());
            buildSeparatorWidget2((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $5$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The separator whose lists stop at seven items, placed after the honor photo; its
            // height is also "20".
            $5$.put("8ea94ca7-97bf-456a-af12-e5a864d788f6", stack.peek());
            buildSeparatorWidget3((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $6$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The carousel entry. Its lists hold only its own URI, and its properties carry the
            // eight isShow flags.
            $6$.put("9c40dce9-0694-46be-8d8d-50cc05de6aee", stack.peek());
            buildCarouselWidget((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $7$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The microblog choice entry, the only widget whose widget-name URI has a different
            // authority part from the others.
            $7$.put("b6334b78-8852-4c93-a61e-bcf81a68ef14", stack.peek());
            buildMicroblogWidget((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $8$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The notice entry, with two-item lists: the carousel and itself.
            $8$.put("ba3d992d-a5cc-4fe0-aaa3-621477576901", stack.peek());
            buildNoticeWidget((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $9$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The group summary entry, with three-item lists ending in its own URI.
            $9$.put("bcbb6303-9b90-44fc-a1d3-840f32b2f6f7", stack.peek());
            buildGroupSummaryWidget((Map) stack.peek());
            stack.pop();
        }
        {
            Map<String, Object> $10$ = (Map) stack.peek();
            stack.push(new LinkedHashMap<>(2));
            // The feed entry, written last. Its lists hold all ten items, which makes it the
            // longest list and the one every other list is a prefix of.
            $10$.put("c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6", stack.peek());
            buildFeedWidget((Map) stack.peek());
            stack.pop();
        }

        // Only the root is left on the stack at this point, and the stack is simply dropped. first
        // is returned as built, not wrapped or copied, so callers get mutable maps and lists;
        // changing them cannot affect a later call, which builds everything again from scratch.
        return first;
    }

    /** 荣誉墙 */
    private void buildHonorPhotoWidget(Map<String, Object> param) {
        // A private stack per call, seeded with the caller's entry map, tracks how deep the
        // writing is. The deepest level is five: param, properties, a parameter map, its
        // widget-list, and one list item.
        Stack<Object> stack = new Stack<>();
        // param must be a non-null map; this method only adds keys to it and creates no entry of
        // its own. Calling it twice on the same map would replace the first properties tree and
        // widget_name with fresh equal ones, because Map.put overwrites.
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4 fits the four keys this properties map receives: _ds_param,
            // _module_properties, _parent and _top.
            stack.push(new LinkedHashMap<>(4));
            // Attached to param before being filled, as in createMap, so every later put made
            // through the stack lands inside param's tree.
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Capacity 2 fits the two keys written below: page_display and widget-list.
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                // $_ds_param$ is the same object as the stack top. The named reference lets the
                // next two puts skip another peek and cast, while the list items still go wherever
                // the stack top points.
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                // The label is a fixed Chinese string naming the group space home page. Both
                // parameter maps of every widget in this file carry the identical value, so a
                // change here has to be mirrored in all twenty places to keep them consistent.
                $_ds_param$.put("page_display", "群空间首页");
                // Capacity 6 equals the number of items appended below. The six items are the
                // first six of the ten-item sequence that the feed entry lists in full, ending
                // with this widget's own URI.
                stack.push(new ArrayList<Object>(6));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    // Each item block peeks the list as $2$, pushes a one-key map, appends it,
                    // sets widget-name, and pops back to the list. The cast to ArrayList holds
                    // only because the list is the stack top at this point.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    // After this push the stack is five deep: param, properties, _ds_param, the
                    // list, and this item map, with the item on top for the put that follows.
                    stack.push(new LinkedHashMap<>(1));
                    // Appending before the key is set still works, because the list holds a
                    // reference to the map and sees the put made afterwards.
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    // The pop puts the list back on top, so the next item block's (ArrayList) cast
                    // succeeds. Without it, the next block would try to cast this LinkedHashMap to
                    // ArrayList and throw ClassCastException.
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    // The second item is the notice widget. Every URI in these lists has an empty
                    // tag_name and is_widget=true; they differ only in path and id.
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    // The first separator, keyed 78f2; three separators share the same path and
                    // differ only in the id parameter, so the id is what tells their items apart.
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    // The last item is this widget's own URI, and its id matches the root key
                    // under which createMap placed param.
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                // The first pop removes the widget-list and the second removes _ds_param, leaving
                // properties on top for the next block. Both pops are needed: with only one, the
                // next block would peek _ds_param and put _module_properties inside it.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Builds a second map with the same content as _ds_param from new objects instead
                // of sharing the first. Changing one of these maps or lists later leaves the other
                // as it was.
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // Holds the same six items in the same order as the _ds_param list. An edit to one
                // list must be repeated in the other to keep them equal.
                stack.push(new ArrayList<Object>(6));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and then _module_properties, returning the top to properties for
                // the plain string keys.
                stack.pop();
                stack.pop();
            }
            {
                // There is no push here: _parent and _top are plain strings written straight into
                // properties, which is still the stack top.
                Map<String, Object> $1$ = (Map) stack.peek();
                // _parent and _top get the same local URI, and every builder in this file writes
                // that same path into both keys.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, leaving only param. The widget_name block below relies on this to
            // write at the entry's top level rather than inside properties.
            stack.pop();
        }

        {
            // $4$ is param itself. widget_name uses an underscore, while list items use
            // widget-name with a hyphen; they are different keys at different levels, so renaming
            // one does not rename the other.
            Map<String, Object> $4$ = (Map) stack.peek();
            // The value honor-photo is the same as the path segment of this widget's own URI.
            $4$.put("widget_name", "honor-photo");
        }
    }

    /** 分隔区 */
    private void buildSeparatorWidget1(Map<String, Object> param) {
        // Follows the same stack walk as the honor photo builder, with a nine-item list and one
        // extra property, height.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 5, one more than the plain widgets, because this properties map also
            // receives height.
            stack.push(new LinkedHashMap<>(5));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Nine items: the honor photo builder's six, then the separator keyed 8ea9, the
                // microblog choice, and finally this separator keyed 33e2.
                stack.push(new ArrayList<Object>(9));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This separator, keyed 78f2, is the fifth item here, just as it is in every
                    // list that reaches five items or more.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // The second separator of the sequence. It shares the path of the item three
                    // places earlier and is distinguished only by its id.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // The only item whose URI has a different authority. It is still just a
                    // string, and nothing here checks that it resolves to a widget.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI closes the list; its id is the root key that createMap
                    // used when it called buildSeparatorWidget1.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the nine-item list and then _ds_param, so _module_properties below is
                // attached to properties.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                // A second, independent parameter map, rebuilt from scratch with the same label
                // and the same nine items.
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // Capacity 9, matching the nine items appended below, in the same order as the
                // _ds_param list.
                stack.push(new ArrayList<Object>(9));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // Same separator entry as in the first list; both lists must keep the same
                    // sequence for the two parameter maps to match.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Returns the top to properties before the plain keys are written.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Same _parent and _top URI as every other widget in this file.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // height is the String "24", not a number; the other two separators store "20", so
                // the value an entry gets depends on which builder createMap routes its key to.
                $1$.put("height", "24");
            }
            // Pops properties so that the next block writes widget_name on param.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // All three separator builders write the same widget_name, so separator entries can be
            // told apart only by their root key, their list length and their height.
            $4$.put("widget_name", "separator");
        }
    }

    /** 群活动 */
    private void buildActivityWidget(Map<String, Object> param) {
        // Follows the same layout as the honor photo builder, with a four-item list and no extra
        // properties.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4 covers the two parameter maps plus _parent and _top, which are the only
            // keys this properties map gets.
            stack.push(new LinkedHashMap<>(4));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Four items: carousel, notice, group summary, then this activity widget.
                stack.push(new ArrayList<Object>(4));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI comes last; its id equals the root key of this entry.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and _ds_param, leaving properties on top.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // An independent copy of the parameter map above, built from new objects.
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The same four items again, in the same order.
                stack.push(new ArrayList<Object>(4));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // The shared _parent and _top URI; there are no widget-specific keys for this
                // entry.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, so the stack holds only param again.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // activity-2 matches the path segment of this widget's URI.
            $4$.put("widget_name", "activity-2");
        }
    }

    /** 分隔区 */
    private void buildSeparatorWidget2(Map<String, Object> param) {
        // A separator whose list stops at itself as the fifth item. It differs from
        // buildSeparatorWidget1 only in list length and in storing height "20".
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 5 leaves room for the height key that is added after the two parameter
            // maps.
            stack.push(new LinkedHashMap<>(5));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Five items: the activity widget's four, followed by this separator.
                stack.push(new ArrayList<Object>(5));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI, keyed 78f2, which appears as item five in every
                    // longer list in this file.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the five-item list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The duplicate list for _module_properties also holds five items, built as
                // separate objects.
                stack.push(new ArrayList<Object>(5));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Both pops are needed to get back to properties before the plain keys below.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // Stored as the String "20", the same height the separator keyed 8ea9 stores.
                $1$.put("height", "20");
            }
            // Pops properties and leaves param on top.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // The same widget_name as the other separators; only the root key tells this entry
            // apart.
            $4$.put("widget_name", "separator");
        }
    }

    /** 分隔区 */
    private void buildSeparatorWidget3(Map<String, Object> param) {
        // Same structure as the other separators, with a seven-item list that ends in the
        // separator keyed 8ea9, and height "20".
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 5 again, for the height key.
            stack.push(new LinkedHashMap<>(5));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Seven items: the honor photo builder's six, followed by this separator.
                stack.push(new ArrayList<Object>(7));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI, keyed 8ea9; in the longer lists it sits between the
                    // honor photo and the microblog choice.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The copy in _module_properties repeats the same seven items.
                stack.push(new ArrayList<Object>(7));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Back to properties for the plain keys.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // Same "20" string as buildSeparatorWidget2, so these two separator entries differ
                // only in root key and list length.
                $1$.put("height", "20");
            }
            // Pops properties.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // Written last, at the entry's top level next to properties.
            $4$.put("widget_name", "separator");
        }
    }

    /** 轮播图 */
    private void buildCarouselWidget(Map<String, Object> param) {
        // Builds the carousel entry. Its lists hold only its own URI, and its properties carry
        // eight visibility flags.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 12 is the four common keys plus the eight isShow keys written below.
            stack.push(new LinkedHashMap<>(12));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Capacity 1: the carousel is the first item of the shared sequence, so nothing
                // comes before it.
                stack.push(new ArrayList<Object>(1));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    // The single item is the carousel's own URI, whose id equals this entry's root
                    // key.
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the one-item list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The matching one-item list for _module_properties, built as a separate object.
                stack.push(new ArrayList<Object>(1));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Returns the stack top to properties for the flag writes below.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                // The flags are Strings, "true" or "false", not Boolean values. A check such as
                // instanceof Boolean, or equals(Boolean.TRUE), will never match them.
                $1$.put("isShowActive", "true");
                $1$.put("isShowAlbum", "true");
                // isShowBbs is the only flag set to "false"; the other seven are "true".
                $1$.put("isShowBbs", "false");
                $1$.put("isShowFiles", "true");
                $1$.put("isShowHonor", "true");
                $1$.put("isShowNotice", "true");
                $1$.put("isShowSetting", "true");
                // The flag keys are written in alphabetical order, and LinkedHashMap keeps that
                // order when the map is iterated.
                $1$.put("isShowWeibo", "true");
            }
            // Pops properties, leaving param.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // carousel-2 matches the path segment of the carousel URI.
            $4$.put("widget_name", "carousel-2");
        }
    }

    /** 微博精选 */
    private void buildMicroblogWidget(Map<String, Object> param) {
        // Builds the microblog choice entry, with an eight-item list and no extra properties.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4, only for the common keys.
            stack.push(new LinkedHashMap<>(4));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Eight items: the seven that end with the separator keyed 8ea9, then this widget.
                stack.push(new ArrayList<Object>(8));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI is last. Its authority differs from every other item,
                    // but its id still equals this entry's root key.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The same eight items are rebuilt for _module_properties.
                stack.push(new ArrayList<Object>(8));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Only the shared _parent and _top keys follow.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, leaving param.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // microblog-choice matches the path segment of its URI, even though that URI's
            // authority differs from the others.
            $4$.put("widget_name", "microblog-choice");
        }
    }

    /** 群公告 */
    private void buildNoticeWidget(Map<String, Object> param) {
        // Builds the notice entry; its lists have two items, the carousel and itself.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4 for the common keys.
            stack.push(new LinkedHashMap<>(4));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Capacity 2, matching the two items below.
                stack.push(new ArrayList<Object>(2));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI is the second and last item.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // A two-item copy for _module_properties.
                stack.push(new ArrayList<Object>(2));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Same _parent and _top URI as every other widget.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // notice-2 matches the path segment of this widget's URI.
            $4$.put("widget_name", "notice-2");
        }
    }

    /** 群概况 */
    private void buildGroupSummaryWidget(Map<String, Object> param) {
        // Builds the group summary entry; its lists hold three items: carousel, notice and itself.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4 for the common keys.
            stack.push(new LinkedHashMap<>(4));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Capacity 3, matching the three items appended below.
                stack.push(new ArrayList<Object>(3));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // This widget's own URI is third; its id equals this entry's root key.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The three items are repeated for _module_properties as new objects.
                stack.push(new ArrayList<Object>(3));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // Plain string keys written into properties, the current stack top.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, leaving param.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // group-summary-2 matches the path segment of this widget's URI.
            $4$.put("widget_name", "group-summary-2");
        }
    }

    /** 动态 */
    private void buildFeedWidget(Map<String, Object> param) {
        // Builds the feed entry, whose ten-item list is the full sequence that every other
        // widget's list is a prefix of.
        Stack<Object> stack = new Stack<>();
        stack.push(param);
        {
            Map<String, Object> $0$ = (Map) stack.peek();
            // Capacity 4, because the feed adds no keys beyond the common four.
            stack.push(new LinkedHashMap<>(4));
            $0$.put("properties", stack.peek());
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_ds_param", stack.peek());
                Map<String, Object> $_ds_param$ = (Map) stack.peek();
                $_ds_param$.put("page_display", "群空间首页");
                // Ten items: the same nine as the separator keyed 33e2, followed by the feed
                // itself. A widget added to the sequence must appear here too.
                stack.push(new ArrayList<Object>(10));
                $_ds_param$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    // The feed's own URI closes the longest list in the file.
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/feed?id=c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Pops the ten-item list and _ds_param.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                stack.push(new LinkedHashMap<>(2));
                $1$.put("_module_properties", stack.peek());
                Map<String, Object> $_module_properties$ = (Map) stack.peek();
                $_module_properties$.put("page_display", "群空间首页");
                // The second full ten-item list, built independently of the first.
                stack.push(new ArrayList<Object>(10));
                $_module_properties$.put("widget-list", stack.peek());
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/carousel-2?id=9c40dce9-0694-46be-8d8d-50cc05de6aee&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/notice-2?id=ba3d992d-a5cc-4fe0-aaa3-621477576901&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/group-summary-2?id=bcbb6303-9b90-44fc-a1d3-840f32b2f6f7&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/activity-2?id=77d40f5a-bce9-4c6b-aba2-d92f2a0c2c9c&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=78f29ebb-5f0e-4470-945f-a94732b17813&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/honor-photo?id=162f576a-28f0-4787-99a3-d15a94ba4493&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=8ea94ca7-97bf-456a-af12-e5a864d788f6&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.sdp.component.h5-social-biz/microblog-choice?id=b6334b78-8852-4c93-a61e-bcf81a68ef14&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/separator?id=33e2c81a-c555-4527-bd3a-8ec133f17138&tag_name=&is_widget=true");
                    stack.pop();
                }
                {
                    ArrayList<Object> $2$ = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<>(1));
                    $2$.add(stack.peek());
                    ((Map) stack.peek())
                            .put("widget-name", "h5://com.nd.social.im-h5/feed?id=c0e9d1f4-ab9b-470b-b1a7-2f41a0d5e5a6&tag_name=&is_widget=true");
                    stack.pop();
                }
                // Both pops return to properties before the plain keys are written.
                stack.pop();
                stack.pop();
            }
            {
                Map<String, Object> $1$ = (Map) stack.peek();
                // The shared _parent and _top URI.
                $1$.put("_parent", "local://com.nd.apf.h5.widget/1545388465563/index.html");
                $1$.put("_top", "local://com.nd.apf.h5.widget/1545388465563/index.html");
            }
            // Pops properties, so the final block writes on param.
            stack.pop();
        }

        {
            Map<String, Object> $4$ = (Map) stack.peek();
            // feed matches the path segment of this widget's URI.
            $4$.put("widget_name", "feed");
        }
    }

}
