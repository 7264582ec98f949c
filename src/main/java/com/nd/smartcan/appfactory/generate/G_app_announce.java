/*
 * Builds a fresh, nested tree of LinkedHashMaps and ArrayLists on every call, listing components
 * under three top-level keys: local-h5, native and online-h5. The single method, createMap, fills
 * the tree depth-first with a local Stack. Each new container is put or added into whatever sits
 * on top of the stack, then pushed so the following puts go into it, and popped once its keys are
 * set. Entries under local-h5 carry component, host and version. Entries under native carry some
 * of android, component, ios and type, and entries under online-h5 carry component and host. There
 * are no fields or shared state, so calls are independent and the caller owns the returned root.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator by returning a fixed component table built in code. It declares no
 * fields, so one instance can serve any number of createMap calls, and two instances give equal
 * results.
 */
public class G_app_announce implements IJsonMapCreator {
	/**
	 * No-argument constructor with nothing to set up; all data is produced inside createMap on
	 * each call.
	 */
	public G_app_announce()
	{
	}

	/**
	 * Produces the whole tree in one pass. The unchecked casts of stack.peek() to Map<String,
	 * Object> or ArrayList<Object> are correct only because pushes and pops stay balanced. A list
	 * is on top exactly when an add follows, and a map exactly when a put follows. If a pop is
	 * dropped or added while editing, a later cast throws ClassCastException at run time, or pop
	 * throws EmptyStackException once it passes the root. Each entry block must therefore end with
	 * one pop for its component map and one for the entry itself.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> createMap() {
		// The stack holds the path from the root to the container being filled, and its depth
		// stays between 1 and 4: root map, section list, entry map, component map. In each put or
		// add, Java evaluates the receiver stack.peek() before the argument stack.push(...). The
		// parent is fetched first, then the child is pushed and stored, which links the child into
		// the parent and makes it the new top in one statement. Swapping that order would make a
		// container insert itself.
		Stack<Object> stack = new Stack<Object>();
		// result keeps a direct handle on the root, so it can be returned at the end without
		// relying on what the stack holds then.
		Map<String, Object> result;
		// The capacity of 3 matches the three section keys put below; it is only a sizing hint,
		// and more keys would just rehash. LinkedHashMap keeps insertion order, so iteration, and
		// any serializer built on it, sees local-h5, native, online-h5 in that order.
		result = new LinkedHashMap<String, Object>(3);
		// The root is pushed first and is never popped, so it stays at the bottom for the whole
		// method. After the next statement the depth is 2 (root, local-h5 list), and after the
		// first entry and its component are pushed it reaches 4.
		stack.push(result);
		((Map<String, Object>) stack.peek()).put("local-h5", stack.push(new ArrayList<Object>(7)));
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "model-resume-app");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component map of model-resume-app (depth 4 to 3). Host and version that
		// follow therefore land in the entry map next to component rather than inside it.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "1.6.2");
		// Closes the first local-h5 entry (depth 3 to 2), so the list is on top again and the next
		// add appends a sibling. The key order in each local-h5 entry is component, host, version,
		// because LinkedHashMap iterates in insertion order.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "voting");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of voting. Its namespace differs from the first entry's, and each
		// entry stores its own namespace string; nothing is inherited between entries.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "3.3.26");
		// After this pop local-h5 holds two entries, model-resume-app and voting, and the stack
		// depth is back to 2.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "h5-social-biz");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Version strings such as the one that follows are stored as plain String values.
		// createMap neither parses nor compares them, so any ordering of versions is up to the
		// consumer.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "12.9.9");
		// After this pop local-h5 holds three entries, and the depth is again 2, ready for the
		// next add.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "model-app");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of model-app, the fourth local-h5 entry, restoring the entry map as
		// top for its host and version.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "1.56.1");
		// After this pop local-h5 holds four entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im-h5");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of im-h5; host and version below again go into the entry, giving it
		// three keys to match its capacity of 3.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "1.8.9");
		// After this pop local-h5 holds five entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "h5-notice");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// h5-notice appears here under local-h5 and again later under native with android and ios
		// class names. The two are separate map instances, so changing one does not affect the
		// other.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "");
		((Map<String, Object>) stack.peek()).put("version", "16.9.78");
		// After this pop local-h5 holds six entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "widget");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.apf.h5");
		// Closes the component of widget, the last local-h5 entry to be built.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "http://cs.example/v0.1/static/release_package_repository/YOUR_APP_ID/android/product/com.nd.apf.h5/widget/widget/1545390254655/test");
		((Map<String, Object>) stack.peek()).put("version", "1.0.0");
		// Closes widget, the seventh local-h5 entry, which exactly fills the list's initial
		// capacity of 7. It is also the only local-h5 entry whose host is put with a non-empty
		// string.
		stack.pop();
		// The ArrayList cast holds because the finished local-h5 list is the top item at depth 2.
		// A missing pop above would leave a map here, and this cast would throw.
		ArrayList<?> result2 = (ArrayList<?>)stack.peek();
		// Pops local-h5, so the depth drops to 1 and the root map is on top again. This is what
		// makes native a sibling key of local-h5 instead of a value nested inside it.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("native", stack.push(new ArrayList<Object>(102)));
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.ranking.RankingComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "weixinpay");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component of weixinpay, the first native entry. Its android string is
		// repeated on alipay and pblrankinglist, and its ios value is repeated on
		// startup-alert-component. Lists accept duplicates, so every occurrence is kept as a
		// separate entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "StartupComponent");
		// Native entries keep the four-level shape but have no host or version. Their keys are put
		// in the order android, component, ios, then type when present, so iteration yields that
		// order.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.elesubscription.component.EleSubscriptionComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-subscription");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-subscription so its ios value is set on the entry map.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "EleSubscriptionComponent");
		// After this pop native holds two entries, and the native list is on top at depth 2.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.elearning.h5container.H5ContainerComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-h5");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-h5; the ios put below completes a three-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELearningH5Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "local-data-management");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// local-data-management never puts an android key; its entry map has capacity 2 for
		// component and ios. get("android") on it returns null and containsKey returns false.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearning_ELDMComponent");
		// Closes local-data-management; the fourth native entry.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.uc.UcComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "uc_component");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp");
		// Closes the component of uc_component, whose namespace string is shorter than most; each
		// entry's namespace is stored exactly as written.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "UCComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.module_popup.CommonPopupComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ui-universal-popup");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// ui-universal-popup's entry map was sized 4 because, besides android, component and ios,
		// it receives a fourth key, type, after this pop.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "BirthdayWishesComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// type is put on only some native entries, and always with the value library in this
		// method. Entries without it simply lack the key, so consumers must treat a missing type
		// as its own case.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.collection.EleCollectionComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "e101-collection");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of e101-collection.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_collectionComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.module_collections.CollectionsComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "collection");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of collection; its entry continues with an ios value, giving three
		// keys.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CollectionComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.android.note.NoteComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-note");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-note.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ENTNoteComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.cq.commonres.UserAdapterComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "orgserveradapter");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.android.org.server.adapter");
		// orgserveradapter gets android and, after this pop, type, but never an ios key. That
		// gives three keys, matching its capacity of 3.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("type", "library");
		// After this pop native holds 10 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "nd.sdp.elearning.studytasks.ElStudyTasksComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-compulsory-learning-business");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-compulsory-learning-business; the ios string follows on the
		// entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearningMyTask_Componment");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.lesson.ELessonComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-businesscourse");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-businesscourse.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELearningNewCourseComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "oldorganizationcomponent");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// oldorganizationcomponent, like local-data-management, has no android key; only component
		// and ios are put, matching capacity 2.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "OrgTreeForUCSDK");
		// Closes oldorganizationcomponent, the thirteenth native entry.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "mui-load");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// mui-load has component, ios and type but no android key, so it is a three-key entry even
		// though it carries type.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUILoadView");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes mui-load; the native list is on top again for the next add.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.diary.jssdk.DiaryJsSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "motion-diary-jssdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.appfactory");
		// Closes the component of motion-diary-jssdk.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MDMicroBlogWrapper");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "nd.sdp.elearning.autoform.TheComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "custom-form");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of custom-form.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "custom_form_iOS");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.sdp.extend.appbox_ui.AppboxComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "appbox");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of appbox.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "AppBoxComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "nd.sdp.elearning.lecture.LectureComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "lecture-management2");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of lecture-management2.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "LectureComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "lbs-share-location");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// lbs-share-location has only component and ios, a two-key entry like
		// oldorganizationcomponent.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "LBSShareLocationComponent");
		// Closes lbs-share-location; the nineteenth native entry.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.coresdk.component.IMCoreComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im-coresdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component.im");
		// im-coresdk has android and component only, with no ios or type. This pop closes its
		// component map and leaves the entry map on top at depth 3.
		stack.pop();
		// The Map cast succeeds because the top is the im-coresdk entry map; reading the top does
		// not change the stack.
		Map<?,?> result3 = (Map<?,?>)stack.peek();
		// Pops the im-coresdk entry, which takes the place of the usual second pop and returns the
		// native list to the top. After it native holds 20 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.socialshare.config.ShareComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "socialShare");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of socialShare.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "SocialShareComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.courseware.exerciseweaver.ExerciseWeaverComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "courseware-exercise-weaver");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.courseware");
		// courseware-exercise-weaver is another four-key entry: android, component, ios and, after
		// this pop, type.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ExerciseWeaverComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes courseware-exercise-weaver.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.pagesdk.MypageSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "mypagesdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// mypagesdk puts android and type but no ios, a three-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes mypagesdk.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.u.tast.lottery.activity.LotteryComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "lottery");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of lottery.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "LotteryComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.component.MainComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "main_component");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.smartcan.appfactory");
		// Closes the component of main_component, whose namespace differs from the
		// com.nd.sdp.component value used by many neighbours.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "APFMainComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.e.exam.center.main.ExamCenterComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "exam-center");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.elearning");
		// Closes the component of exam-center.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_assessmentComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "iappay");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// iappay has component and ios but no android key, capacity 2.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUPApplePayKit");
		// Closes iappay.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.courseware.exercisemaster.ExerciseMasterComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "courseware-exercise-master");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.courseware");
		// courseware-exercise-master receives ios and then type after this pop, filling its
		// capacity of 4.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CoursewareExerciseMasterComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes courseware-exercise-master.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.elearning.mystudy.EleMyStudyComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-my-study");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-my-study.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_my_studyComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.flower.FlowerComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "flower");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of flower.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "SendFlowerComponent");
		// After this pop native holds 30 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.cmtirt.CmtirtSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "cmtirt-sdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// cmtirt-sdk, like mypagesdk, has android and type but no ios.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes cmtirt-sdk.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.ele.android.search.EleSearchComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-search");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component.elsearch");
		// Closes the component of ele-search.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearningSearchComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.social3.org.internal.OrgComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "orgs");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social3");
		// Closes the component of orgs.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "OrgComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.im.im_screen_share.ImScreenShareComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im-screenshare");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// im-screenshare has android and component only, the same shape as im-coresdk; this pop
		// closes its component.
		stack.pop();
		// The top is the im-screenshare entry map at depth 3, so this Map cast holds.
		Map<?,?> result4 = (Map<?,?>)stack.peek();
		// Pops the im-screenshare entry, restoring the native list to the top for the next add.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "jssdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.appfactory");
		// Closes the component of jssdk.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "APFJavascriptSDKComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.video.player.VideoPlayerComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "video");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.hy.android.video");
		// Closes the component of video.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearnVideoComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.im.push.IMPushComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ndpush");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component.im");
		// Closes the component of ndpush.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "XPushComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.pbl.pblcomponent.base.LifeComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "pblcomponent");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component of pblcomponent.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "pbl_component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.rewardcentersdk.RewardcenterSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "rewardcenter");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// rewardcenter receives ios and then type after this pop, a four-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "PrivilegeSDK");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// After this pop native holds 40 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.elearnig.certificate.sdk.EleCertificateComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-certificate");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-certificate.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_Certificate_Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "video-player-sdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// video-player-sdk carries the same android string as elearning-exam-player further down.
		// They remain two distinct entries, told apart only by component name.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELMediaSDKComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.im.im_email.component.EmailPluginComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im-emailplugin");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of im-emailplugin.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "EmailInterflowComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.pbl.startup.base.StartupComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "startup-alert-component");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
		// startup-alert-component's ios value below is the same string weixinpay used; each entry
		// holds its own copy of the key.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "StartupComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.android.barrier.main.launch.EleBarrierComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-barrier");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-barrier.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELBR_Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.module_im.appFactoryComponent.IMComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of im.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "IMSComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "imagepicker");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// imagepicker put android with an empty string, so containsKey("android") is true here,
		// unlike entries that never put the key. Type follows after ios.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUIPhotoSelector");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// Closes imagepicker.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.module_cloudalbum.CloudalbumComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "cloudalbum");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of cloudalbum.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CloudPhotoAlbumComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "im-orgtree-plugin");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// im-orgtree-plugin also puts android with an empty string, followed by ios, giving three
		// keys.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "OrgTreeComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.im.chatbottomplugin.component.ChatPanelItemEnhanceComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "inputpanelenhance-plugin");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component.im");
		// Closes the component of inputpanelenhance-plugin.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "InputPanelEnhancePluginComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "userinfo-view-single-app");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// userinfo-view-single-app receives ios and type after this pop, matching its capacity of
		// 4.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "UserViewGroupComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// After this pop native holds 50 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "muitiplephoto");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// muitiplephoto has four keys: android with an empty string, component, ios and, after
		// this pop, type.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUIPhotosBridge");
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.backpacksystem.sdk.BackpackSdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "backpack-sdk");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// backpack-sdk puts android and type without ios. It is a separate entry from backpack,
		// which appears later with its own android class.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.enroll.EnrollComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearn-enroll");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearn-enroll.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearnEnroll2Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.im.assignment.component.AssignmentComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "grouptask");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of grouptask.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "GroupTaskComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.ranking.RankingComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "alipay");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
		// alipay is the second native entry with the android string first seen on weixinpay; its
		// ios value below equals its component name.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "alipay");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.common.search_widget.SearchWidgetComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "aggregationsearchcomponent");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// aggregationsearchcomponent gets ios and type after this pop, a four-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "AggregateSearchComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "messageadetectionplugin");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// messageadetectionplugin put android with an empty string; ios follows.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "messageAnimationComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.ndpayment.NdPaymentComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "payment");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of payment.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "NDPaymentComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.share.ShareComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-share");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-share.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_interactComponment");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.configs.ConfigsComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-configs");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-configs.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearningConfigManager");
		// After this pop native holds 60 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.photomeet.PhotoMeetComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "photomeet");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp");
		// Closes the component of photomeet.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MeetYouComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.ranking.RankingComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "pblrankinglist");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
		// pblrankinglist is the third native entry carrying the weixinpay android string.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "PBL_RankingList");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.exercise.sdp.EleExerciseComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "e-exercise-course");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of e-exercise-course.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_ExerciseCourse_Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "catalogservice");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of catalogservice, whose android value was put as an empty string.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CACCatalogComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.appfont.component.FontSizeComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "appfontcomponent");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of appfontcomponent.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUPAppFontComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.anroid.im.groupshare.component.GroupShareComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "groupshareplug-in");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of groupshareplug-in.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "GroupShareComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.common.res.CommonResComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "common_skin_component");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp");
		// Closes the component of common_skin_component.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CommonSkinComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.rncommon.demo.RNCommonComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "demo-rn");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// demo-rn puts ios as an empty string and then type, so all four keys are present even
		// where a value is empty.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "");
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.notice.NoticeH5Component");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "h5-notice");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// This is the second h5-notice entry, now with android and ios instead of host and
		// version. It is an independent map from the local-h5 one.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "NoticeH5Component");
		// After this pop native holds 70 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.cs.CsComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "cscom");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.library");
		// Closes the component of cscom.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CSComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.elearning.paycomponent.ElPaycomponentComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-pay-component");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-pay-component.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_Pay_Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// elearning-exam-player shares its android string with video-player-sdk above; only the
		// component name and ios differ.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearning_EXPComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.reader.biz.ReaderComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "reader");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.hy.android");
		// Closes the component of reader.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearnDocumentComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.addressmanager.AddressManageComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "address-manage");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social.component");
		// address-manage gets ios and type after this pop, filling capacity 4.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "AddressManageComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.ele.android.coin.certificate.main.CoinCertificateComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-coin-certificate");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-coin-certificate.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_couponComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdf.activityui.ActiveComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "activity");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of activity.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ActivityComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "cloud-atlas-component-bussiness");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component.cloudatlas");
		// Closes the component of cloud-atlas-component-bussiness.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CloudAltasComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.sdp.qa.SdkComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-qa");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-qa.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_QAComponment");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.censorsdk.CensorComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "sensitivewordfilter");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.sensitivewordfilter");
		// sensitivewordfilter receives ios and type after this pop.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "sensitiveWordFilterManager");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// After this pop native holds 80 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.mixgateway.biz.MixGatewayComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "mix-gateway-biz");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of mix-gateway-biz.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MixGatewaySDKComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.weibo.WeiboComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "weibo");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of weibo.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MicroBlogComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.course.CourseComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-course");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-course.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ElearnCourse2Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.qrcode.module.QRCodeComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "qr-code");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of qr-code.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "QRCodeComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.accesscfg.AccessCFGComponet");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "e101-accesscfg");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of e101-accesscfg.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "Elearn_Auth_Component");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.e.train.certification.library.TrainCertificationComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "train");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.elearning");
		// Closes the component of train.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_traincertComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.sdp.im.plugin.chatIntimacy.ChatIntimacyComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "nurturanceplugin");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of nurturanceplugin.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "CGChatNurturanceComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.guide.GuideComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "greenhandguide");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of greenhandguide.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "GreenHandGuideComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.rnnews.common.RNNewsComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "rnnews");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of rnnews.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "RNNewsComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.social.lbs.component.LbsCompontent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "lbs");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of lbs.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "LBSComponent");
		// After this pop native holds 90 entries.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.backpacksystem.activity.BackpackComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "backpack");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// backpack's component closes here; its entry differs from backpack-sdk's in android class
		// and in having ios rather than type.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "BackpackComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.ele.exam.ExamComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "e-exam");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.hy");
		// Closes the component of e-exam.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearn_examComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.im.remind.appFactory.RemindComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "remindcomponent");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of remindcomponent.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ReminderComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.star.wallet.base.WalletComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "wallet");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of wallet.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "WalletComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "nd.sdp.elearning.feedback.TheComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning-feedback-comp");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of elearning-feedback-comp.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "elearning_feedback_ios");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.social.rbac.RBACComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "rbaccmp");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// rbaccmp receives ios and type after this pop, a four-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "RbacComponent");
		((Map<String, Object>) stack.peek()).put("type", "library");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.android.store.StoreComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "socialshop");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of socialshop.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "SocialShopComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.ele.study.plan.player.EleSppComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-resources-activity");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of ele-resources-activity.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELEResourcesAcivityComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.setting.guide.SettingComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "appsetting");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// Closes the component of appsetting.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "AppSettingComponent");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.android.module.mutual.MutualComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "elearning");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.hy");
		// Closes the component of elearning.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "ELMUCComplexTab");
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(4)));
		((Map<String, Object>) stack.peek()).put("android", "");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "mui-audio");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
		// mui-audio has android as an empty string, component, ios and, after this pop, type.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "MUIAudioView");
		((Map<String, Object>) stack.peek()).put("type", "library");
		// After this pop native holds 100 entries. Counting every put of type in native gives 18
		// entries carrying type, all with the value library.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.hy.android.sdp.data.collect.sdk.EleDataCollectComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "ele-data-collection");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// ele-data-collection has android and component only, capacity 2; this pop closes its
		// component.
		stack.pop();
		// The top is the ele-data-collection entry map at depth 3, so the Map cast holds.
		Map<?,?> result5 = (Map<?,?>)stack.peek();
		// Pops ele-data-collection, leaving the native list on top for the final native entry.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		((Map<String, Object>) stack.peek()).put("android", "com.nd.sdp.im.skin_upgrade.component.SkinUpgradeComponent");
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "imo-dress");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.h5.online");
		// imo-dress closes its component here as the last native entry. It appears again under
		// online-h5 with a host instead of platform class names.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("ios", "IMBDressComponent");
		// Closes imo-dress, the 102nd native entry, which exactly equals the list's initial
		// capacity of 102. Adding or removing entries needs no capacity change for correctness,
		// because ArrayList grows as needed.
		stack.pop();
		// The native list is on top at depth 2, so the ArrayList cast holds.
		ArrayList<?> result6 = (ArrayList<?>)stack.peek();
		// Pops native, returning to the root at depth 1 so online-h5 becomes the third and last
		// root key.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("online-h5", stack.push(new ArrayList<Object>(2)));
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "group-space-biz");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
		// Closes the component of group-space-biz; only host follows, giving a two-key entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "${groupSpaceHost}");
		// The host text with the ${...} marker is stored literally. createMap performs no
		// substitution, so any replacement falls to whatever consumes the map.
		stack.pop();
		((ArrayList<Object>) stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>) stack.peek()).put("name", "imo-dress");
		((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.h5.online");
		// Closes the component of the online imo-dress entry, which reuses the namespace of the
		// native imo-dress entry.
		stack.pop();
		((Map<String, Object>) stack.peek()).put("host", "${imDressHost}");
		// Closes the second online-h5 entry, which fills the list's capacity of 2; its host is
		// also a literal ${...} string.
		stack.pop();
		// The online-h5 list is the top item at depth 2, so this cast holds.
		ArrayList<?> result7 = (ArrayList<?>)stack.peek();
		// The final pop leaves only the root at depth 1. That confirms every push above was
		// balanced, and the stack goes out of scope when the method returns.
		stack.pop();
		// Returns the root through result. Every container was created in this call, so the caller
		// may modify the tree freely without affecting later calls, each of which builds a new
		// one.
		return result;
	}
}
